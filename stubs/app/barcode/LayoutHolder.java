// Stand-in for the UI toolkit's text field state that holds the latest layout, if any.
package app.barcode;

public final class LayoutHolder {
    public LayoutProxy result;

    public LayoutProxy layoutResult() {
        return result;
    }
}
