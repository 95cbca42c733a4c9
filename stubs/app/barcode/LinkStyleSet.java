// Stand-in for the UI toolkit's set of link styles.
package app.barcode;

public final class LinkStyleSet {
}
