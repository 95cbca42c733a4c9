// Stand-in for the UI toolkit's base of link annotations.
package app.barcode;

public abstract class BaseLinkAnnotation {
}
