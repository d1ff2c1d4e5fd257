// Stand-in for the ad SDK's link opener: opens a link (a deep link or a store page) in the app that handles it
package com.kwad.sdk.core.download.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ApkInstaller {
    private ApkInstaller() {
    }

    /** 1 when an app opened the url, 0 when no app handles it, -1 when opening failed. */
    public static int openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return 0;
            }
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }
}
