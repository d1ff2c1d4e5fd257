// Stand-in for the ad SDK's report settings of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class ReportConfig {
    public String id;
    public String name;
    public String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
