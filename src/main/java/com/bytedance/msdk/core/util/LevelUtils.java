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
