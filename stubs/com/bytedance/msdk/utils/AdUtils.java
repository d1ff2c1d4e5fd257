// Stand-in for the mediation SDK's list sorter under this package: sorts cached ads with the comparator given.
package com.bytedance.msdk.utils;

import com.bytedance.msdk.core.preload.AdLoadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdUtils {
    public static void sortList(List<AdLoadInfo> list, Comparator<AdLoadInfo> comparator) {
        if (list == null || list.size() < 2 || comparator == null) {
            return;
        }
        List<AdLoadInfo> sorted = new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        for (int i = 0; i < sorted.size(); i++) {
            list.set(i, sorted.get(i));
        }
    }
}
