// Stand-in for the mediation SDK's ad list sorter: by the comparator given, or else highest price first.
package com.bytedance.msdk.common;

import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListSorter {
    public static void sort(List<AdEventCallback> list) {
        sort(list, new Comparator<AdEventCallback>() {
            @Override
            public int compare(AdEventCallback first, AdEventCallback second) {
                return Double.compare(second.getCpm(), first.getCpm());
            }
        });
    }

    public static void sort(List<AdEventCallback> list, Comparator<AdEventCallback> comparator) {
        if (list == null || list.size() < 2 || comparator == null) {
            return;
        }
        List<AdEventCallback> sorted = new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        for (int i = 0; i < sorted.size(); i++) {
            list.set(i, sorted.get(i));
        }
    }
}
