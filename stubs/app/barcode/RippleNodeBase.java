// Stand-in for the UI toolkit's ripple node: its settings and the size it was last measured at
// (packed, width in the high 32 bits).
package app.barcode;

public abstract class RippleNodeBase {
    public final InteractionStream interactions;
    public final boolean bounded;
    public final float radius;
    public final ColorSource colorSource;
    public final AlphaSource alphaSource;
    public long rippleSize;

    protected RippleNodeBase(InteractionStream interactions, boolean bounded, float radius, ColorSource colorSource, AlphaSource alphaSource) {
        this.interactions = interactions;
        this.bounded = bounded;
        this.radius = radius;
        this.colorSource = colorSource;
        this.alphaSource = alphaSource;
    }

    public abstract void detach();

    public abstract void addRipple(PressEvent press, long size, float radius);

    public abstract void drawRipples(ContentDrawer drawer);

    public abstract void removeRipple(PressEvent press);
}
