// Stand-in for the ad SDK's snapshot record of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class Snapshot {
    public String value;
    public String extra;

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }
}
