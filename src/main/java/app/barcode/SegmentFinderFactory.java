/*
 * Wraps a SegmentSource in an adapter returned as an Android SegmentFinder, through one shared
 * factory instance.
 */
package app.barcode;

import android.text.SegmentFinder;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory instance = new SegmentFinderFactory();

    public final SegmentFinder createSegmentFinder(SegmentSource source) {
        return new SegmentFinderAdapter(source);
    }
}
