// Stand-in for the mediation SDK's collection checks.
package com.bytedance.msdk.helper;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Each check counts null the same as empty.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }
}
