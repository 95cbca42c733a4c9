// Stand-in for the UI toolkit's draw scope: its canvas, packed size, density and cached stroke paint.
package app.barcode;

public final class CanvasScope {
    public static final class DrawContext {
        public final DrawCanvas canvas;

        DrawContext(DrawCanvas canvas) {
            this.canvas = canvas;
        }

        public DrawCanvas currentCanvas() {
            return canvas;
        }
    }

    public final DrawContext drawParams;
    public final DrawContext drawContext;
    public final float density;
    private final long size;
    public PaintWrapper strokePaint;

    public CanvasScope(DrawCanvas canvas, long size, float density) {
        this.drawParams = new DrawContext(canvas);
        this.drawContext = drawParams;
        this.size = size;
        this.density = density;
    }

    public long size() {
        return size;
    }
}
