// Stand-in for the ad mediation SDK's ad event record: no ad is shown, so every field is empty but the extra values the SDK adds and the values a network's loader sets.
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

    private final java.util.Map<String, Object> extraMap = java.util.Collections.synchronizedMap(new java.util.HashMap<>());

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
        return price;
    }

    public String getType() {
        return "";
    }

    public String getKey() {
        return "";
    }

    public String getSlotKey() {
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

    public String getExtraCode() {
        return "";
    }

    public int getImageMode() {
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

    public int getScore() {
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

    // Values the SDK sets on the record as it goes through a waterfall, read back by it.
    private int adType;
    private int bidLevel;
    private int status;
    private int biddingType;
    private int loadStatus;
    private String networkName;
    private String networkSlotId;
    private String platformName;
    private int slotType;
    private int sortNum;
    private boolean multiBidding;
    private boolean pendingBid;
    private boolean primary;
    private boolean priorityAd;
    private boolean serverBidding;
    private boolean cancelled;
    private boolean marked;
    private String quantity;
    private int rank;
    private int sortOrder;
    private int tieBreaker;
    private double totalPrice;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkSlotId() {
        return networkSlotId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getSortNum() {
        return sortNum;
    }

    public boolean isMultiBidding() {
        return multiBidding;
    }

    public boolean isPendingBid() {
        return pendingBid;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isPriority() {
        return priorityAd;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getTieBreaker() {
        return tieBreaker;
    }

    public void setTieBreaker(int tieBreaker) {
        this.tieBreaker = tieBreaker;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    private int level;

    public int getLevel() {
        return level;
    }

    // Sets the record's level and hands it back.
    public int setLevel(int level) {
        this.level = level;
        return level;
    }

    // No ad is shown or destroyed here, and no ad carries the priority flag.
    public int getPriorityFlag() {
        return 0;
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isDestroyed() {
        return false;
    }

    // The ad network name and extra data the SDK sets on a record taken from the bid cache.
    private String sourceName;
    private String extraData;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
    // The same record under the names the mediation request reads: no custom network, no load time.
    public int getErrorCode() {
        return getResultCode();
    }

    public String getExtraValue() {
        return getExtraInfo();
    }

    public boolean isCustomAdn() {
        return false;
    }

    public long getLoadDuration() {
        return 0L;
    }

    // The win or loss values reported to the ad network, its placement, and its expiry.
    private java.util.Map<String, Object> winExtra;
    private java.util.Map<String, Object> lossExtra;
    private int expireTime;

    public void setWinExtra(java.util.Map<String, Object> winExtra) {
        this.winExtra = winExtra;
    }

    public void setLossExtra(java.util.Map<String, Object> lossExtra) {
        this.lossExtra = lossExtra;
    }

    public String getPlacementId() {
        return null;
    }

    public int getExpireTime(Object expireConfig) {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void destroy() {
    }

    // What a shown ad is given (its extra payload, config, listeners and session) and its show; no network ad is
    // loaded in this build, so none is ready or has a bid result, and show does nothing.
    private Object showExtra;
    private com.bytedance.msdk.api.common.model.AdCategory config;
    private com.bytedance.sdk.openadsdk.wrapper.bridge.listener.AdEventListener eventListener;
    private com.bytedance.msdk.base.session.AdSession session;
    private com.bytedance.msdk.common.listener.AdListener adListener;

    public boolean isReady(String slotId) {
        return false;
    }

    public boolean hasBidResult() {
        return false;
    }

    public int getBidResult() {
        return 0;
    }

    public void setExtra(Object extra) {
        this.showExtra = extra;
    }

    public void setConfig(com.bytedance.msdk.api.common.model.AdCategory config) {
        this.config = config;
    }

    public void setEventListener(com.bytedance.sdk.openadsdk.wrapper.bridge.listener.AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setSession(com.bytedance.msdk.base.session.AdSession session) {
        this.session = session;
    }

    public void setAdListener(com.bytedance.msdk.common.listener.AdListener adListener) {
        this.adListener = adListener;
    }

    public void show(android.app.Activity activity, Object container, String scenarioId) {
    }

    // Whether the ad belongs to the slot, is allowed by the SDK's manager, its weight, and its preparation to show.
    public boolean belongsTo(String slotId) {
        return slotId != null && slotId.equals(getAdUnitId());
    }

    public boolean isAllowedByManager() {
        return com.bytedance.msdk.core.AdManager.getInstance().isAllowed(getSlotId());
    }

    public int getWeight() {
        return 0;
    }

    public void prepareShow() {
    }

    // A native ad's listeners, values and views as its network's loader sets them; no ad is shown by this base, so
    // its own view, dialog, video and image members are empty.
    public InteractionCallback interactionCallback;
    public com.bytedance.msdk.api.adapter.core.video.VideoEventListener videoCallback;
    public DownloadCallback downloadCallback;
    public StatusCallback statusCallback;
    private double price;
    private double scoreValue;
    private String description;
    private String appName;
    private String publisher;
    private String permissionUrl;
    private String privacyUrl;
    private String version;
    private String permissionList;
    private String functionDesc;
    private java.util.Map<String, String> appExtras;
    private int interactionFlag;
    private String slotId;
    private String sourceId;
    private long createTime;
    private String ownerName;
    private int adStyle;
    private int sourceType;
    private boolean videoFlag;
    private boolean closeFlag;
    private String coverUrl;
    private int imageWidth;
    private int imageHeight;
    private java.util.List<String> imageUrls;
    private android.view.View attachedView;
    private final java.util.Map<String, Object> adValues = new java.util.HashMap<>();

    public interface InteractionCallback {
        void onClick(android.view.View view);

        void onSkip();
    }

    public interface DownloadCallback {
        void onDownloadIdle();

        void onDownloadProgress(long totalBytes, long currentBytes, int percent, int status, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName);

        void onInstalled(long totalBytes, String fileName, String appName);

        void onDownloadFinished(String fileName, String appName);
    }

    public interface StatusCallback {
        void onStatus(int status);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setScoreValue(double scoreValue) {
        this.scoreValue = scoreValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPermissionList(String permissionList) {
        this.permissionList = permissionList;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public void setExtras(java.util.Map<String, String> appExtras) {
        this.appExtras = appExtras;
    }

    public void setInteractionFlag(int interactionFlag) {
        this.interactionFlag = interactionFlag;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setVideoFlag(boolean videoFlag) {
        this.videoFlag = videoFlag;
    }

    public void setCloseFlag(boolean closeFlag) {
        this.closeFlag = closeFlag;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageList(java.util.List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void putExtra(String key, Object value) {
        adValues.put(key, value);
    }

    public void putAllExtras(java.util.Map<String, Object> values) {
        adValues.putAll(values);
    }

    public void setExtraMap(java.util.Map<String, Object> values) {
        extraMap.clear();
        extraMap.putAll(values);
    }

    public void attachView(android.view.View view) {
        this.attachedView = view;
    }

    public boolean hasImageAd() {
        return false;
    }

    public void onActivityBind(android.app.Activity activity) {
    }

    public void bindActivityViews(android.app.Activity activity, android.view.ViewGroup container,
            java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews,
            java.util.List<android.view.View> closeViews, com.bytedance.msdk.api.common.ad.render.AdLoadParams loadParams,
            java.util.List<android.view.View> notClickViews) {
    }

    public void bindAllViews(android.view.ViewGroup container, java.util.List<android.view.View> clickViews,
            java.util.List<android.view.View> creativeViews, java.util.List<android.view.View> closeViews,
            java.util.List<android.view.View> notClickViews, android.view.View skipView) {
    }

    public android.view.View getAdView() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.c getAdInfo() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.mq getImageList() {
        return null;
    }

    public android.graphics.Bitmap getBitmap() {
        return null;
    }

    public boolean isEmpty2() {
        return false;
    }

    public int getRating() {
        return 0;
    }

    public void notifyDialog(android.app.Dialog dialog, Integer[] optionIds) {
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.h showDialog(android.app.Dialog dialog, Integer[] optionIds) {
        return null;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.h createDialog(android.app.Activity activity) {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void onVideoStart() {
    }

    public void onVideoPause() {
    }

    public void onVideoEnd() {
    }

    public int getDuration() {
        return 0;
    }

    public com.bytedance.msdk.api.c.d.h.u getVideoController() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public void setEventListener(com.bytedance.sdk.openadsdk.w.b.d.hc eventListener) {
    }

    public void setInteractionListener(android.app.Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
    }

    public int getInteractionType() {
        return 0;
    }

    public void setTitle(String title) {
    }

    public long getTimeLong() {
        return 0L;
    }

    public long getPriceLong() {
        return 0L;
    }

    public void release() {
    }
}
