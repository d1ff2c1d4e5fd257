/*
 * Copies each pair's first and second into the map in array order, so when two pairs share a key,
 * the later pair's value wins.
 */
package app.download.core;

import java.util.Map;

public final class MapHelper {
    @SuppressWarnings("unchecked")
    public static <K, V> void putAll(Map<? super K, ? super V> map, Pair3<? extends K, ? extends V>[] pairs) {
        for (Pair3<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
