/*
 * Reward-video loader that never preloads. It judges from the first ad of a response whether a
 * valid reward exists, and builds a show callback around a RewardAdSession set up from the ad and
 * a bundle. The callback's onVerify, onComplete and onFail forward to the inherited adCallback and
 * to the load listener; onComplete also logs timing data and then hands off to handleRewardResult.
 */
package com.bytedance.sdk.openadsdk.core.reward.bid;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdSession;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.PreloadUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig2;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig3;
import com.bytedance.sdk.openadsdk.core.settings2.PlayConfig;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.reward.callback.LoadCallbacks;
import com.bytedance.sdk.openadsdk.core.reward.callback.LoadListener;
import com.bytedance.sdk.openadsdk.core.reward.callback.RewardShowCallback;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 激励视频广告加载器
 */
public class RewardAdLoader2 extends RewardAdLoader {

    public RewardAdLoader2(LoadCallbacks holder) {
        super(holder);
    }

    /**
     * 是否启用预加载，此加载器不启用
     */
    @Override
    public boolean isPreloadEnabled() {
        // Always false; this value is passed into FrequencyConfig2.shouldShowAny and
        // PreloadUtils.getAdTypeValue, so both see the non-preload case.
        return false;
    }

    /**
     * 判断是否有有效奖励
     */
    @Override
    public boolean hasValidReward(AdResponse adResponse, AdSlotInfo adData) {
        // Only the first ad is checked. If FrequencyConfig3 limits it, the answer is whether its
        // video type is not 1; otherwise shouldShowAny must pass and the limit must be non-zero.
        if (adResponse != null) {
            List<AdModel> adList = adResponse.getAds();
            if (adList != null) {
                AdModel adModel = adList.get(0);
                if (FrequencyConfig3.isLimited(adModel)) {
                    return adModel.getVideoType() != 1;
                }
                if (FrequencyConfig2.shouldShowAny(isPreloadEnabled(), adModel, false)
                        && FrequencyConfig2.getLimit(adModel) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RewardShowCallback createAdCallback(final AdModel adModel,
                                            final AdSlotInfo adData,
                                            final LoadListener listener,
                                            Bundle data) {
        RewardAdSession tmRewardPreloader = new RewardAdSession(SdkContext.getContext(), adModel, adData);
        // The rewarded flag defaults to false; it picks source 101 when true and 102 otherwise.
        final boolean rewarded = data.getBoolean(StringHelper.getString(""), false);
        final long startTime = data.getLong(StringHelper.getString(""));
        tmRewardPreloader.setRewardAuto(rewarded);
        tmRewardPreloader.setSource(rewarded ? 101 : 102);
        // The session expiry is in milliseconds: the ad's expire time is multiplied by 1000, and
        // when it is 0 or negative, now plus 10,500,000 ms (175 minutes) is used.
        tmRewardPreloader.setExpireTime(adModel.getExpireTime() <= 0 ? (System.currentTimeMillis() + 10500000L) : (adModel.getExpireTime() * 1000L));
        // Video is prepared up front only for rewarded sessions whose ad is not live, not playable
        // and not enabled in PlayConfig.
        if (!LiveMetricsHelper.canShowLive(adModel) && !AdTypeChecker.isPlayable(adModel) && !PlayConfig.isEnabled(adModel)) {
            if (rewarded) {
                tmRewardPreloader.prepareVideo();
            }
        }
        return new RewardShowCallback() {
            @Override
            public void onVerify() {
                // A non-rewarded session reports onFail to adCallback instead of onVerify; both
                // are skipped when adCallback is null.
                if (rewarded) {
                    if (adCallback != null) {
                        adCallback.getCallback().onVerify(adData, adModel);
                    }
                } else {
                    if (adCallback != null) {
                        adCallback.getCallback().onFail(adData, adModel);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (adCallback != null) {
                    adCallback.getCallback().onComplete(adData, adModel, tmRewardPreloader, rewarded);
                }
                if (listener != null) {
                    listener.onSuccess(tmRewardPreloader);
                }
                JSONObject data1 = new JSONObject();
                try {
                    data1.put(StringHelper.getString(""), rewarded);
                    data1.put(StringHelper.getString(""), !TextUtils.isEmpty(adData.getBidPayload()));
                    data1.put(StringHelper.getString(""), PreloadUtils.getAdTypeValue(isPreloadEnabled()));
                    data1.put(StringHelper.getString(""), adModel.getCreativeId());
                    data1.put(StringHelper.getString(""), adModel.getRequestId());
                    // A start time missing from the bundle reads as 0, so this would hold the full
                    // current epoch time.
                    data1.put(StringHelper.getString(""), System.currentTimeMillis() - startTime);
                } catch (JSONException ignored) {
                }
                EventLogger.sendJsonDataEvent(adModel, StringHelper.getString(""), data1);
                // Runs after the listener and the event are sent, passing this callback with the
                // ad and slot info.
                handleRewardResult(this, adModel, adData);
            }

            @Override
            public void onFail() {
                // The failure is reported with the bundle's start time before the session gets
                // fail code 1 and the listener is told.
                EventLogger.reportTypedEvent(adModel, AppEnvUtils.getSkuCodeName(adData.getAdType()), startTime);
                tmRewardPreloader.setFailCode(1);
                if (listener != null) {
                    listener.onFailure(tmRewardPreloader);
                }
            }
        };
    }
}
