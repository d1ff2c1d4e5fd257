// Stand-in for the ad SDK's factory of an ad's click handler: every ad gets the app-download handler, the one handler here.
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.adclick.AppDownloadController;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RendererFactory {
    public static AdRenderer create(Context context, AdModel adModel, String codeId, boolean isFullScreenVideo) {
        return new AppDownloadController(context, adModel, codeId, isFullScreenVideo);
    }

    /** The click handler of a download the ad's page started: the app-download handler, as for every ad. */
    public static AdRenderer createForUrl(Context context, String url, AdModel adModel, String codeId) {
        return create(context, adModel, codeId, false);
    }
}
