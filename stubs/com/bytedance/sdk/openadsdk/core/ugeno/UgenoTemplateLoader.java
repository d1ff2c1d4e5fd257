// Stand-in for the ad SDK's template engine loader: no template engine is here, so no ad renders through a template.
package com.bytedance.sdk.openadsdk.core.ugeno;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;

import org.json.JSONObject;

public class UgenoTemplateLoader {
    public static void load(String templateId, String templateUrl) {
    }

    public static void load(AdVideoInfo creativeInfo) {
    }

    // No template engine: no template is fetched, so the callback is not told of one.
    public static void loadTemplate(String url, String md5,
                                    com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback callback) {
    }

    public static void preload(String jsUrl, String webUrl) {
    }

    public static JSONObject getCachedTemplate(String title, String url) {
        return null;
    }

    public static boolean isUgenoAd(AdModel adModel) {
        return false;
    }

    public static boolean useNativePage(AdModel adModel) {
        return false;
    }

    public static boolean isTemplateReady(AdModel adModel) {
        return false;
    }

    public static boolean isTemplateEnabled(AdModel adModel) {
        return false;
    }

    public static boolean isLandingTemplate(AdModel adModel) {
        return false;
    }

    public static boolean isInteractiveTemplate(AdModel adModel) {
        return false;
    }

    public static boolean canRender(Context context, AdModel adModel, String url) {
        return false;
    }

    public static int getRenderStatus(Context context, AdModel adModel, String url) {
        return 0;
    }

    /** No template to fill: the render data is the link as given. */
    public static String buildRenderData(Context context, String link, AdModel adModel, String privacyUrl) {
        return link;
    }

    /** Hands the callback the template of the given data; no template is had here, so it gets null. */
    public static void load(TemplateData templateData, LoadCallback callback) {
        if (callback != null) {
            callback.onLoaded(null);
        }
    }

    public interface LoadCallback {
        void onLoaded(JSONObject template);
    }
}
