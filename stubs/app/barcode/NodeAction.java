// Stand-in for the UI toolkit's node callbacks; kind 3 invalidates the node's drawing.
package app.barcode;

public final class NodeAction implements NullaryFunction {
    public final int kind;
    public final Object node;

    public NodeAction(int kind, Object node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public Object invoke() {
        DrawInvalidation.invalidateDraw(node);
        return UnitValue.INSTANCE;
    }
}
