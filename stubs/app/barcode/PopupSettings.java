// Stand-in for the UI toolkit's popup settings.
package app.barcode;

public final class PopupSettings {
    public final boolean focusable;

    public PopupSettings(boolean focusable) {
        this.focusable = focusable;
    }
}
