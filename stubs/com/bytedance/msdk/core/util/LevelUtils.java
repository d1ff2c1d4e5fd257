// Stand-in for the ad SDK's LevelUtils, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.util;

import java.util.Collections;
import java.util.List;

/**
 * Orders the load levels of a slot's ads: lowest level first.
 */
public class LevelUtils {
    public static void sort(List<Integer> levels) {
        if (levels != null) {
            Collections.sort(levels);
        }
    }
}
