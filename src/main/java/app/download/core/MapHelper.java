package app.download.core;

import java.util.Map;

/** Map helpers of the Kotlin-compiled code. */
public final class MapHelper {
    /** Puts each pair's second under its first. */
    @SuppressWarnings("unchecked")
    public static <K, V> void putAll(Map<? super K, ? super V> map, Pair3<? extends K, ? extends V>[] pairs) {
        for (Pair3<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
