// Stand-in for the language runtime's iterable helpers.
package app.barcode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IterableHelpers {
    /** Joins the items with the separator; a null prefix, postfix or transform is left out. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, UnaryFunction transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        String sep = "";
        for (Object item : items) {
            sb.append(sep).append(transform == null ? item : transform.invoke(item));
            // The defaults mask is ignored, so a null separator throws here instead of falling
            // back to the runtime's default separator.
            sep = separator.toString();
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }

    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        List<T> result = new ArrayList<>();
        first.forEach(result::add);
        second.forEach(result::add);
        return result;
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> result = new ArrayList<>();
        items.forEach(result::add);
        return Collections.unmodifiableList(result);
    }
}
