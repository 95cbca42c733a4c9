// Stand-in for the language runtime's small helpers and the toolkit's packed offsets.
package app.barcode;

import java.util.Objects;

public final class Utils {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            throw new RuntimeException(((FailureResult) result).exception);
        }
    }

    /** Packs x into the high and y into the low 32 bits. */
    public static long packOffset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
