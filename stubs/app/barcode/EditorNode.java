// Stand-in for the UI toolkit's text field node that a PaintAction of kind 0 updates.
package app.barcode;

public final class EditorNode {
    public EditorValue value;
    public EditorOption option;
    public EditorHost host;
    public UnaryFunction onChange;
    public Object primary;
    public Object secondary;
    public UiConfig config;
}
