/*
 * The preview's disposable effect (kind 1): raises the brightness on enter and returns the action
 * (kind 0) that puts it back on dispose.
 */
package app.barcode;

public final class BrightnessCallback implements ValueCallback, Action {
    public final int kind;
    public final ValueCallback onAdjustBrightness;

    public BrightnessCallback(int kind, ValueCallback onAdjustBrightness) {
        this.kind = kind;
        this.onAdjustBrightness = onAdjustBrightness;
    }

    @Override
    public final Object invoke(Object scope) {
        this.onAdjustBrightness.invoke(Boolean.TRUE);
        return new BrightnessCallback(0, this.onAdjustBrightness);
    }

    @Override
    public final Object invoke() {
        this.onAdjustBrightness.invoke(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
