// Stand-in for the UI toolkit's local that provides the view configuration.
package app.barcode;

public final class UiLocals {
    public static final LocalValues config = new LocalValues();
}
