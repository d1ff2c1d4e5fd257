// Stand-in for the ad SDK's RewardAdSession, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.reward;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPluginLoader;

/**
 * A loaded reward ad for its slot: whether it came by auto reward, its source, when it expires, and how its video load went.
 */
public class RewardAdSession {
    public final Context context;
    public final AdModel ad;
    public final AdSlotInfo adSlot;
    public boolean rewardAuto;
    public int source;
    public long expireTime;
    public int cacheState;
    public int failCode;

    public RewardAdSession(Context context, AdModel ad, AdSlotInfo adSlot) {
        this.context = context;
        this.ad = ad;
        this.adSlot = adSlot;
    }

    public void setRewardAuto(boolean rewardAuto) {
        this.rewardAuto = rewardAuto;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    /** Starts loading the ad's video before it shows, as the loader does for the ads it preloads. */
    public void prepareVideo() {
        VideoConfig config = VideoPlayInfo.createVideoModel(4, ad);
        if (config != null) {
            VideoPluginLoader.prepareAndPlay(config, null);
        }
    }
}
