// Stand-in for the ad SDK's rules of keeping an ad template for later: a template with an id may be kept, under that id and its ad style.
package com.kwad.sdk.core.response.storage;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class TemplateStorage {
    private TemplateStorage() {
    }

    public static boolean isCacheable(AdTemplate adTemplate) {
        return adTemplate != null && !TextUtils.isEmpty(adTemplate.mUniqueId);
    }

    public static String getCacheKey(AdTemplate adTemplate) {
        return adTemplate == null ? null : adTemplate.mUniqueId;
    }

    public static int getCacheType(AdTemplate adTemplate) {
        return adTemplate == null ? 0 : adTemplate.adStyle;
    }
}
