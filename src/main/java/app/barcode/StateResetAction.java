/*
 * Suspend block that stops a transition controller's animations and snaps it to a resolved target.
 * invoke builds a fresh copy bound to the given continuation and runs its step straight away with
 * unit.
 */
package app.barcode;

public final class StateResetAction extends SuspendBlock implements UnaryFunction {
    public final TransitionController owner;
    public final Object value;

    public StateResetAction(TransitionController owner, Object value, ContinuationRef completion) {
        super(1, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        ContinuationRef completion = (ContinuationRef) obj;
        StateResetAction action = new StateResetAction(this.owner, this.value, completion);
        UnitValue unit = UnitValue.INSTANCE;
        action.runStep(unit);
        return unit;
    }

    @Override
    public final Object runStep(Object obj) {
        // A failure result passed in is rethrown before any state is touched.
        Utils.throwOnFailure(obj);
        TransitionController controller = this.owner;
        TransitionTimeline timeline = controller.timeline;
        // stop running animations and snap to the resolved target
        timeline.animations.clear();
        // Long.MIN_VALUE marks the timeline as having no start time.
        timeline.startTimeNanos = Long.MIN_VALUE;
        controller.running.setValue(Boolean.FALSE);
        // The target is resolved once and written to both current and target, so the two agree
        // once the step finishes.
        Object target = TransitionController.resolveTarget(controller, this.value);
        timeline.current.setValue(target);
        controller.target.setValue(target);
        return UnitValue.INSTANCE;
    }
}
