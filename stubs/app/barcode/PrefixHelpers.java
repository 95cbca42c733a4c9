// Stand-in for the language runtime's prefix test.
package app.barcode;

public final class PrefixHelpers {
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
