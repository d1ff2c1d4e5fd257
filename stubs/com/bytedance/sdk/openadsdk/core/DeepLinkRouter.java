// Stand-in for the ad SDK's deep-link router: hands a link to the system's viewer; an ad without a link opens nothing.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class DeepLinkRouter {
    public static boolean open(AdModel adModel, String tag) {
        return false;
    }

    public static boolean open(String link, AdModel adModel, String source) {
        return openUrl(SdkContext.getContext(), link, adModel, source);
    }

    public static boolean openUrl(Context context, String url, AdModel adModel, String codeId) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
