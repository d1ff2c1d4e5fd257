package app.download.core;

import java.util.List;
import java.util.Map;

public final class MapUtil {

    /** Puts each pair's first as a key and its second as the value. */
    public static void putPairs(List<Pair3> pairs, Map map) {
        for (Pair3 pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
