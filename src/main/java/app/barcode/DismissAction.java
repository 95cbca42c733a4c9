/*
 * Hides the full-screen preview.
 */
package app.barcode;

public final class DismissAction implements Action {
    public final int kind;
    public final MutableValueState showQrState;

    public DismissAction(int kind, MutableValueState showQrState) {
        this.kind = kind;
        this.showQrState = showQrState;
    }

    @Override
    public final Object invoke() {
        // Writing false into the state shared with the screen is what closes the preview; the unit
        // value carries no result.
        this.showQrState.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
