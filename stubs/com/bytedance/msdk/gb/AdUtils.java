// Stand-in for the mediation SDK's sorter of cached ads: highest score first.
package com.bytedance.msdk.gb;

import com.bytedance.msdk.core.preload.AdLoadInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdUtils {
    public static void sort(List<AdLoadInfo> list) {
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<AdLoadInfo>() {
            @Override
            public int compare(AdLoadInfo first, AdLoadInfo second) {
                double a = first == null || first.ad == null ? 0 : first.ad.getScore();
                double b = second == null || second.ad == null ? 0 : second.ad.getScore();
                return Double.compare(b, a);
            }
        });
    }
}
