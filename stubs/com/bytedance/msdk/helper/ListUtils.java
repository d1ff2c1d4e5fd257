// Stand-in for the mediation SDK's copy log: collects the names of the fields a copy took and logs them at the end.
package com.bytedance.msdk.helper;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static List<String> newList() {
        return new ArrayList<>();
    }

    public static void add(List<String> list, String name) {
        if (list != null) {
            list.add(name);
        }
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void finish(List<String> list, String tag) {
        if (list != null) {
            Log.d("ListUtils", tag + list);
        }
    }
}
