// Stand-in for the UI toolkit's composer, drawing with plain Android views. Slots are remembered
// per group and position across passes; a pass that no longer reaches a slot forgets it and runs
// its forget action. Views are placed in the current container in the order they are emitted.
package app.barcode;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ComposerHandle {
    /** The composer whose pass is running, or null between passes. */
    static ComposerHandle current;

    private static final class Group {
        final String path;
        final Map<Integer, Integer> keyCounts = new HashMap<>();
        int position;
        RestartScope scope;

        Group(String path) {
            this.path = path;
        }
    }

    private static final class Container {
        final ViewGroup view;
        int index;

        Container(ViewGroup view) {
            this.view = view;
        }
    }

    public final Context context;
    private final ViewGroup rootView;
    private final UnaryFunction content;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Container> containers = new ArrayDeque<>();
    private final Map<String, NullaryFunction> forgetActions = new HashMap<>();
    private Map<String, Object> slots = new HashMap<>();
    private Map<String, Object> reached = new HashMap<>();
    private String lastSlot;
    private RestartScope rootScope;
    private boolean scheduled;

    private ComposerHandle(Context context, ViewGroup rootView, UnaryFunction content) {
        this.context = context;
        this.rootView = rootView;
        this.content = content;
    }

    /** Shows the content in the activity and runs its first pass. */
    public static ComposerHandle setContent(Activity activity, UnaryFunction content) {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        ComposerHandle composer = new ComposerHandle(activity, frame, content);
        composer.recompose();
        return composer;
    }

    /** Schedules one new pass on the main looper. */
    void invalidate() {
        if (!scheduled) {
            scheduled = true;
            handler.post(this::recompose);
        }
    }

    private void recompose() {
        scheduled = false;
        ComposerHandle previous = current;
        current = this;
        reached = new HashMap<>();
        groups.clear();
        groups.push(new Group(""));
        enter(rootView);
        (rootScope != null ? rootScope.updateBlock : content).invoke(this);
        exit();
        current = previous;
        slots = reached;
        for (Iterator<Map.Entry<String, NullaryFunction>> it = forgetActions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, NullaryFunction> entry = it.next();
            if (!slots.containsKey(entry.getKey())) {
                it.remove();
                entry.getValue().invoke();
            }
        }
    }

    public void startReplaceGroup(int key) {
        Group parent = groups.peek();
        int count = parent.keyCounts.merge(key, 1, Integer::sum);
        groups.push(new Group(parent.path + "/" + key + "." + count));
    }

    public void end(boolean unused) {
        groups.pop();
    }

    public void startRestartGroup(int key) {
        startReplaceGroup(key);
        groups.peek().scope = new RestartScope();
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = groups.pop().scope;
        if (groups.size() == 1 && rootScope == null) {
            rootScope = scope;
        }
        return scope;
    }

    public boolean isSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public Object consume(LocalValues key) {
        return key == LocalValues.CONTEXT ? context : key.current;
    }

    /** Reads the next slot of the current group. */
    public Object rememberedValue() {
        Group group = groups.peek();
        lastSlot = group.path + "#" + group.position++;
        Object value = slots.containsKey(lastSlot) ? slots.get(lastSlot) : ComposerSlots.EMPTY;
        reached.put(lastSlot, value);
        return value;
    }

    /** Writes the slot read last. */
    public void updateRememberedValue(Object value) {
        reached.put(lastSlot, value);
    }

    /** Runs the action once a pass no longer reaches the slot read last. */
    public void onForget(NullaryFunction action) {
        forgetActions.put(lastSlot, action);
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != ComposerSlots.EMPTY && Objects.equals(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        updateRememberedValue(value);
        return previous != value;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    /** Runs the block when its key differs from the one this place saw last pass. */
    public void launchedEffect(Object key, EffectBlock block) {
        if (changed(key)) {
            block.invoke(new EffectScope(), null);
        }
    }

    /** Runs the effect when its key changes, and the dispose action it returns before the next run
     * or once a pass no longer reaches it. */
    public void disposableEffect(Object key, ValueCallback effect) {
        boolean keyChanged = changed(key);
        Object dispose = rememberedValue();
        if (keyChanged) {
            if (dispose instanceof NullaryFunction) {
                ((NullaryFunction) dispose).invoke();
            }
            dispose = effect.invoke(new EffectScope());
            updateRememberedValue(dispose);
            onForget((NullaryFunction) dispose);
        }
    }

    /** Places the view at the next position of the current container. */
    public void emit(View view) {
        Container container = containers.peek();
        if (container.view.getChildAt(container.index) != view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.view.addView(view, container.index);
        }
        container.index++;
    }

    /** Makes the view the current container. */
    public void enter(ViewGroup view) {
        containers.push(new Container(view));
    }

    /** Leaves the current container, removing the views this pass did not emit into it. */
    public void exit() {
        Container container = containers.pop();
        int extra = container.view.getChildCount() - container.index;
        if (extra > 0) {
            container.view.removeViews(container.index, extra);
        }
    }
}
