// Stand-in for the ad SDK's ad slot: the parameters an ad is requested with, as the host hands them in or a builder sets them.
package com.bytedance.sdk.openadsdk.adapter.slot.model;

import android.util.SparseArray;

public class AdSlotInfo {
    public SparseArray<Object> values;
    public String slotId;
    public String adId;
    public String creativeId;
    public String extId;
    public String userId;
    public boolean deepLinkEnabled;
    public int imageWidth;
    public int imageHeight;
    public float expressWidth;
    public float expressHeight;
    public boolean autoPlay;
    public int adCount;
    public int adType;
    public String mediaExtra;
    public String requestTag;
    public int displayMode;
    public int nativeType;
    public int[] orientations;
    public int durationType;
    public String bidPayload;
    public String primeId;
    public int loadSequence;
    public String extraParams;

    // The name of the source the slot was asked from and how its ads are loaded: set by no caller here.
    public String sourceName;
    public com.bytedance.sdk.openadsdk.TTAdLoadType loadType;

    public String getSourceName() {
        return sourceName;
    }

    public com.bytedance.sdk.openadsdk.TTAdLoadType getLoadType() {
        return loadType;
    }

    public AdSlotInfo() {
        values = new SparseArray<>();
    }

    // The values the host hands in; the settings below keep their defaults until a builder sets them.
    public AdSlotInfo(SparseArray<Object> values) {
        this.values = values != null ? values : new SparseArray<>();
    }

    public AdSlotInfo(AdSlotInfo source) {
        this();
        if (source != null) {
            values = source.values;
            sourceName = source.sourceName;
            loadType = source.loadType;
            slotId = source.slotId;
            adId = source.adId;
            creativeId = source.creativeId;
            extId = source.extId;
            userId = source.userId;
            deepLinkEnabled = source.deepLinkEnabled;
            imageWidth = source.imageWidth;
            imageHeight = source.imageHeight;
            expressWidth = source.expressWidth;
            expressHeight = source.expressHeight;
            autoPlay = source.autoPlay;
            adCount = source.adCount;
            adType = source.adType;
            mediaExtra = source.mediaExtra;
            requestTag = source.requestTag;
            displayMode = source.displayMode;
            nativeType = source.nativeType;
            orientations = source.orientations;
            durationType = source.durationType;
            bidPayload = source.bidPayload;
            primeId = source.primeId;
            loadSequence = source.loadSequence;
            extraParams = source.extraParams;
        }
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getExtId() {
        return extId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public float getExpressHeight() {
        return expressHeight;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAdType() {
        return adType;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getNativeType() {
        return nativeType;
    }

    public int[] getOrientations() {
        return orientations;
    }

    public int getDurationType() {
        return durationType;
    }

    public String getBidPayload() {
        return bidPayload;
    }

    public String getPrimeId() {
        return primeId;
    }

    public int getLoadSequence() {
        return loadSequence;
    }

    public String getExtraParams() {
        return extraParams;
    }

    // Set by no caller here: the plain defaults.
    public int getExtendedType() {
        return 0;
    }

    public int getPageType() {
        return 0;
    }

    // The ad the slot carries for its settings: none is handed in here, so an empty ad with no template.
    public com.bytedance.sdk.openadsdk.core.settings2.AdModel getExtInfo() {
        return new com.bytedance.sdk.openadsdk.core.settings2.AdModel();
    }

    public static class AdSlotConfigBuilder {
        private final AdSlotInfo slot;

        public AdSlotConfigBuilder() {
            slot = new AdSlotInfo();
        }

        public AdSlotConfigBuilder(AdSlotInfo source) {
            slot = new AdSlotInfo(source);
        }

        public AdSlotConfigBuilder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public AdSlotConfigBuilder setAdId(String adId) {
            slot.adId = adId;
            return this;
        }

        public AdSlotConfigBuilder setCreativeId(String creativeId) {
            slot.creativeId = creativeId;
            return this;
        }

        public AdSlotConfigBuilder setExtId(String extId) {
            slot.extId = extId;
            return this;
        }

        public AdSlotConfigBuilder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public AdSlotConfigBuilder setDeepLinkEnabled(boolean deepLinkEnabled) {
            slot.deepLinkEnabled = deepLinkEnabled;
            return this;
        }

        public AdSlotConfigBuilder setImageWidth(int imageWidth) {
            slot.imageWidth = imageWidth;
            return this;
        }

        public AdSlotConfigBuilder setImageHeight(int imageHeight) {
            slot.imageHeight = imageHeight;
            return this;
        }

        public AdSlotConfigBuilder setExpressWidth(float expressWidth) {
            slot.expressWidth = expressWidth;
            return this;
        }

        public AdSlotConfigBuilder setExpressHeight(float expressHeight) {
            slot.expressHeight = expressHeight;
            return this;
        }

        public AdSlotConfigBuilder setAutoPlay(boolean autoPlay) {
            slot.autoPlay = autoPlay;
            return this;
        }

        public AdSlotConfigBuilder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlotConfigBuilder setAdType(int adType) {
            slot.adType = adType;
            return this;
        }

        public AdSlotConfigBuilder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlotConfigBuilder setRequestTag(String requestTag) {
            slot.requestTag = requestTag;
            return this;
        }

        public AdSlotConfigBuilder setDisplayMode(int displayMode) {
            slot.displayMode = displayMode;
            return this;
        }

        public AdSlotConfigBuilder setNativeType(int nativeType) {
            slot.nativeType = nativeType;
            return this;
        }

        public AdSlotConfigBuilder setOrientations(int[] orientations) {
            slot.orientations = orientations;
            return this;
        }

        public AdSlotConfigBuilder setDurationType(int durationType) {
            slot.durationType = durationType;
            return this;
        }

        public AdSlotConfigBuilder setBidPayload(String bidPayload) {
            slot.bidPayload = bidPayload;
            return this;
        }

        public AdSlotConfigBuilder setPrimeId(String primeId) {
            slot.primeId = primeId;
            return this;
        }

        public AdSlotConfigBuilder setLoadSequence(int loadSequence) {
            slot.loadSequence = loadSequence;
            return this;
        }

        public AdSlotConfigBuilder setExtraParams(String extraParams) {
            slot.extraParams = extraParams;
            return this;
        }

        public AdSlotInfo build() {
            return new AdSlotInfo(slot);
        }
    }
}
