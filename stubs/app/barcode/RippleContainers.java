// Stand-in for the UI toolkit's lookup of the ripple container in the hosting view group.
package app.barcode;

import android.view.View;
import android.view.ViewGroup;

public final class RippleContainers {
    /** The view itself when it is a group, else its nearest parent group. */
    public static ViewGroup findHostView(View view) {
        while (!(view instanceof ViewGroup)) {
            view = (View) view.getParent();
        }
        return (ViewGroup) view;
    }

    /** The group's ripple container, added to it on first use. */
    public static RippleContainer containerFor(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RippleContainer) {
                return (RippleContainer) group.getChildAt(i);
            }
        }
        RippleContainer container = new RippleContainer(group.getContext());
        group.addView(container);
        return container;
    }
}
