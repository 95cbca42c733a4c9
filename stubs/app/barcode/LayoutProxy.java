// Stand-in for the UI toolkit's text layout result, over an Android text layout.
package app.barcode;

import android.text.Layout;

public final class LayoutProxy {
    public static final class TextLayout {
        private final Layout layout;

        TextLayout(Layout layout) {
            this.layout = layout;
        }

        /** A zero-width rectangle at the offset, spanning its line. */
        public Bounds cursorRect(int offset) {
            int line = layout.getLineForOffset(offset);
            float x = layout.getPrimaryHorizontal(offset);
            return new Bounds(x, layout.getLineTop(line), x, layout.getLineBottom(line));
        }
    }

    public final TextLayout layout;

    public LayoutProxy(Layout layout) {
        this.layout = new TextLayout(layout);
    }
}
