// Stand-in for the UI toolkit's cursor blink: the cursor's current alpha, 0 in the off phase.
package app.barcode;

public final class BlinkState {
    public Float alpha = 1f;
}
