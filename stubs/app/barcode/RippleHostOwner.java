// Stand-in for the UI toolkit's owner of a ripple host view, told when it loses the view.
package app.barcode;

public interface RippleHostOwner {
    void resetHost();
}
