// Stand-in for the UI toolkit's slot constants.
package app.barcode;

public final class ComposerSlots {
    public static final EmptySlot EMPTY = new EmptySlot();
}
