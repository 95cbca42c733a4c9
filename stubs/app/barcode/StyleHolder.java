// Stand-in for the UI toolkit's holder of a text style.
package app.barcode;

public final class StyleHolder {
    public final StyleSpec spec;

    public StyleHolder(StyleSpec spec) {
        this.spec = spec;
    }
}
