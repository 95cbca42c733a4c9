// Stand-in for the UI toolkit's packed size: width in the high and height in the low 32 bits.
package app.barcode;

public final class SizeUtil {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
