// Stand-in for the mediation SDK's preparation of the ad sources a bid returned: they are put in load order.
package com.bytedance.msdk.common;

import com.bytedance.msdk.core.adinfo.AdInfo2;

import java.util.Collections;
import java.util.List;

public class AdInfoUtils {
    @SuppressWarnings("unchecked")
    public static void prepare(List<AdInfo2> ads) {
        if (ads != null) {
            Collections.sort(ads);
        }
    }
}
