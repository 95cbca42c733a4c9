// Stand-in for the UI toolkit's solid-colour brush.
package app.barcode;

public final class BrushSource {
    public final int color;

    public BrushSource(int color) {
        this.color = color;
    }

    /** Sets the paint to the colour, its alpha scaled by the given alpha. */
    public void applyTo(float alpha, long size, PaintWrapper paint) {
        paint.paint.setColor(color);
        paint.paint.setAlpha(Math.round(((color >>> 24) * alpha)));
    }
}
