// Stand-in for the language runtime's map builder.
package app.barcode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpers {
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(KeyValuePair<K, V>... pairs) {
        // Zero pairs still give a new mutable LinkedHashMap, not the runtime's shared empty
        // read-only map.
        Map<K, V> map = new LinkedHashMap<>();
        for (KeyValuePair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
