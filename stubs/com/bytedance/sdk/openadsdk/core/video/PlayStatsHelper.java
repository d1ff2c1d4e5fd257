// Stand-in for the ad SDK's play-stats plug-in hook: no play-stats plug-in is loaded, so a play's start and end go nowhere.
package com.bytedance.sdk.openadsdk.core.video;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class PlayStatsHelper {
    public static void onPlayStart(int playStartStatus, long cachedBytes, AdModel adModel, VideoConfig config) {
    }

    public static void onPlayEnd(long playedDuration, AdModel adModel, VideoConfig config) {
    }
}
