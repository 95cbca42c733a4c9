// Stand-in for the language runtime's string helpers.
package app.barcode;

public final class StringHelpers {
    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }

    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }

    public static String take(String text, int count) {
        return text.substring(0, Math.min(count, text.length()));
    }

    /** The text after the first delimiter, or the whole text when it has none. */
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(index + delimiter.length());
    }

    public static String substringAfterChar(String text, char delimiter) {
        return substringAfter(text, String.valueOf(delimiter));
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /** Case-sensitive search; the mask marks the defaulted ignore-case argument. */
    public static int indexOf(CharSequence text, String other, int startIndex, int defaultsMask) {
        return text.toString().indexOf(other, startIndex);
    }

    /** Lines split at \r\n, \n or \r: line ranges mapped to their text. */
    public static MappedSequence lineSequence(CharSequence text) {
        return new MappedSequence(new LineSequence(text), range -> text.subSequence(((int[]) range)[0], ((int[]) range)[1]).toString());
    }
}
