// Stand-in for the UI toolkit's press interaction at a position in the node.
package app.barcode;

public final class PressEvent {
    public final float x;
    public final float y;

    public PressEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
