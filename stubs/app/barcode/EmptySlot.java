// Stand-in for the UI toolkit's marker of a slot that holds nothing yet.
package app.barcode;

public final class EmptySlot {
}
