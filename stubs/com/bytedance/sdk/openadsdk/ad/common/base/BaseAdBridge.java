// Stand-in for the ad SDK's bridge of a loaded rewarded ad to the host: what the host calls on the ad it is handed.
package com.bytedance.sdk.openadsdk.ad.common.base;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.ad.common.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.ad.common.listener.AdProgressListener;
import com.bytedance.sdk.openadsdk.api.callback.model.PlayModel;
import com.bytedance.sdk.openadsdk.mediation.manager.api.ad.reward.AdAdapter;
import com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardEventListener;
import com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardOptions;

import java.util.Map;

public abstract class BaseAdBridge extends PlayModel {
    public abstract void setDownloadListener(AdProgressListener listener);

    public abstract void setAdEventListener(AdEventListener listener);

    public abstract AdAdapter getAdapter();

    public abstract void show(Activity activity);

    public abstract void show(Activity activity, Object extra, String scene);

    public abstract int getEcpm();

    public abstract int getType();

    public abstract long getExpireTimestamp();

    public abstract void setRewardOptions(RewardOptions options);

    public abstract void setInteractionListener(RewardEventListener listener);

    public abstract void setDisplayListener(RewardEventListener listener);

    public abstract Map<String, Object> getExtraInfo();

    public abstract void setPrice(Double price);

    public abstract void reportBidResult(Double biddingPrice, String auctionPrice, String message);

    public abstract void setBiddingPrice(Double biddingPrice);
}
