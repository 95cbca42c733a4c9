// Stand-in for the UI toolkit's text style, with its default.
package app.barcode;

public final class StyleSpec {
    public static final StyleSpec DEFAULT = new StyleSpec();
}
