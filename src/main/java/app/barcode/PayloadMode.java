/*
 * The four payload kinds of the screen, in the order their ordinals are switched on.
 */
package app.barcode;

public enum PayloadMode {
    URL, WIFI, CONTACT, TEXT
}
