// Stand-in for the mediation SDK's listener of one ad request: told its info, bidding result, success, expiry or failure.
package com.bytedance.msdk.base.listener.request;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdRequestListener {
    void onInfo(String info);

    void onBiddingResult(List<AdEventCallback> ads, AdError2 error);

    void onLoadSuccess();

    void onExpired();

    void onLoadFail(AdError2 error);
}
