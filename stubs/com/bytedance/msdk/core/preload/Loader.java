// Stand-in for the mediation SDK's preload waterfall of a slot: no ad network is in this app, so a load finds no ad.
package com.bytedance.msdk.core.preload;

import android.content.Context;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.AdInfo2;

import java.util.ArrayList;
import java.util.List;

public class Loader {
    private final String slotId;
    private final List<AdInfo2> adInfos = new ArrayList<>();

    public Loader(String slotId) {
        this.slotId = slotId;
    }

    public void load(Context context, AdSlot2 slot, PreloadManager.LoadCallback callback) {
        if (callback != null) {
            callback.onLoaded(slotId, false, 0, null);
        }
    }

    public List<AdInfo2> getAdInfos() {
        return adInfos;
    }

    public int getMaxReportCount() {
        return adInfos.size();
    }

    // A load finds no ad, so the loader has no ads and no load controller of its own.
    public List<com.bytedance.msdk.sdkinfo.AdEventCallback> getAds() {
        return new ArrayList<>();
    }

    public com.bytedance.msdk.adflow.AdLoadController getLoadController() {
        return null;
    }
}
