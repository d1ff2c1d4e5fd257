/*
 * Requests splash ads directly from the SDK's AdRequester and turns the response into SplashAdData
 * for the callback. loadAd passes the slot, tracking session and a fixed timeout to the requester.
 * Errors copy code, status and message into one shared SplashResult, while success copies the
 * event timings onto a new SplashAdData.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashDataCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;

import app.download.core.StringHelper;

public class SplashFetcher {

    /**
     * Captured once at construction; if it is null, every loadAd call returns without calling
     * back.
     */
    private final AdRequester requester;
    private final SplashResult result;
    /**
     * Fixed at 3 and passed unchanged to the requester, which defines its unit.
     */
    private final int timeout;

    public SplashFetcher() {
        this.result = new SplashResult();
        this.timeout = 3;
        this.requester = SdkContext.getRequester();
    }

    public void loadAd(final SplashRequest param, final SplashDataCallback<SplashAdData, SplashResult> callback) {
        if (requester == null || param == null) {
            return;
        }
        // Marks the shared result as not requesting before the request goes out.
        result.setRequesting(false);
        requester.loadAd(param.getAdSlot(), param.getTrackingSession(), timeout, new AdRequester.RequestCallback() {
            @Override
            public void onError(int errCode, String errMessage, AdEvent adEvent) {
                result.setCode(errCode);
                // Without an event, the status code falls back to 0.
                result.setStatusCode(adEvent != null ? adEvent.getStatus() : 0);
                // An empty or null message from the requester is replaced by a default text.
                result.setMessage(TextUtils.isEmpty(errMessage) ? StringHelper.getString("") : errMessage);
                callback.onFailure(result);
            }

            @Override
            public void onSuccess(AdResponse response, AdEvent adEvent) {
                // A missing response or a null ad list fails with code 1; an empty list still
                // passes this check.
                if (response == null || response.getAds() == null) {
                    result.setCode(1);
                    result.setMessage(StringHelper.getString(""));
                    callback.onFailure(result);
                    return;
                }

                SplashAdData data = new SplashAdData(response, false);
                // Send, start, load and show times are copied from the request event onto the
                // data.
                data.setSendTime(adEvent.getSendTime());
                data.setStartTime(adEvent.getStartTime());
                data.setLoadTime(adEvent.getLoadTime());
                data.setShowTime(adEvent.getShowTime());
                data.setSlotType(param.getSlotType());
                data.setSlotType(param.getCreativeType());
                callback.onSuccess(data);
            }
        });
    }

}
