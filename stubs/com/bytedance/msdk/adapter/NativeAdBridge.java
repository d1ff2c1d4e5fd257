// Stand-in for the mediation SDK's native ad object: no network's ad SDK is in this app, so it holds no ad.
package com.bytedance.msdk.adapter;

import com.bytedance.msdk.ad.loader.AbstractAdLoader;
import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class NativeAdBridge extends AdEventCallback {
    public final AdWrapper adRequest;
    public final AbstractAdLoader loader;

    public NativeAdBridge(AdWrapper adRequest, AbstractAdLoader loader) {
        this.adRequest = adRequest;
        this.loader = loader;
    }
}
