// Stand-in for the UI toolkit's text field input options.
package app.barcode;

public final class EditorOption {
}
