// Stand-in for the mediation SDK's loader of one ad network's ads: its request info and its load.
package com.bytedance.msdk.adapter;

import android.content.Context;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.mediation.request.AdWrapper;

import java.util.Map;

public interface AdLoadCallback {
    String getRequestInfo(Context context, AdWrapper adRequest, AdSlot2 adSlot);

    void load(Context context, AdWrapper adRequest, AdSlot2 adSlot, Map<String, Object> config);
}
