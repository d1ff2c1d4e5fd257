// Stand-in for the ad SDK's ad request: the code id, orientation and mediation settings it is asked with.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public String codeId;
    public int orientation;
    public MediationAdSlot mediationAdSlot;
    public boolean supportDeepLink;
    public float expressViewWidth;
    public float expressViewHeight;
    public int imageWidth;
    public int imageHeight;
    public int adCount;
    public TTAdLoadType adLoadType;

    public String getCodeId() {
        return codeId;
    }

    public String bidAdm;

    public String getBidAdm() {
        return bidAdm;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            // This hands back the one slot the builder edits, so a setter called after build
            // changes slots already built; the SDK's builder makes a new slot on each build.
            return slot;
        }
    }
}
