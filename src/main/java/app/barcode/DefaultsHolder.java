/*
 * Holds one shared StyleHolder, built at class load from the default StyleSpec.
 */
package app.barcode;

public abstract class DefaultsHolder {
    static {
        StyleSpec spec = StyleSpec.DEFAULT;
        defaults = new StyleHolder(spec);
    }
    public static final StyleHolder defaults;
}
