// Stand-in for the ad SDK's URL helper: a URL is valid when it names a scheme.
package com.bytedance.sdk.component.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(Uri.parse(url).getScheme());
    }
}
