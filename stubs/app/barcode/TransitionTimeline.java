// Stand-in for the UI toolkit's transition timeline: running animations, start time, current state.
package app.barcode;

import java.util.ArrayList;
import java.util.List;

public final class TransitionTimeline {
    public final List<Object> animations = new ArrayList<>();
    public long startTimeNanos = Long.MIN_VALUE;
    public final MutableValueState current;

    public TransitionTimeline(Object initial) {
        current = StateHelpers.mutableStateOf(initial, StatePolicy.STRUCTURAL_EQUALITY);
    }
}
