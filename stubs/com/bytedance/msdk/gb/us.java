// Stand-in for the mediation SDK's rank sorter: puts the ad networks of a slot in order of price, highest first.
package com.bytedance.msdk.gb;

import com.bytedance.msdk.core.tc.u;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class us {
    public static void d(List<u> ranks) {
        if (ranks == null || ranks.size() < 2) {
            return;
        }
        Collections.sort(ranks, new Comparator<u>() {
            @Override
            public int compare(u first, u second) {
                return Double.compare(second.cpm, first.cpm);
            }
        });
    }
}
