// Stand-in for the ad SDK's app info of an ad (ad service, not rebuilt): description, app name, publisher, permission and privacy links, version, permissions and function text; no ad loads here, so there is none.
package com.bytedance.sdk.openadsdk.w.b.hc;

import java.util.Map;

public class b {
    public String description;
    public String appName;
    public String publisher;
    public String permissionUrl;
    public Map<String, String> permissions;
    public String privacyUrl;
    public String version;
    public String permissionText;
    public String functionText;

    public String d() {
        return description;
    }

    public String b() {
        return appName;
    }

    public String c() {
        return publisher;
    }

    public String hc() {
        return permissionUrl;
    }

    public Map<String, String> u() {
        return permissions;
    }

    public String an() {
        return privacyUrl;
    }

    public String h() {
        return version;
    }

    public String gb() {
        return permissionText;
    }

    public String tt() {
        return functionText;
    }
}
