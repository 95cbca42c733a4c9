/*
 * The full-screen preview's content: the big QR code and a button that closes it.
 */
package app.barcode;

import android.graphics.Bitmap;

public final class QrPreviewContent implements UnaryFunction {
    public final Bitmap bitmap;
    public final boolean isVietnamese;
    public final MutableValueState showQrState;
    public final int kind;

    public QrPreviewContent(Bitmap bitmap, boolean isVietnamese, MutableValueState showQrState, int kind) {
        this.bitmap = bitmap;
        this.isVietnamese = isVietnamese;
        this.showQrState = showQrState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the composer the dialog passes in; anything else fails the cast.
        ComposerHandle composer = (ComposerHandle) obj;
        ScaffoldHelpers.image(this.bitmap, composer);
        // A new DismissAction is built on each composition over the same showQrState, so pressing
        // Close sets it false and the preview closes.
        ScaffoldHelpers.button(this.isVietnamese ? "\u0110\u00f3ng" : "Close", new DismissAction(0, this.showQrState), composer);
        return UnitValue.INSTANCE;
    }
}
