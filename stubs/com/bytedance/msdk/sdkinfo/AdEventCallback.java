// Stand-in for the ad mediation SDK's ad event record: no ad is shown, so every field is empty but the extra values the SDK adds.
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

    public String getSlotId() {
        return "";
    }

    public String getCacheKey() {
        return "";
    }

    public Integer getCacheStyle() {
        return 0;
    }

    public long getCacheTime() {
        return 0L;
    }

    public boolean isDiscarded() {
        return false;
    }

    public boolean isMarkedExpired() {
        return false;
    }

    private final java.util.Map<String, Object> extraMap = new java.util.concurrent.ConcurrentHashMap<>();

    // The record's extra values, which the SDK adds to as the ad goes through it.
    public java.util.Map<String, Object> getExtraMap() {
        return extraMap;
    }

    // No ad is loaded: the ad's values are empty, its numbers 0 and its flags off, but for what the SDK sets on the record.
    public String getAdId() {
        return "";
    }

    public String getAdNetworkName() {
        return "";
    }

    public String getAdNetworkSlotId() {
        return "";
    }

    public long getAdSource() {
        return 0L;
    }

    public String getAdUnitId() {
        return "";
    }

    public String getAdnName() {
        return "";
    }

    public String getAdnSlotId() {
        return "";
    }

    public String getCreativeId() {
        return "";
    }

    public double getEcpm() {
        return 0;
    }

    public String getEcpmInfo() {
        return "";
    }

    public String getExtra() {
        return "";
    }

    public String getExtraMsg() {
        return "";
    }

    public String getPlanId() {
        return "";
    }

    public double getPrice() {
        return 0;
    }

    public String getType() {
        return "";
    }

    public String getKey() {
        return "";
    }

    public String getValue() {
        return "";
    }

    public String getRealRit() {
        return "";
    }

    public String getRenderErrorMsg() {
        return "";
    }

    public String getRitId() {
        return "";
    }

    public String getSdkName() {
        return "";
    }

    public String getSourceId() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getWaterfallId() {
        return "";
    }

    public String getNoBidReason() {
        return "";
    }

    public int getAdNetworkType() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    public int getBidLevel() {
        return 0;
    }

    public String getExtraCode() {
        return "";
    }

    public int getImageMode() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public int getLoadSort() {
        return 0;
    }

    public int getPriority() {
        return 0;
    }

    public String getRenderErrorCode() {
        return "";
    }

    public int getReportFlag() {
        return 0;
    }

    public int getRequestType() {
        return 0;
    }

    public int getShowCount() {
        return 0;
    }

    public int getShowSort() {
        return 0;
    }

    public int getStatus() {
        return 0;
    }

    public int getSubAdType() {
        return 0;
    }

    public int getSubType() {
        return 0;
    }

    public double getCpm() {
        return 0;
    }

    public double getExchangeRate() {
        return 0;
    }

    public double getScore() {
        return 0;
    }

    public double getSortValue() {
        return 0;
    }

    public boolean hasExtra() {
        return false;
    }

    public boolean hasPlanId() {
        return false;
    }

    public boolean isBidAd() {
        return false;
    }

    public boolean isBidSuccess() {
        return false;
    }

    public boolean isBidding() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isFinalCall() {
        return false;
    }

    public boolean isMaterialReady() {
        return false;
    }

    public boolean isMultiMaterial() {
        return false;
    }

    public boolean isNewUser() {
        return false;
    }

    public boolean isPriceFilterEnabled() {
        return false;
    }

    public java.util.Map<String, Object> getExtras() {
        return extraMap;
    }

    public String getAbTestId(String requestId) {
        return "";
    }

    public int getSortIndex(String requestId) {
        return 0;
    }

    public boolean isBidding(String rit) {
        return false;
    }

    public boolean isAvailable(String key) {
        return false;
    }

    private long loadTime;
    private boolean loadFailed;
    private boolean selected;

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getShowTime() {
        return 0L;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
