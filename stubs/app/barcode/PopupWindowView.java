// Stand-in for the UI toolkit's popup: a view added to a window manager on its own layout params.
package app.barcode;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class PopupWindowView extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    public NullaryFunction onDismissRequest;
    public String testTag;

    public PopupWindowView(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
    }

    /** Takes the new settings and applies them to the attached window. */
    public void update(NullaryFunction onDismissRequest, PopupSettings settings, String testTag, Direction direction) {
        this.onDismissRequest = onDismissRequest;
        this.testTag = testTag;
        setLayoutDirection(direction == Direction.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (settings.focusable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }
}
