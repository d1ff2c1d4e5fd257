// Stand-in for the ad SDK's AdSlot2, written from its callers (the SDK's own class is not in this project).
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

    public String adSize;
    public int adType;
    public String adnParam;
    public String appId;
    public int bidMode;
    public String bidToken;
    public int biddingType;
    public long cacheTime;
    public String channelId;
    public double cpm;
    public org.json.JSONObject extraJson;
    public int loadSource;
    public int mode;
    public String preParseInfo;
    public String priceInfo;
    public String primeRit;
    public ReportConfig reportConfig;
    public String requestId;
    public int requestType;
    public String rit;
    public int sdkUnionType;
    public int showCount;
    public String slotId;
    public String slotKey;
    public String uiConfig;
    public int unionApply;
    public int unionFlag;
    public boolean cacheData;
    public boolean cacheDisabled;
    public boolean customLoad;
    public boolean deepLink;
    public boolean extraReportEnabled;
    public int loadMode;
    public int sortType;
    public int status;

    public AdSlot2() {
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    // A request of the given ad type for the given ad unit.
    public AdSlot2(int adType, String adUnitId) {
        this.adType = adType;
        this.adUnitId = adUnitId;
    }

    // A copy of another slot's request values.
    public AdSlot2(AdSlot2 other) {
        this.ritId = other.ritId;
        this.adCount = other.adCount;
        this.imgAcceptedWidth = other.imgAcceptedWidth;
        this.imgAcceptedHeight = other.imgAcceptedHeight;
        this.orientation = other.orientation;
        this.userId = other.userId;
        this.adStyleType = other.adStyleType;
        this.rewardName = other.rewardName;
        this.extraParams = other.extraParams;
        this.adSize = other.adSize;
        this.adType = other.adType;
        this.adnParam = other.adnParam;
        this.appId = other.appId;
        this.bidMode = other.bidMode;
        this.bidToken = other.bidToken;
        this.biddingType = other.biddingType;
        this.cacheTime = other.cacheTime;
        this.channelId = other.channelId;
        this.cpm = other.cpm;
        this.extraJson = other.extraJson;
        this.loadSource = other.loadSource;
        this.mode = other.mode;
        this.preParseInfo = other.preParseInfo;
        this.priceInfo = other.priceInfo;
        this.primeRit = other.primeRit;
        this.reportConfig = other.reportConfig;
        this.requestId = other.requestId;
        this.requestType = other.requestType;
        this.rit = other.rit;
        this.sdkUnionType = other.sdkUnionType;
        this.showCount = other.showCount;
        this.slotId = other.slotId;
        this.slotKey = other.slotKey;
        this.uiConfig = other.uiConfig;
        this.unionApply = other.unionApply;
        this.unionFlag = other.unionFlag;
        this.cacheData = other.cacheData;
        this.cacheDisabled = other.cacheDisabled;
        this.customLoad = other.customLoad;
        this.deepLink = other.deepLink;
        this.extraReportEnabled = other.extraReportEnabled;
        this.loadMode = other.loadMode;
        this.sortType = other.sortType;
        this.status = other.status;
    }

    public String getAdSize() {
        return adSize;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdnParam() {
        return adnParam;
    }

    public String getAppId() {
        return appId;
    }

    public int getBidMode() {
        return bidMode;
    }

    public String getBidToken() {
        return bidToken;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public double getCpm() {
        return cpm;
    }

    public org.json.JSONObject getExtraJson() {
        return extraJson;
    }

    public int getLoadSource() {
        return loadSource;
    }

    public int getMode() {
        return mode;
    }

    public String getPreParseInfo() {
        return preParseInfo;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public String getPrimeRit() {
        return primeRit;
    }

    public ReportConfig getReportConfig() {
        return reportConfig;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getRit() {
        return rit;
    }

    public int getSdkUnionType() {
        return sdkUnionType;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public String getUiConfig() {
        return uiConfig;
    }

    public int getUnionApply() {
        return unionApply;
    }

    public int getUnionFlag() {
        return unionFlag;
    }

    public boolean hasCacheData() {
        return cacheData;
    }

    public boolean isCacheDisabled() {
        return cacheDisabled;
    }

    public boolean isCustomLoad() {
        return customLoad;
    }

    public boolean isDeepLink() {
        return deepLink;
    }

    public boolean isExtraReportEnabled() {
        return extraReportEnabled;
    }

    // Whether bid results and show infos are reported for this slot, and its ads' expiry settings.
    public boolean biddingReportEnabled;
    public boolean showInfoEnabled;
    public Map<String, Object> expireConfig;

    public boolean isBiddingReportEnabled() {
        return biddingReportEnabled;
    }

    public boolean isShowInfoEnabled() {
        return showInfoEnabled;
    }

    public Map<String, Object> getExpireConfig() {
        return expireConfig;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // A slot's report settings: its report flag.
    public String adUnitId;
    public int configLoadType;

    public void setConfigLoadType(int configLoadType) {
        this.configLoadType = configLoadType;
    }
    public com.bytedance.msdk.api.common.AdLoadParams loadParams;
    public int preloadFlag;
    public int requestMode;

    public com.bytedance.msdk.api.common.AdLoadParams getLoadParams() {
        return loadParams;
    }

    public void setLoadParams(com.bytedance.msdk.api.common.AdLoadParams loadParams) {
        this.loadParams = loadParams;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public int getPreloadFlag() {
        return preloadFlag;
    }

    public int getRequestMode() {
        return requestMode;
    }
    public String originAdUnitId;
    public int bidCacheCount;
    public int matchKey;
    public int primaryMatchKey;
    public int secondaryMatchKey;
    public boolean selfBidding;
    public com.bykv.vk.openvk.api.proto.PluginValueSet pluginSlot;

    public String getOriginAdUnitId() {
        return originAdUnitId;
    }

    public void setOriginAdUnitId(String originAdUnitId) {
        this.originAdUnitId = originAdUnitId;
    }

    public int getBidCacheCount() {
        return bidCacheCount;
    }

    public int getMatchKey() {
        return matchKey;
    }

    public int getPrimaryMatchKey() {
        return primaryMatchKey;
    }

    public int getSecondaryMatchKey() {
        return secondaryMatchKey;
    }

    public boolean isSelfBidding() {
        return selfBidding;
    }

    // The slot's values as the ad plug-in takes them.
    public com.bykv.vk.openvk.api.proto.PluginValueSet getAdSlot() {
        return pluginSlot;
    }

    public void setAdSlot(com.bykv.vk.openvk.api.proto.PluginValueSet pluginSlot) {
        this.pluginSlot = pluginSlot;
    }
    public boolean forceLoad;

    public boolean isForceLoad() {
        return forceLoad;
    }
    public double maxEcpm;

    public void setMaxEcpm(double maxEcpm) {
        this.maxEcpm = maxEcpm;
    }
    public String configVersion;
    public String requestTag;

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
    public int adLevel;
    public boolean cacheRequest;
    public int dailyCount;
    public String requestUuid;
    public com.bytedance.msdk.core.adinfo.AdSlotConfig slotConfig;

    public int getAdLevel() {
        return adLevel;
    }

    public boolean isCacheRequest() {
        return cacheRequest;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public void setSlotConfig(com.bytedance.msdk.core.adinfo.AdSlotConfig slotConfig) {
        this.slotConfig = slotConfig;
    }
    public int rewardAmount;
    public String adTypeName;
    public String adSource;
    public String customData;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCustomData() {
        return customData;
    }
    public boolean bidding;

    public boolean isBidding() {
        return bidding;
    }
    public org.json.JSONObject bidFilterReport;

    public String getAdUnitId() {
        return adUnitId;
    }

    public org.json.JSONObject getBidFilterReport() {
        return bidFilterReport;
    }

    public void setBidFilterReport(org.json.JSONObject bidFilterReport) {
        this.bidFilterReport = bidFilterReport;
    }

    public static class ReportConfig {
        public int reportFlag;

        public int getReportFlag() {
            return reportFlag;
        }
    }
    // The slot's values a mediation request carries.
    public int deviceParam;
    public String extraInfo;
    public String waterfallTag;
    public String linkedId;
    public String bidResponse;

    public int getLoadMode() {
        return loadMode;
    }

    public int getAdStyle() {
        return adStyleType;
    }

    public int getImageWidth() {
        return imgAcceptedWidth;
    }

    public int getImageHeight() {
        return imgAcceptedHeight;
    }

    public int getDeviceParam() {
        return deviceParam;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getWaterfallTag() {
        return waterfallTag;
    }

    public String getLinkedId() {
        return linkedId;
    }

    public String getBidResponse() {
        return bidResponse;
    }
}
