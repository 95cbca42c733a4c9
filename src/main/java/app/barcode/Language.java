/*
 * The language the screen is shown in.
 */
package app.barcode;

public enum Language {
    EN, VI
}
