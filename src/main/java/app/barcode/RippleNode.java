/*
 * Draws ripples through a platform host view borrowed from a RippleContainer. addRipple finds and
 * caches the container on first use, gets the host view for this node, starts the ripple and keeps
 * the view so drawRipples can push size and colour to it and draw it into the native canvas.
 * detach clears the ripple and returns the view to the container's pool of unused hosts.
 */
package app.barcode;

import android.view.View;

import java.util.LinkedHashMap;

public final class RippleNode extends RippleNodeBase implements RippleHostOwner {

    /**
     * Null until the first addRipple, which finds the container from the current platform view; it
     * is kept after that.
     */
    public RippleContainer host;
    /**
     * The view currently drawing for this node; resetHost clears it.
     */
    public RippleHostView ripple;

    public RippleNode(InteractionStream interactions, boolean bounded, float radius, ColorSource colorSource, AlphaSource alphaSource) {
        super(interactions, bounded, radius, colorSource, alphaSource);
    }

    @Override
    public final void resetHost() {
        this.ripple = null;
        // Draw is invalidated so the next pass no longer draws the cleared ripple.
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final void detach() {
        RippleContainer container = this.host;
        if (container != null) {
            resetHost();
            RippleHostMap hostMap = container.hostMap;
            // Only a node that has a host view assigned in the container's map has anything to
            // release.
            RippleHostView view = hostMap.nodeToHost.get(this);
            if (view != null) {
                view.disposeRipple();
                LinkedHashMap<RippleHostOwner, RippleHostView> nodeToHost = hostMap.nodeToHost;
                RippleHostView mapped = nodeToHost.get(this);
                if (mapped != null) {
                    // Both directions of the node-to-host mapping are removed, so the view is no
                    // longer tied to this node.
                    hostMap.hostToNode.remove(mapped);
                }
                nodeToHost.remove(this);
                // The freed view is added to unusedHosts, where the container can hand it out
                // again.
                container.unusedHosts.add(view);
            }
        }
    }

    @Override
    public final void addRipple(PressEvent press, long size, float radius) {
        RippleContainer container = this.host;
        if (container == null) {
            Object obj = NodeLocals.currentValueOf(this, PlatformLocals.view);
            container = RippleContainers.containerFor(RippleContainers.findHostView((View) obj));
            this.host = container;
        }
        RippleHostView view = container.hostFor(this);
        int roundedRadius = MathUtil.roundToInt(radius);
        long color = colorSource.color();
        float alpha = alphaSource.alpha();
        // A NodeAction of kind 3 over this node is passed to the view as its invalidation
        // callback.
        NodeAction onInvalidate = new NodeAction(3, this);
        // The ripple starts with the source's alpha and the radius rounded to an int.
        view.addRipple(press, this.bounded, size, roundedRadius, color, alpha, onInvalidate);
        this.ripple = view;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final void drawRipples(ContentDrawer drawer) {
        DrawCanvas canvas = drawer.drawScope.drawContext.currentCanvas();
        RippleHostView view = this.ripple;
        if (view != null) {
            long size = this.rippleSize;
            long color = colorSource.color();
            float alpha = alphaSource.alpha();
            // The source's alpha, the current ripple size and the colour are pushed to the view on
            // every draw before it paints.
            view.setProperties(alpha, size, color);
            view.draw(CanvasUtil.nativeCanvas(canvas));
        }
    }

    @Override
    public final void removeRipple(PressEvent press) {
        RippleHostView view = this.ripple;
        if (view != null) {
            view.removeRipple();
        }
    }
}
