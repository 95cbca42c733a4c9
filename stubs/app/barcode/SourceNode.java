// Stand-in for the UI toolkit's node a text field takes its styling from.
package app.barcode;

public final class SourceNode {
    public Object primary;
    public Object secondary;
}
