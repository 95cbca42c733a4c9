// Stand-in for the UI toolkit's seekable transition state: its timeline, target and running flag.
package app.barcode;

public final class TransitionController {
    public final TransitionTimeline timeline;
    public final MutableValueState target;
    public final MutableValueState running = StateHelpers.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL_EQUALITY);

    public TransitionController(Object initial) {
        timeline = new TransitionTimeline(initial);
        target = StateHelpers.mutableStateOf(initial, StatePolicy.STRUCTURAL_EQUALITY);
    }

    /** The given state, or the current target when none is given. */
    public static Object resolveTarget(TransitionController controller, Object value) {
        return value != null ? value : controller.target.getValue();
    }
}
