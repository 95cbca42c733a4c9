// Stand-in for the UI toolkit's state factory; a state made during a pass belongs to its composer.
package app.barcode;

public final class StateHelpers {
    public static MutableValueState mutableStateOf(Object value, StatePolicy policy) {
        return new MutableValueState(value, policy, ComposerHandle.current);
    }
}
