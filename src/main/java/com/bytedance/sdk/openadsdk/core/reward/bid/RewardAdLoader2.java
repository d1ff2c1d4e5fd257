package com.bytedance.sdk.openadsdk.core.reward.bid;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.request.model.AdRequestInfo;
import com.bytedance.sdk.openadsdk.core.ad.callback.AdCallbackHolder;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadListener;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback;
import com.bytedance.sdk.openadsdk.core.appenv.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardPreloader;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.PreloadUtils;
import com.bytedance.sdk.openadsdk.core.report.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig2;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig3;
import com.bytedance.sdk.openadsdk.core.settings2.PlayConfig;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 激励视频广告加载器
 */
public class RewardAdLoader2 extends RewardAdLoader {

    public RewardAdLoader2(AdCallbackHolder holder) {
        super(holder);
    }

    /**
     * 是否启用预加载，此加载器不启用
     */
    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    /**
     * 判断是否有有效奖励
     */
    @Override
    public boolean hasValidReward(AdResponse adResponse, AdRequestInfo adData) {
        if (adResponse != null) {
            List<AdModel> adList = adResponse.getAdList();
            if (adList != null) {
                AdModel adModel = adList.get(0);
                if (FrequencyConfig3.isLimited(adModel)) {
                    return adModel.getVideoConfig().getType() != 1;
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
    public RewardCallback createAdCallback(final AdModel adModel,
                                            final AdRequestInfo adData,
                                            final LoadListener listener,
                                            Bundle data) {
        RewardPreloader tmRewardPreloader = new RewardPreloader(SdkContext.getContext(), adModel, adData);
        final boolean rewarded = data.getBoolean(StringHelper.getString(""), false);
        final long startTime = data.getLong(StringHelper.getString(""));
        tmRewardPreloader.setRewarded(rewarded);
        tmRewardPreloader.setRewardType(rewarded ? 101 : 102);
        tmRewardPreloader.setDeadline(adModel.getExpireSeconds() <= 0 ? (System.currentTimeMillis() + 10500000L) : (adModel.getExpireSeconds() * 1000L));
        if (!LiveMetricsHelper.canShowLive(adModel) && !AdCheckUtils.isPlayableAd(adModel) && !PlayConfig.isEnabled(adModel)) {
            if (rewarded) {
                tmRewardPreloader.preload();
            }
        }
        return new RewardCallback() {
            @Override
            public void onVerify() {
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
                    data1.put(StringHelper.getString(""), !TextUtils.isEmpty(adData.getVideoUrl()));
                    data1.put(StringHelper.getString(""), PreloadUtils.toRewardType(isPreloadEnabled()));
                    data1.put(StringHelper.getString(""), adModel.getCreativeId());
                    data1.put(StringHelper.getString(""), adModel.getRequestId());
                    data1.put(StringHelper.getString(""), System.currentTimeMillis() - startTime);
                } catch (JSONException ignored) {
                }
                AdStatsReporter.getInstance().reportEvent(adModel, StringHelper.getString(""), data1);
                handleRewardResult(this, adModel, adData);
            }

            @Override
            public void onFail() {
                EventLogger.reportTypedEvent(adModel, AppEnvUtils.getSkuCodeName(adData.getScheme()), startTime);
                tmRewardPreloader.setFailCode(1);
                if (listener != null) {
                    listener.onFailure(tmRewardPreloader);
                }
            }
        };
    }
}
