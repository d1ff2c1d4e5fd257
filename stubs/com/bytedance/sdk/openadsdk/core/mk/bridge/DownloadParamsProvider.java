// Stand-in for the ad SDK's DownloadParamsProvider, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** File uris of downloaded files for the download library; it adds no download parameters of its own. */
public class DownloadParamsProvider {
    private static volatile DownloadParamsProvider instance;
    public final Context context;

    public DownloadParamsProvider(Context context) {
        this.context = context;
    }

    public static DownloadParamsProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadParamsProvider.class) {
                if (instance == null) {
                    instance = new DownloadParamsProvider(context);
                }
            }
        }
        return instance;
    }

    /** The uri of a downloaded file, or null without a path. */
    public Uri buildUri(String packageName, String path) {
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path));
    }

    public Map<String, Object> buildParams(Object downloadModel) {
        return new HashMap<>();
    }
}
