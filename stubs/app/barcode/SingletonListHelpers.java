// Stand-in for the language runtime's one-element list builder.
package app.barcode;

import java.util.Collections;
import java.util.List;

public final class SingletonListHelpers {
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }
}
