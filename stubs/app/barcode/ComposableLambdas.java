// Stand-in for the UI toolkit's composable lambdas: the block runs inside a group of its key.
package app.barcode;

public final class ComposableLambdas {
    public static UnaryFunction composableLambda(int key, UnaryFunction block, ComposerHandle composer) {
        return arg -> {
            ComposerHandle current = (ComposerHandle) arg;
            current.startReplaceGroup(key);
            block.invoke(current);
            current.end(false);
            return UnitValue.INSTANCE;
        };
    }
}
