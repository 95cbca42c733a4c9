// Stand-in for the UI toolkit's paint factory.
package app.barcode;

import android.graphics.Paint;

public final class PaintFactory {
    public static PaintWrapper create() {
        return new PaintWrapper(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
