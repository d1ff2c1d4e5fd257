// Stand-in for the ad SDK's tracking record of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class TrackInfo {
    public String eventName;
    public String category;
    public String label;
    public String value;
    public String extra;
    public String url;
    public long timestamp;

    public String getEventName() {
        return eventName;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
