// Stand-in for the UI toolkit's ripple host view: draws the ripple as a circle around the press.
package app.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class RippleHostView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PressEvent press;
    private boolean bounded;
    private int radius;
    private long size;
    private long color;
    private float alpha;
    private NullaryFunction onInvalidate;

    public RippleHostView(Context context) {
        super(context);
    }

    public void addRipple(PressEvent press, boolean bounded, long size, int radius, long color, float alpha, NullaryFunction onInvalidate) {
        this.press = press;
        this.bounded = bounded;
        this.radius = radius;
        this.onInvalidate = onInvalidate;
        setProperties(alpha, size, color);
    }

    public void setProperties(float alpha, long size, long color) {
        this.alpha = alpha;
        this.size = size;
        this.color = color;
    }

    /**
     * The ripple vanishes at once on the next draw, with no exit animation like the one the
     * toolkit's host view plays as it fades the ripple out.
     */
    public void removeRipple() {
        press = null;
        if (onInvalidate != null) {
            onInvalidate.invoke();
        }
    }

    public void disposeRipple() {
        press = null;
        onInvalidate = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (press == null) {
            return;
        }
        canvas.save();
        if (bounded) {
            canvas.clipRect(0f, 0f, SizeUtil.width(size), Float.intBitsToFloat((int) size));
        }
        paint.setColor((int) color);
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawCircle(press.x, press.y, radius, paint);
        canvas.restore();
    }
}
