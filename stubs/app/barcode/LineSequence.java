// Stand-in for the language runtime's sequence of line ranges {start, end} in a text.
package app.barcode;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineSequence implements Iterable<int[]> {
    public final CharSequence text;

    public LineSequence(CharSequence text) {
        this.text = text;
    }

    @Override
    public Iterator<int[]> iterator() {
        return new Iterator<int[]>() {
            int start = 0;

            @Override
            public boolean hasNext() {
                return start <= text.length();
            }

            @Override
            public int[] next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int end = start;
                while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
                    end++;
                }
                int[] range = {start, end};
                boolean crlf = end + 1 < text.length() && text.charAt(end) == '\r' && text.charAt(end + 1) == '\n';
                start = end + (crlf ? 2 : 1);
                return range;
            }
        };
    }
}
