/*
 * Runs ScreenContent again with the same brightness callback and change bits.
 */
package app.barcode;

public final class ScreenRestart implements UnaryFunction {
    public final ValueCallback onAdjustBrightness;
    public final int changed;

    public ScreenRestart(ValueCallback onAdjustBrightness, int changed) {
        this.onAdjustBrightness = onAdjustBrightness;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer) {
        // The lowest bit is always set in the flags passed on; for example, 0 becomes 1 and 6
        // becomes 7.
        QrCodeScreen.ScreenContent(this.onAdjustBrightness, (ComposerHandle) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
