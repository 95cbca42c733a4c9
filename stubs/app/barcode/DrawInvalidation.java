// Stand-in for the UI toolkit's draw invalidation: the hosting view draws again.
package app.barcode;

import android.view.View;

public final class DrawInvalidation {
    public static void invalidateDraw(Object node) {
        View view = (View) NodeLocals.currentValueOf(node, PlatformLocals.view);
        if (view != null) {
            view.invalidate();
        }
    }
}
