// Stand-in for the UI toolkit's access to the Android canvas behind its canvas.
package app.barcode;

import android.graphics.Canvas;

public final class CanvasUtil {
    public static Canvas nativeCanvas(DrawCanvas canvas) {
        return canvas.canvas;
    }
}
