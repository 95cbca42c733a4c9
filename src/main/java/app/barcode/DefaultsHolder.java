/*
 * Holds one shared StyleHolder, built at class load from the default StyleSpec.
 */
package app.barcode;

public abstract class DefaultsHolder {
    static {
        defaults = new StyleHolder(StyleSpec.DEFAULT);
    }
    public static final StyleHolder defaults;
}
