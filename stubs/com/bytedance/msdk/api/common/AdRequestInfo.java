// Stand-in for the mediation SDK's app settings handed in at init: app id, name and key, SDK type and version,
// package and extra values.
package com.bytedance.msdk.api.common;

import java.util.Map;

public class AdRequestInfo {
    public String appId;
    public String appName;
    public String appKey;
    public int sdkType;
    public String sdkVersion;
    public String packageName;
    public Map<String, String> extras;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getSdkType() {
        return sdkType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
