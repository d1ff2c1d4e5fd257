// Stand-in for the ad mediation SDK's event reporter: reports nothing.
package com.bytedance.msdk.u;

import java.util.Map;

public class an {
    public static void d(c target, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.tc.tc unit,
            com.bytedance.msdk.hc.b adapter, Map params) {
    }

    public static void d(int loadSource, int localLoadResult, long cost, String adSlot, String value) {
    }
}
