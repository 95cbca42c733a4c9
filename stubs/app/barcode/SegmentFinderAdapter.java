// Stand-in for the UI toolkit's adapter that answers Android's SegmentFinder from a SegmentSource.
package app.barcode;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    private final SegmentSource source;

    public SegmentFinderAdapter(SegmentSource source) {
        this.source = source;
    }

    @Override
    public int previousStartBoundary(int offset) {
        return source.previousStartBoundary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return source.previousEndBoundary(offset);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return source.nextStartBoundary(offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return source.nextEndBoundary(offset);
    }
}
