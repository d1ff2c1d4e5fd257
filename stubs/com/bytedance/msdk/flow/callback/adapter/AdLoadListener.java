// Stand-in for the mediation SDK's listener of one ad network load: the ads it loaded or its error, for one ad source.
package com.bytedance.msdk.flow.callback.adapter;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.chain.handler.Handler2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdLoadListener {
    void retry();

    void onAdSuccess(List<AdEventCallback> ads, AdInfo2 info);

    void onAdError(AdError2 error, AdInfo2 info);

    void startBidding(Handler2.Chain chain);
}
