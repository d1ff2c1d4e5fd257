// Stand-in for the ad SDK's video cache locations: the videos are kept under a folder of the app's cache directory.
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.VideoSizeChecker;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;

public class VideoCacheManager {
    private static final String VIDEO_DIR = "video_cache";

    /** The video cache folder's path. */
    public static String getCachePath() {
        Context context = SdkContext.getContext();
        File dir = new File(context.getCacheDir(), VIDEO_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The video cache folder's path, ending with a separator. */
    public static String getBaseDirSlash() {
        Context context = SdkContext.getContext();
        File dir = new File(context.getCacheDir(), VIDEO_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The kind of video cache in use: the plain file cache. */
    public static int getCacheType() {
        return 0;
    }

    /** The video cache of the given player type: type 0 in the video folder, each other type in a folder of its own. */
    public static VideoSizeChecker pickCache(int type) {
        return new VideoSizeChecker(new File(getCachePath(), type == 0 ? "" : "type" + type));
    }

    /** The video cache in the folder of the given name under the video folder. */
    public static VideoSizeChecker joinCachePath(String name) {
        return new VideoSizeChecker(new File(getCachePath(), String.valueOf(name)));
    }
}
