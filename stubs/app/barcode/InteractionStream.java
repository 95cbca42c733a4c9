// Stand-in for the UI toolkit's source of interactions that a ripple follows.
package app.barcode;

public final class InteractionStream {
}
