// Stand-in for the UI toolkit's packed text range constants.
package app.barcode;

public final class SelectionRange {
    public static final int EMPTY = 0;
}
