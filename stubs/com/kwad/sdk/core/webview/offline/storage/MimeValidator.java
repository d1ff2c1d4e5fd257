// Stand-in for the ad SDK's check of an offline resource's MIME type: a type/subtype pair is accepted.
package com.kwad.sdk.core.webview.offline.storage;

import android.text.TextUtils;

public final class MimeValidator {
    private MimeValidator() {
    }

    public static boolean isValidMime(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        int slash = mimeType.indexOf('/');
        return slash > 0 && slash < mimeType.length() - 1;
    }
}
