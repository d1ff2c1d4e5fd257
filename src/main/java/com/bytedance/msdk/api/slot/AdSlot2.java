package com.bytedance.msdk.api.slot;

import java.util.Map;

/** The ad slot of a mediation request: which unit is asked for, how and with what settings. */
public class AdSlot2 {
    public String ritId;
    public int adCount;
    public int imgAcceptedWidth;
    public int imgAcceptedHeight;
    public int orientation;
    public String userId;
    public int adStyleType;
    public String rewardName;
    public Map<String, Object> extraParams;

    public String getRitId() {
        return ritId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getUserId() {
        return userId;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public String getRewardName() {
        return rewardName;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }
}
