// Stand-in for the mediation SDK's parameters of one ad network load: the ad source, its listener, how the load was
// started, and the ads or the error the load ends with.
package com.bytedance.msdk.flow.request.param;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.flow.callback.adapter.AdLoadListener;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public class AdapterLoadParams {
    public AdInfo2 adInfo;
    public AdLoadListener listener;
    public int loadSource;
    public int loadMode;
    public int levelSize;
    public boolean concurrent;
    public long startTime;
    public List<AdEventCallback> ads;
    public AdError2 error;

    public static AdapterLoadParams create(AdInfo2 adInfo, AdLoadListener listener) {
        AdapterLoadParams params = new AdapterLoadParams();
        params.adInfo = adInfo;
        params.listener = listener;
        return params;
    }

    public void setLoadSource(int loadSource) {
        this.loadSource = loadSource;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setLevelSize(int levelSize) {
        this.levelSize = levelSize;
    }

    public void setConcurrent(boolean concurrent) {
        this.concurrent = concurrent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
