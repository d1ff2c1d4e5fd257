// Stand-in for the mediation SDK's extra report values of an ad: no ad is loaded, so there are none to add.
package com.bytedance.msdk.core.settings;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.Map;

public class ReportExtras {
    public static void fill(AdEventCallback callback, AdSlot2 adSlot, Map<String, Object> extra) {
    }
}
