// Stand-in for the UI toolkit's composition locals: a key with the value it currently provides.
package app.barcode;

public final class LocalValues {
    /** The composer provides its own context for this key. */
    public static final LocalValues CONTEXT = new LocalValues();
    public Object current;
}
