// Stand-in for the ad SDK's settings of an image request made for an ad: what the request is tagged and typed with and the
// ad's log data it carries.
package com.bytedance.sdk.openadsdk.core.request;

public class RequestConfig {
    public final boolean track;
    public String tag;
    public int type;
    public String logExtra;
    public String requestTag;
    public String subtitle;

    public RequestConfig(boolean track) {
        this.track = track;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
