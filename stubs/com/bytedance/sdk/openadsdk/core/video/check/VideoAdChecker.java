// Stand-in for the ad SDK's video ad checker: an ad's video is valid when it has an address.
package com.bytedance.sdk.openadsdk.core.video.check;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;

public class VideoAdChecker {
    public static boolean isValidVideo(AdModel adModel) {
        VideoInfo videoInfo = VideoPlayInfo.getVideoInfo(adModel);
        return videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoUrl());
    }
}
