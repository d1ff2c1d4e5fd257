/*
 * Puts each pair's first and second into the raw map in list order; a repeated key keeps the last
 * value.
 */
package app.download.core;

import java.util.List;
import java.util.Map;

public final class MapUtil {

    public static void putPairs(List<Pair3> pairs, Map map) {
        for (Pair3 pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
