/*
 * Parses a per-ad configuration object into plain fields and answers questions about it for an
 * AdModel. The static helpers look up the AdExtra through getInfo and fall back to 0, false, an
 * empty string or null when the model or its AdExtra is null. The constructor narrows status to 0,
 * 1 or 3. Several helpers combine status with the URL, video type, play mode, enabled flag and ad
 * type. toJson writes the fields back out in the same nesting the constructor reads.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;

public class AdExtra {
    public int status = 0;
    public String url;
    public String appName;
    public String appIcon;
    public int minWidth;
    public int minHeight;
    public int videoType;
    public int playMode;
    public int adType;
    public boolean enabled;

    /**
     * A null object leaves every field at its default: status 0, null strings, zero numbers and
     * enabled false.
     */
    public AdExtra(final JSONObject obj) {
        if (obj == null) {
            return;
        }
        // For example, a stored 2 becomes 3, a 7 or a -1 becomes 0, and a 1 stays 1. Later checks
        // therefore only see 0, 1 or 3.
        status = obj.optInt(StringHelper.getString(""), 0);
        // Out-of-range status falls back to 0; status 2 is treated as 3
        if (status < 0 || status > 3) {
            status = 0;
        }
        if (status == 2) {
            status = 3;
        }
        // All display fields live in a nested object, and the app name and icon sit in a further
        // object inside it. When either object is absent, its fields keep their defaults.
        JSONObject dd = obj.optJSONObject(StringHelper.getString(""));
        if (dd != null) {
            url = dd.optString(StringHelper.getString(""));
            minWidth = dd.optInt(StringHelper.getString(""), 0);
            minHeight = dd.optInt(StringHelper.getString(""), 0);
            videoType = dd.optInt(StringHelper.getString(""));
            playMode = dd.optInt(StringHelper.getString(""));
            enabled = dd.optBoolean(StringHelper.getString(""), false);
            JSONObject appInfo = dd.optJSONObject(StringHelper.getString(""));
            if (appInfo != null) {
                appName = appInfo.optString(StringHelper.getString(""));
                appIcon = appInfo.optString(StringHelper.getString(""));
            }
            adType = dd.optInt(StringHelper.getString(""));
        }
    }

    public static AdExtra getInfo(AdModel model) {
        if (model == null) return null;
        return model.getAdExtra();
    }

    public static int getType(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) return 0;
        return extra.adType;
    }

    public static int getStatus(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) return 0;
        return extra.status;
    }


    public static boolean hasUrl(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) return false;
        // Needs both a non-zero status and a non-empty URL. For example, status 3 with an empty
        // URL gives false.
        return getStatus(model) != 0 && !TextUtils.isEmpty(extra.url);
    }

    public static TemplateData getMaterial(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) return null;
        // Without an app name no TemplateData is built, and the name also serves as its key.
        if (TextUtils.isEmpty(extra.appName)) return null;
        TemplateData materialMeta = new TemplateData();
        materialMeta.setName(extra.appName);
        materialMeta.setIcon(extra.appIcon);
        materialMeta.setKey(extra.appName);
        return materialMeta;
    }

    public static boolean isVideoAd(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) return false;
        return extra.status == 1 && extra.videoType == 1;
    }

    public static boolean isInteractive(AdModel model) {
        AdExtra info = getInfo(model);
        if (info == null) return false;
        if (!hasUrl(model)) return false;
        // Unlike isVideoAd, this also requires a URL through hasUrl. Only status 1 with video type
        // 2 qualifies, so status 3 never does here.
        return info.status == 1 && info.videoType == 2;
    }

    public static String getUrl(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) return "";
        // An AdExtra built from a null object returns null here, not the empty string returned
        // when the AdExtra itself is missing.
        return extra.url;
    }

    public static int getMinHeight(AdModel model) {
        AdExtra info = getInfo(model);
        if (info == null) return 0;
        int minHeight = info.minHeight;
        // Negative heights are clamped to 0. For example, -20 gives 0 and 320 stays 320.
        return minHeight < 0 ? 0 : minHeight;
    }

    public static int getMinWidth(AdModel model) {
        AdExtra info = getInfo(model);
        if (info == null) return 0;
        int minWidth = info.minWidth;
        return minWidth < 0 ? 0: minWidth;
    }

    public static boolean isSpecialMode(AdModel model) {
        AdExtra info = getInfo(model);
        if (info == null) return false;
        return info.playMode == 3;
    }

    public static boolean isEnabled(AdModel model) {
        AdExtra info = getInfo(model);
        if (info == null) return false;
        return info.enabled;
    }

    /**
     * True only when hasUrl holds and the enabled flag is set.
     */
    public static boolean isEnabledAd(AdModel model) {
        if (hasUrl(model)) {
            return isEnabled(model);
        } else {
            return false;
        }
    }

    public static boolean isAdTypeOne(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) {
            return false;
        }
        return extra.adType == 1;
    }

    public static boolean isAdTypeTwo(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) {
            return false;
        }
        return extra.adType == 2;
    }

    public static int getAdType(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) {
            return 0;
        }
        return extra.adType;
    }

    public static boolean isInteractiveAd(AdModel model) {
        AdExtra extra = getInfo(model);
        if (extra == null) {
            return false;
        }
        // Because the constructor maps 2 to 3, a raw status of either 2 or 3 qualifies when a URL
        // is present.
        return getStatus(model) == 3 && hasUrl(model);

    }

    /**
     * Each stage is guarded separately, so status stays written even if building the child fails.
     * The child object is attached last, only after all its keys and the nested app object are in
     * place.
     */
    public void toJson(JSONObject json) {
        try {
            json.put(StringHelper.getString(""), status);
        } catch (Exception e) {
            LogUtils.d(e);
        }
        JSONObject child = new JSONObject();
        try {
            child.put(StringHelper.getString(""), url);
            child.put(StringHelper.getString(""), minWidth);
            child.put(StringHelper.getString(""), minHeight);
            child.put(StringHelper.getString(""), videoType);
            child.put(StringHelper.getString(""), playMode);
            child.put(StringHelper.getString(""), adType);
            child.put(StringHelper.getString(""), enabled);
            JSONObject materialObj = new JSONObject();
            materialObj.put(StringHelper.getString(""), appName);
            materialObj.put(StringHelper.getString(""), appIcon);
            child.put(StringHelper.getString(""), materialObj);
            json.put(StringHelper.getString(""), child);
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static boolean isAllowed(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isCustomLayout(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isExcluded(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    // (end of added members)
}
