// Stand-in for the ad SDK's live room record of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class LiveInfo {
    public String roomId;
    public String anchorId;
    public String requestId;

    public String getRoomId() {
        return roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getRequestId() {
        return requestId;
    }
}
