// Stand-in for the language runtime's rounding.
package app.barcode;

public final class MathUtil {
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
