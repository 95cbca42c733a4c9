// Stand-in for the UI toolkit's reference to a node, null until one is attached.
package app.barcode;

public final class NodeRef {
    public SourceNode node;
}
