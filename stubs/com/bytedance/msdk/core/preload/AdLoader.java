// Stand-in for the mediation SDK's loader of one kind of ad: no ad network is in this app, so a load finds no ad.
package com.bytedance.msdk.core.preload;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class AdLoader {
    private final String slotId;
    private final int type;

    public AdLoader(String slotId, int type) {
        this.slotId = slotId;
        this.type = type;
    }

    public void load(AdSlot2 slot, AdEventCallback eventCallback, PreloadManager.LoadCallback callback) {
        if (callback != null) {
            callback.onLoaded(slotId, false, type, null);
        }
    }
}
