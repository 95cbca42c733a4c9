// Stand-in for the UI toolkit's offset mapping from original to transformed text.
package app.barcode;

public interface OffsetMapper {
    int toTransformed(int offset);
}
