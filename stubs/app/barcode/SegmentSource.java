// Stand-in for the UI toolkit's source of text segment boundaries.
package app.barcode;

public interface SegmentSource {
    int previousStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int nextEndBoundary(int offset);
}
