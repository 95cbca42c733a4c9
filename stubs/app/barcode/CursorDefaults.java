// Stand-in for the UI toolkit's cursor defaults: the line's thickness in dp.
package app.barcode;

public final class CursorDefaults {
    public static final float thickness = 2f;
}
