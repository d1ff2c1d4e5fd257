/*
 * Assembles URL strings by placing a slot or placement id between fixed string parts, returning
 * emptyUrl() whenever the required id is missing.
 */
package com.bytedance.msdk.util;

import android.text.TextUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

import com.bytedance.msdk.core.adinfo.AdSlotConfig;

public class UrlBuilder {
    public static String emptyUrl() {
        return StringHelper.getString("");
    }

    public static String buildUrlFromConfig(AdSlotConfig config) {
        // A null config or an empty slot id gives emptyUrl().
        if (config == null || TextUtils.isEmpty(config.getSlotId())) {
            return emptyUrl();
        }
        return new StringBuilder(StringHelper.getString("")).append(config.getSlotId()).append(StringHelper.getString("")).toString();
    }

    public static String buildUrl(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return emptyUrl();
        } else {
            return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), placementId, "");
        }
    }

    public static String buildUrlWithParam(String placementId, String slotId) {
        // An empty placementId gives emptyUrl() whatever slotId is, and an empty slotId falls back
        // to buildUrl(placementId), so the slot part is added only when both ids are present.
        if (TextUtils.isEmpty(placementId)) {
            return emptyUrl();
        } else if (TextUtils.isEmpty(slotId)) {
            return buildUrl(placementId);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.getString("")).append(placementId);
            sb.append(StringHelper.getString("")).append(slotId);
            return sb.append(StringHelper.getString("")).toString();
        }
    }

    public static String buildUrlWithSuffix(String placementId, String suffix) {
        if (TextUtils.isEmpty(placementId)) {
            return emptyUrl();
        } else if (TextUtils.isEmpty(suffix)) {
            return buildUrl(placementId);
        }
        return new StringBuilder(StringHelper.getString("")).append(placementId).append(StringHelper.getString("")).append(suffix).append(StringHelper.getString("")).toString();
    }
}
