// Stand-in for the UI toolkit's container of ripple host views, which hands them out to owners.
package app.barcode;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class RippleContainer extends ViewGroup {
    public final RippleHostMap hostMap = new RippleHostMap();
    public final List<RippleHostView> unusedHosts = new ArrayList<>();

    public RippleContainer(Context context) {
        super(context);
    }

    /** The owner's view, else an unused one, else a new one. */
    public RippleHostView hostFor(RippleHostOwner owner) {
        RippleHostView view = hostMap.nodeToHost.get(owner);
        if (view != null) {
            return view;
        }
        if (unusedHosts.isEmpty()) {
            view = new RippleHostView(getContext());
            addView(view);
        } else {
            view = unusedHosts.remove(0);
        }
        hostMap.nodeToHost.put(owner, view);
        hostMap.hostToNode.put(view, owner);
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
