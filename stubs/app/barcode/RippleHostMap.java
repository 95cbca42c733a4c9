// Stand-in for the UI toolkit's two-way map between ripple owners and their host views.
package app.barcode;

import java.util.LinkedHashMap;

public final class RippleHostMap {
    public final LinkedHashMap<RippleHostOwner, RippleHostView> nodeToHost = new LinkedHashMap<>();
    public final LinkedHashMap<RippleHostView, RippleHostOwner> hostToNode = new LinkedHashMap<>();
}
