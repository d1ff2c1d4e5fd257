// Stand-in for the ad SDK's ad request of a slot: the slot's key, the request id and the bid's ad markup, if any.
package com.bytedance.sdk.openadsdk.ad.request.model;

public class AdRequest {
    public String slotKey;
    public String requestId;
    public String adMarkup;

    public String getSlotKey() {
        return slotKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdMarkup() {
        return adMarkup;
    }
}
