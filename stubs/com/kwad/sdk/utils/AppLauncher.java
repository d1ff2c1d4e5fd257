// Stand-in for the ad SDK's app opener: opens an installed app, or the ad's deep link
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

public final class AppLauncher {
    private AppLauncher() {
    }

    /** Opens the app's launcher page; false when it has none or can't be opened. */
    public static boolean launchApp(Context context, String packageName, AdTemplate adTemplate) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null && start(context, intent);
    }

    /** Opens the ad's deep link; false when it has none or no app handles it. */
    public static boolean launchAppByTemplate(Context context, AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        String deeplink = adInfo == null || adInfo.adConversionInfo == null ? null : adInfo.adConversionInfo.deeplinkUrl;
        if (context == null || TextUtils.isEmpty(deeplink)) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
    }

    private static boolean start(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
