// Stand-in for the language runtime's shared empty list.
package app.barcode;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List<Object> INSTANCE = Collections.emptyList();
}
