// Stand-in for the UI toolkit's mutable state: a change schedules a new pass of the composer that
// created it.
package app.barcode;

public final class MutableValueState {
    private final StatePolicy policy;
    private final ComposerHandle owner;
    private Object value;

    public MutableValueState(Object value, StatePolicy policy, ComposerHandle owner) {
        this.value = value;
        this.policy = policy;
        this.owner = owner;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
        if (owner != null) {
            owner.invalidate();
        }
    }
}
