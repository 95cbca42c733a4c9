// Stand-in for the language runtime's shared helpers: trimming and the undecided marker.
package app.barcode;

public final class SharedHelpers {
    public static final SentinelSymbol UNDECIDED = new SentinelSymbol("UNDECIDED");

    public static String trimText(String text) {
        return StringHelpers.trim(text).toString();
    }
}
