// Stand-in for the UI toolkit's content draw scope: drawContent draws the node's view.
package app.barcode;

import android.view.View;

public final class ContentDrawer {
    public final CanvasScope drawScope;
    private final View content;

    public ContentDrawer(CanvasScope drawScope, View content) {
        this.drawScope = drawScope;
        this.content = content;
    }

    public void drawContent() {
        if (content != null) {
            content.draw(drawScope.drawParams.canvas.canvas);
        }
    }

    public float toPx(float dp) {
        return dp * drawScope.density;
    }
}
