// Stand-in for the ad SDK's attribute record of an ad: a named key/value with its addresses, or an icon (address and size).
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

public class AdAttribute {
    public String id;
    public String name;
    public String key;
    public String value;
    public String url;
    public int width;
    public int height;
    public String privacyUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url) && width > 0 && height > 0;
    }
}
