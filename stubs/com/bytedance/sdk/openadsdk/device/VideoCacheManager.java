// Stand-in for the ad SDK's video cache settings: the kind of video cache in use, and a named cache under the video folder.
package com.bytedance.sdk.openadsdk.device;

import com.bykv.vk.openvk.component.video.api.cache.VideoSizeChecker;
import com.bytedance.sdk.openadsdk.zw.tt;

import java.io.File;

public class VideoCacheManager {
    /** The kind of video cache in use: the plain file cache. */
    public static int getCacheType() {
        return 0;
    }

    /** The video cache in the folder of the given name under the video folder. */
    public static VideoSizeChecker joinCachePath(String name) {
        return new VideoSizeChecker(new File(tt.tt(), String.valueOf(name)));
    }
}
