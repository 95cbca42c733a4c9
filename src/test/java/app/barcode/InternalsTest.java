/*
 * Runs under Robolectric with native graphics, so views, windows and bitmaps behave as on a device
 * and drawn pixels can be read back and checked. Each test builds its objects directly, calls one
 * public entry point, and asserts on the returned values, the object's fields or the pixels drawn.
 * Tests that set a shared static such as PlatformLocals.view.current or UiLocals.config.current
 * clear it again before asserting, so later tests start without it. Drawing tests share drawScope,
 * which wraps a bitmap's canvas at density 1 so one unit is one pixel.
 */
package app.barcode;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.SegmentFinder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The toolkit and encoder internals of the first commit, each public call once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InternalsTest {
    /**
     * The Robolectric application, used as the context for building views and for getting the
     * window manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Packs width and height into the single long that CanvasScope and RippleNode take as a size.
     */
    private static long size(float width, float height) {
        return Utils.packOffset(width, height);
    }

    @Test
    public void dataSegmentCountsBytesInItsCharsetAndPrintsDots() {
        // The fourth segment argument picks the charset: 0 is ISO-8859-1 and 1 is UTF-8, as the
        // ECI(UTF-8) text shows.
        EncoderContext source = new EncoderContext(new EncodedInput("ab\u00e9\nc", new CharsetEncoders(StandardCharsets.ISO_8859_1, StandardCharsets.UTF_8)));
        // Starting at 1 with length 3, the segment covers b, the accented e and the newline; UTF-8
        // needs 1 + 2 + 1 = 4 bytes for them.
        assertEquals(4, new DataSegment(source, SegmentMode.BYTE, 1, 1, 3).byteLength());
        // The same three characters take one byte each in ISO-8859-1, giving 3.
        assertEquals(3, new DataSegment(source, SegmentMode.BYTE, 1, 0, 3).byteLength());
        assertEquals(3, new DataSegment(source, SegmentMode.ECI, 1, 1, 3).byteLength());
        // In the text form, b stays readable and the accented e and the newline each print as a
        // dot.
        assertEquals("BYTE(b..)", new DataSegment(source, SegmentMode.BYTE, 1, 1, 3).toString());
        assertEquals("ECI(UTF-8)", new DataSegment(source, SegmentMode.ECI, 0, 1, 0).toString());
    }

    @Test
    public void defaultsHoldTheDefaultStyle() {
        // assertSame checks that the holder keeps the very DEFAULT instance, not an equal copy.
        assertSame(StyleSpec.DEFAULT, DefaultsHolder.defaults.spec);
    }

    @Test
    public void segmentFinderAnswersFromItsSource() {
        // Each source method shifts the offset by a different amount, so from 10 the four answers
        // 8, 9, 11 and 12 show that each finder call reaches its matching method.
        SegmentFinder finder = SegmentFinderFactory.instance.createSegmentFinder(new SegmentSource() {
            public int previousStartBoundary(int offset) {
                return offset - 2;
            }

            public int previousEndBoundary(int offset) {
                return offset - 1;
            }

            public int nextStartBoundary(int offset) {
                return offset + 1;
            }

            public int nextEndBoundary(int offset) {
                return offset + 2;
            }
        });
        assertEquals(asList(8, 9, 11, 12), asList(finder.previousStartBoundary(10), finder.previousEndBoundary(10), finder.nextStartBoundary(10), finder.nextEndBoundary(10)));
    }

    @Test
    public void urlLinkAnnotationIsEqualByUrlAndStyle() {
        LinkStyleSet style = new LinkStyleSet();
        UrlLinkAnnotation link = new UrlLinkAnnotation("https://a.test", style);
        assertEquals(link, new UrlLinkAnnotation("https://a.test", style));
        assertEquals(link.hashCode(), new UrlLinkAnnotation("https://a.test", style).hashCode());
        // A second, separately built LinkStyleSet counts as a different style, so the links differ
        // although their urls match.
        assertNotEquals(link, new UrlLinkAnnotation("https://a.test", new LinkStyleSet()));
        assertNotEquals(link, new UrlLinkAnnotation("https://b.test", style));
        // With a null style the hash is the url's hash times 31 times 31, so a null style adds
        // nothing to it.
        assertEquals("x".hashCode() * 31 * 31, new UrlLinkAnnotation("x", null).hashCode());
        assertEquals("LinkAnnotation.Url(url=https://a.test)", link.toString());
    }

    @Test
    public void onceDeciderKeepsTheFirstProposal() {
        List<Object> decided = new ArrayList<>();
        OnceDecider decider = new OnceDecider() {
            public SentinelSymbol createProposal(Object affected) {
                return new SentinelSymbol("for " + affected);
            }

            public void onDecided(Object affected, Object proposal) {
                decided.add(proposal);
            }
        };
        // Asking again with "b" must return the first proposal, and onDecided receives that same
        // first proposal on both calls.
        Object first = decider.perform("a");
        assertSame(first, decider.perform("b"));
        // A SentinelSymbol prints its name inside angle brackets.
        assertEquals("<for a>", first.toString());
        assertEquals(asList(first, first), decided);
    }

    @Test
    public void stateResetSnapsToTheTarget() {
        // The controller starts as if mid-transition: one animation queued, a start time of 5 and
        // running set.
        TransitionController controller = new TransitionController("closed");
        controller.timeline.animations.add("fade");
        controller.timeline.startTimeNanos = 5;
        controller.running.setValue(true);
        new StateResetAction(controller, "open", null).invoke(null);
        assertTrue(controller.timeline.animations.isEmpty());
        assertEquals(Long.MIN_VALUE, controller.timeline.startTimeNanos);
        // After the reset to "open", running is false and both the current and target states read
        // "open".
        assertEquals(asList(false, "open", "open"), asList(controller.running.getValue(), controller.timeline.current.getValue(), controller.target.getValue()));
    }

    /**
     * The second argument is null; the canvas is sized to the bitmap at density 1.
     */
    private static ContentDrawer drawScope(Bitmap bitmap) {
        return new ContentDrawer(new CanvasScope(new DrawCanvas(new Canvas(bitmap)), size(bitmap.getWidth(), bitmap.getHeight()), 1f), null);
    }

    /**
     * Each call draws into a fresh, fully transparent 100 by 100 bitmap, so pixels from an earlier
     * draw cannot carry over.
     */
    private static Bitmap draw(RippleNode node) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        node.drawRipples(drawScope(bitmap));
        return bitmap;
    }

    @Test
    public void rippleNodeAddsDrawsRemovesAndGivesItsHostBack() {
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        // The node looks up its host through PlatformLocals.view; the value is cleared after
        // detach.
        PlatformLocals.view.current = child;
        // The colour is opaque red and the alpha is 0.5, so the drawn pixel is red with alpha 128,
        // since 0.5 times 255 is 127.5, rounded up.
        RippleNode node = new RippleNode(new InteractionStream(), true, 20f, () -> 0xFFFF0000L, () -> 0.5f);
        node.rippleSize = size(100, 100);
        PressEvent press = new PressEvent(30, 30);
        node.addRipple(press, node.rippleSize, 20.4f);
        // Adding the ripple places its container in the root after the existing child, at index 1.
        RippleContainer container = (RippleContainer) root.getChildAt(1);
        RippleHostView view = container.hostMap.nodeToHost.get(node);
        assertSame(view, node.ripple);
        Bitmap drawn = draw(node);
        assertEquals(Color.argb(128, 255, 0, 0), drawn.getPixel(30, 30));
        // The point (60, 30) lies 30 px from the press at (30, 30), outside the drawn ripple, so
        // it stays transparent.
        assertEquals(0, drawn.getPixel(60, 30));
        node.removeRipple(press);
        assertEquals(0, draw(node).getPixel(30, 30));
        // Detaching hands the host view back to the container's unused list, empties both maps and
        // clears node.ripple, as the asserts below check.
        node.detach();
        PlatformLocals.view.current = null;
        assertEquals(asList(view), container.unusedHosts);
        assertTrue(container.hostMap.nodeToHost.isEmpty() && container.hostMap.hostToNode.isEmpty());
        assertNull(node.ripple);
    }

    @Test
    public void paintActionCopiesTheEditorValues() {
        SourceNode source = new SourceNode();
        source.primary = "primary";
        source.secondary = "secondary";
        NodeRef ref = new NodeRef();
        ref.node = source;
        UiConfig config = new UiConfig();
        // The config is set before the action runs and cleared right after it, so it leaves no
        // state behind for other tests.
        UiLocals.config.current = config;
        EditorValue value = new EditorValue("hi", 0);
        EditorOption option = new EditorOption();
        EditorHost host = new EditorHost();
        UnaryFunction onChange = changed -> UnitValue.INSTANCE;
        EditorNode node = new EditorNode();
        new PaintAction(value, ref, option, host, onChange, 0).invoke(node);
        UiLocals.config.current = null;
        // The source's primary and secondary values reach the node through the NodeRef, and the
        // config comes from UiLocals.
        assertEquals(asList(value, option, host, onChange, "primary", "secondary", config), asList(node.value, node.option, node.host, node.onChange, node.primary, node.secondary, node.config));
    }

    @Test
    public void paintActionAddsThePopupAndItsDisposeRemovesIt() {
        PopupWindowView popup = new PopupWindowView(context, (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        NullaryFunction onDismiss = () -> UnitValue.INSTANCE;
        // Run in an EffectScope, the action returns the function that undoes it.
        NullaryFunction dispose = (NullaryFunction) new PaintAction(popup, onDismiss, new PopupSettings(false), "menu", Direction.Rtl, 1).invoke(new EffectScope());
        // The looper is idled so the queued attach has run before the popup is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isAttachedToWindow());
        // With PopupSettings(false), the popup's window flags must include FLAG_NOT_FOCUSABLE.
        assertEquals(asList(onDismiss, "menu", WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE), asList(popup.onDismissRequest, popup.testTag, popup.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        dispose.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void paintActionDrawsTheCursorClampedToTheWidthUnlessBlinkedOff() {
        LayoutHolder layout = new LayoutHolder();
        layout.result = new LayoutProxy(StaticLayout.Builder.obtain("hello", 0, 5, new TextPaint(), 100).build());
        BlinkState blink = new BlinkState();
        // The offset mapping is the identity, and the packed selection holds 5 in its high 32
        // bits.
        PaintAction cursor = new PaintAction(blink, offset -> offset, new EditorValue("hello", 5L << 32), layout, new BrushSource(Color.BLUE));
        Bitmap on = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        cursor.invoke(drawScope(on));
        // The end of "hello" lies past the 10 px wide bitmap, so the clamped cursor lands in the
        // last column, 9, while column 5 stays empty.
        assertEquals(Color.BLUE, on.getPixel(9, 5));
        assertEquals(0, on.getPixel(5, 5));
        // With the blink alpha at zero, nothing is drawn, so the result matches a fresh empty
        // bitmap.
        blink.alpha = 0f;
        Bitmap off = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        cursor.invoke(drawScope(off));
        assertTrue(off.sameAs(Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)));
    }
}
