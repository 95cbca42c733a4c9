// Stand-in for the UI toolkit's layout direction.
package app.barcode;

public enum Direction {
    Ltr, Rtl
}
