// Stand-in for the ad SDK's video cache locations: the videos are kept under a folder of the app's cache directory.
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;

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
}
