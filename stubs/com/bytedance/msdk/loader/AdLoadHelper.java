// Stand-in for the mediation SDK's adapter loader helper: no ad network adapter is in this app, so no loader is made;
// request values are the extra values handed in.
package com.bytedance.msdk.loader;

import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.adapter.AdLoadCallback;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.LoadConfig;
import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.HashMap;
import java.util.Map;

public class AdLoadHelper {
    public static AdLoadCallback createLoader(AdWrapper request, AdSlot2 adSlot, AdContext listener) {
        return null;
    }

    public static Map<String, Object> buildRequestParams(AdWrapper request, AdSlot2 adSlot, Map<String, Object> extra) {
        Map<String, Object> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }

    public static void fillReportFields(AdEventCallback callback, AdSlot2 adSlot, AdWrapper request, LoadConfig loadConfig, String alias) {
    }
}
