/*
 * Implements one single-argument function whose behaviour is picked by kind, and the five Object
 * slots hold different captured values for each kind. Kind 0 copies a captured editor value,
 * option, host and change callback into an EditorNode, plus styling taken from a source node. Kind
 * 1 adds a popup view to its window manager, updates it and returns a disposal action. Every other
 * kind, which the five-argument constructor sets to 2, draws the content and then a blinking text
 * cursor line. The casts in each branch only hold when the object was built with the matching
 * argument order.
 */
package app.barcode;

import android.graphics.Paint;

import java.io.Serializable;

public final class PaintAction extends LambdaBase implements UnaryFunction {
    /**
     * Selects the branch in invoke: 0 and 1 are handled explicitly, and any other value falls
     * through to cursor drawing.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor for kinds 0 and 1; the caller must pass the slots in the order the
     * chosen branch casts them.
     */
    public PaintAction(Object first, Object second, Object third, Serializable fourth, Object fifth, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                EditorNode node = (EditorNode) obj;
                EditorValue value = (EditorValue) this.first;
                SourceNode sourceNode = ((NodeRef) this.second).node;
                EditorOption option = (EditorOption) this.third;
                EditorHost host = (EditorHost) this.fourth;
                UnaryFunction onChange = (UnaryFunction) this.fifth;
                node.value = value;
                node.option = option;
                node.host = host;
                node.onChange = onChange;
                // With no source node, primary, secondary and config are all reset to null rather
                // than left at their old values.
                node.primary = sourceNode != null ? sourceNode.primary : null;
                node.secondary = sourceNode != null ? sourceNode.secondary : null;
                // The config is the current value of UiLocals.config as seen from the source node.
                node.config = sourceNode != null ? (UiConfig) NodeLocals.currentValueOf(sourceNode, UiLocals.config) : null;
                return UnitValue.INSTANCE;
            }
            case 1: {
                EffectScope scope = (EffectScope) obj;
                PopupWindowView popup = (PopupWindowView) this.first;
                // The view is attached with its own layout params before update receives the
                // remaining four captured values.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.update((NullaryFunction) this.second, (PopupSettings) this.third, (String) this.fourth, (Direction) this.fifth);
                // The returned DisposeAction of kind 2 over this popup is the cleanup handed back
                // to the effect scope.
                return new DisposeAction(2, popup);
            }
            default: {
                ContentDrawer drawer = (ContentDrawer) obj;
                // Content is drawn first, so the cursor line is painted on top of it.
                drawer.drawContent();
                CanvasScope scope = drawer.drawScope;
                float alpha = ((BlinkState) this.second).alpha.floatValue();
                // An alpha of exactly 0 is the off phase of the blink, and nothing is drawn then.
                if (alpha != 0.0f) {
                    OffsetMapper offsetMapper = (OffsetMapper) this.third;
                    long selection = ((EditorValue) this.first).selection;
                    // The selection start is held in the high 32 bits of the packed long; it is
                    // mapped to a transformed-text offset before the layout lookup, e.g. start 5
                    // gives offset 5 under an identity mapping.
                    int cursorOffset = offsetMapper.toTransformed((int) (selection >> 32));
                    LayoutProxy layout = ((LayoutHolder) this.fourth).layoutResult();
                    // Without a layout result the bounds are all zero, so top equals bottom and
                    // the line has no height.
                    Bounds bounds = layout != null ? layout.layout.cursorRect(cursorOffset) : new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
                    float width = drawer.toPx(CursorDefaults.thickness);
                    float halfWidth = width / 2;
                    // The stroke is centred half a width right of the cursor's left edge and
                    // capped at the area width minus half a width, e.g. width 2 px, left 10 gives
                    // x 11.
                    float x = bounds.left + halfWidth;
                    float maxX = SizeUtil.width(scope.size()) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    // keep the cursor line fully inside the drawing area
                    if (!(x < halfWidth)) {
                        // halfWidth is reused as the final x: it becomes x unless x is below the
                        // lower bound, e.g. left −3 with width 2 gives x −2, so the line is drawn
                        // at 1.
                        halfWidth = x;
                    }
                    long start = Utils.packOffset(halfWidth, bounds.top);
                    long end = Utils.packOffset(halfWidth, bounds.bottom);
                    BrushSource brush = (BrushSource) this.fifth;
                    DrawCanvas canvas = scope.drawParams.canvas;
                    PaintWrapper paintWrapper = scope.strokePaint;
                    // The stroke paint is created once per scope and cached on it, and style 1 is
                    // set only at creation.
                    if (paintWrapper == null) {
                        paintWrapper = PaintFactory.create();
                        paintWrapper.setStyle(1);
                        scope.strokePaint = paintWrapper;
                    }
                    Paint paint = paintWrapper.paint;
                    brush.applyTo(alpha, scope.size(), paintWrapper);
                    // Each property is compared before it is written, so the cached paint changes
                    // only where it differs from what the cursor needs.
                    if (!Utils.equal(paintWrapper.colorFilter, null)) {
                        paintWrapper.setColorFilter(null);
                    }
                    if (paintWrapper.blendMode != 3) {
                        paintWrapper.setBlendMode(3);
                    }
                    if (paint.getStrokeWidth() != width) {
                        paint.setStrokeWidth(width);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (paintWrapper.strokeCap() != 0) {
                        paintWrapper.setStrokeCap(0);
                    }
                    if (paintWrapper.strokeJoin() != 0) {
                        paintWrapper.setStrokeJoin(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        paint.setFilterBitmap(true);
                    }
                    canvas.drawLine(start, end, paintWrapper);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Shorthand constructor for the cursor-drawing branch; it fixes kind at 2.
     */
    public PaintAction(BlinkState blinkState, OffsetMapper offsetMapper, EditorValue value, LayoutHolder layoutHolder, BrushSource brush) {
        super(1);
        this.kind = 2;
        this.second = blinkState;
        this.third = offsetMapper;
        this.first = value;
        this.fourth = layoutHolder;
        this.fifth = brush;
    }
}
