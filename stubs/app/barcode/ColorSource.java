// Stand-in for the UI toolkit's ripple colour source: ARGB in the low 32 bits.
package app.barcode;

public interface ColorSource {
    long color();
}
