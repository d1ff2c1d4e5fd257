// Stand-in for the ad mediation SDK's ad event record: no ad is shown, so every field is empty.
package com.bytedance.msdk.sdkinfo;

public class AdEventCallback {
    public String getPlatform() {
        return "";
    }

    public String getAdSlotId() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public int getResultCode() {
        return 0;
    }

    public String getErrorMessage() {
        return "";
    }

    public String getExtraInfo() {
        return "";
    }
}
