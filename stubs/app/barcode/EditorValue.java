// Stand-in for the UI toolkit's text field value: the text and its selection, start in the high
// and end in the low 32 bits.
package app.barcode;

public final class EditorValue {
    public final String text;
    public final long selection;

    public EditorValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
