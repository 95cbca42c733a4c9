// Stand-in for the UI toolkit's lookup of a local's value as a node sees it.
package app.barcode;

public final class NodeLocals {
    public static Object currentValueOf(Object node, LocalValues key) {
        return key.current;
    }
}
