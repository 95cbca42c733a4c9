/*
 * The stored language preference; AUTO follows the system locale.
 */
package app.barcode;

public enum LanguagePref {
    AUTO, EN, VI
}
