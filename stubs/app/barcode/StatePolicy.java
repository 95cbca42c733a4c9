// Stand-in for the UI toolkit's state policies: when two values count as the same.
package app.barcode;

import java.util.Objects;

public enum StatePolicy {
    STRUCTURAL_EQUALITY;

    public boolean equivalent(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
