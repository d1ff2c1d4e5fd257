/*
 * Describes one ad network item in a slot's list: identity, display name, price and quantity
 * strings, a type code, ordering keys, counters, and the request and report values filled in for
 * mediation. compareTo orders items by sortOrder and then tieBreaker, so an ascending sort puts
 * the lowest sortOrder first. The numeric views of the string prices (getTotalPrice,
 * getPriceValue, getCostValue and getEcpm) parse on every call and return a fixed fallback instead
 * of throwing. copy makes a field-by-field duplicate in which object references are shared and
 * only extras is rebuilt. Every field is public, so code can change state without going through
 * the setters.
 */
package com.bytedance.msdk.core.adinfo;

import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.cache.BidInfo;
import com.bytedance.msdk.core.cache.CacheEntry;
import com.bytedance.msdk.helper.ListUtils;
import com.bytedance.msdk.util.Logger2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Raw Comparable: compareTo casts its argument, so comparing against anything that is not an
 * AdInfo2 throws ClassCastException.
 */
public class AdInfo2 implements Comparable {
    public String slotId;
    public String adName;
    public String title;
    /**
     * quantity and price start from StringHelper values instead of null, so they hold text before
     * any setter runs.
     */
    public String quantity = StringHelper.getString("");
    public String price = StringHelper.getString("");
    /**
     * Type code read by the isAdType helpers. Values 1, 2 and 3 count as supported, and 0 and 100
     * are tested together by isAdTypeZeroOrHundred.
     */
    public int adType;
    /**
     * Primary ordering key for compareBidOrder. tieBreaker is consulted only when two sortOrders
     * are equal.
     */
    public int sortOrder;
    public int tieBreaker;

    public int showCount;
    public int resultCode;
    public int bidLevel;

    public String originalSlot;
    public String platformName;
    public String currency;

    public int clickCount;

    public int retryCount;

    public int loadOrder;

    public int sdkPriority;
    public int weight;

    public String adSource;
    /**
     * Extra key/value settings. copy gives the duplicate its own map only when this one has
     * entries.
     */
    public Map<String, String> extras;
    /**
     * Only the value 1 counts as enabled in isEnabled; 0, 2 or any other value reads as disabled.
     */
    public int enabled;
    public BidInfo bidInfo;
    public PriceInfo priceInfo;

    /**
     * Shared by reference with every copy made by copy(), like bidInfo and priceInfo.
     */
    public CacheEntry loadConfig;

    public boolean isAdTypeZero() {
        return adType == 0;
    }

    public boolean isAdTypeOne() {
        return adType == 1;
    }

    public boolean isAdTypeTwo() {
        return adType == 2;
    }

    public boolean isAdTypeThree() {
        return adType == 3;
    }

    public boolean isAdTypeZeroOrHundred() {
        return adType == 0 || adType == 100;
    }

    public boolean isAdTypeHundred() {
        return adType == 100;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public int compareTo(Object o) {
        return this.compareBidOrder((AdInfo2) o);
    }

    /**
     * A non-null item compares greater than null. Example: this item (sortOrder 2, tieBreaker 5)
     * against (2, 7) ties on sortOrder, then returns -1 at the tieBreaker step, so this item sorts
     * first.
     */
    public int compareBidOrder(AdInfo2 adInfo) {
        if (adInfo == null) {
            return 1;
        }

        // 先比较 sortOrder，再比较 tieBreaker
        if (sortOrder > adInfo.getSortOrder()) {
            return 1;
        } else if (sortOrder < adInfo.getSortOrder()) {
            return -1;
        } else {
            if (tieBreaker > adInfo.getTieBreaker()) {
                return 1;
            } else if (tieBreaker < adInfo.getTieBreaker()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Only type codes 1, 2 and 3 are supported; 0, 100 and any other code are not.
     */
    public boolean isSupported() {
        return isAdTypeTwo() || isAdTypeOne() || isAdTypeThree();
    }

    /**
     * Consults the AdManager shared instance on every call, keyed by slotId alone.
     */
    public boolean isAllowedByManager() {
        return AdManager.getInstance().isAllowed(slotId);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sort) {
        this.sortOrder = sort;
    }

    public int getTieBreaker() {
        return tieBreaker;
    }

    public void setTieBreaker(int doTies) {
        this.tieBreaker = doTies;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        // Null or empty input is replaced by the StringHelper value so that price is never left
        // null by this setter. Any other text is stored unchecked and is parsed only later by
        // getTotalPrice.
        this.price = TextUtils.isEmpty(price) ? StringHelper.getString("") : price;
    }

    public String getSlotIdValue() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int result) {
        this.resultCode = result;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public String getOriginalSlot() {
        return originalSlot;
    }

    public void setOriginalSlot(String originalSlot) {
        this.originalSlot = originalSlot;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(int loadOrder) {
        this.loadOrder = loadOrder;
    }

    public int getSdkPriority() {
        return sdkPriority;
    }

    public void setSdkPriority(int sdkPriority) {
        this.sdkPriority = sdkPriority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /**
     * Parses price and quantity on every call and multiplies them: price "2.5" with quantity "4"
     * gives 10.0. A null or non-numeric value throws inside the try, is logged as a warning and
     * yields 0, so 0 also means the text could not be read.
     */
    public double getTotalPrice() {
        try {
            double priceValue = Double.valueOf(price);
            double quantityValue = Double.valueOf(quantity);
            return priceValue * quantityValue;
        } catch (Exception e) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + e.toString());
        }

        return 0;
    }

    public BidInfo getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(BidInfo bidInfo) {
        this.bidInfo = bidInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * Returns -1 when there is no priceInfo, when its price is empty, or when the text does not
     * parse as a number.
     */
    public double getPriceValue() {
        if (priceInfo != null && !TextUtils.isEmpty(priceInfo.getPrice())) {
            try {
                return Double.valueOf(priceInfo.getPrice());
            } catch (Exception e) {
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + e.toString());
                return -1;
            }
        }

        return -1;
    }

    /**
     * Follows the same rules as getPriceValue, applied to the cost string: -1 when it is missing,
     * empty or not numeric.
     */
    public double getCostValue() {
        if (priceInfo != null && !TextUtils.isEmpty(priceInfo.getCost())) {
            try {
                return Double.valueOf(priceInfo.getCost());
            } catch (Exception e) {
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + e.toString());
                return -1;
            }
        }

        return -1;
    }

    /**
     * Prefers slotId and falls back to adName only when slotId is null or empty. The result is
     * still null when both are unset.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(slotId)) {
            return adName;
        } else {
            return slotId;
        }
    }

    @Override
    public String toString() {
        // Text form covering only the identity, title, quantity, price, adType, sortOrder and
        // tieBreaker, closed with '}'. The request and report fields are left out.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));

        UiStringHelper.appendCharAndDecodedString(sb, slotId, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, adName, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, title, '\'', "");

        UiStringHelper.appendDecodedTwoStrings(sb, quantity, "");
        UiStringHelper.appendDecodedTwoStrings(sb, price, "");
        UiStringHelper.appendIntAndDecodedTail(sb, adType, "");
        UiStringHelper.appendIntAndDecodedTail(sb, sortOrder, "");
        return UiStringHelper.appendCharAndBuild(sb, tieBreaker, '}');
    }

    public CacheEntry getLoadConfig() {
        return loadConfig;
    }

    public void setLoadConfig(CacheEntry loadConfig) {
        this.loadConfig = loadConfig;
    }

    /**
     * Builds a new item field by field. Primitives and strings are copied as values, while
     * bidInfo, priceInfo, loadConfig, customConfig and endCardStatus are assigned by reference, so
     * a change made through the copy is seen by the original.
     */
    public AdInfo2 copy() {
        final List<String> params = ListUtils.newList();
        AdInfo2 copy = new AdInfo2();

        copy.slotId = this.slotId;
        ListUtils.add(params, StringHelper.getString(""));
        copy.title = this.title;
        ListUtils.add(params, StringHelper.getString(""));
        copy.quantity = this.quantity;
        ListUtils.add(params, StringHelper.getString(""));
        copy.price = this.price;
        ListUtils.add(params, StringHelper.getString(""));

        copy.adType = this.adType;
        ListUtils.add(params, StringHelper.getString(""));
        copy.sortOrder = this.sortOrder;
        ListUtils.add(params, StringHelper.getString(""));
        copy.tieBreaker = this.tieBreaker;
        ListUtils.add(params, StringHelper.getString(""));
        copy.showCount = this.showCount;
        ListUtils.add(params, StringHelper.getString(""));
        copy.resultCode = this.resultCode;
        ListUtils.add(params, StringHelper.getString(""));
        copy.bidLevel = this.bidLevel;
        ListUtils.add(params, StringHelper.getString(""));
        copy.originalSlot = this.originalSlot;
        ListUtils.add(params, StringHelper.getString(""));
        copy.platformName = this.platformName;
        ListUtils.add(params, StringHelper.getString(""));
        copy.currency = this.currency;
        ListUtils.add(params, StringHelper.getString(""));
        copy.clickCount = this.clickCount;
        ListUtils.add(params, StringHelper.getString(""));
        copy.retryCount = this.retryCount;
        ListUtils.add(params, StringHelper.getString(""));
        copy.loadOrder = this.loadOrder;
        ListUtils.add(params, StringHelper.getString(""));
        copy.sdkPriority = this.sdkPriority;
        ListUtils.add(params, StringHelper.getString(""));
        copy.weight = this.weight;
        ListUtils.add(params, StringHelper.getString(""));
        copy.adName = this.adName;
        ListUtils.add(params, StringHelper.getString(""));
        // extras gets its own ConcurrentHashMap only when the source map has entries. A null or
        // empty source leaves the copy's extras null, so code reading getExtras on a copy must
        // handle null.
        ConcurrentHashMap<String, String> _extras = null;
        if (this.extras != null && this.extras.size() > 0) {
            _extras = new ConcurrentHashMap<>();
            _extras.putAll(this.extras);
        }

        copy.extras = _extras;
        ListUtils.add(params, StringHelper.getString(""));
        copy.adSource = this.adSource;
        ListUtils.add(params, StringHelper.getString(""));
        copy.enabled = this.enabled;
        ListUtils.add(params, StringHelper.getString(""));
        copy.bidInfo = this.bidInfo;
        ListUtils.add(params, StringHelper.getString(""));

        copy.loadConfig = this.loadConfig;
        ListUtils.add(params, StringHelper.getString(""));
        copy.priceInfo = this.priceInfo;
        // The request and report fields declared further down are copied by plain assignment too.
        // A new field added to this class has to be added here as well, or copies will drop it.
        copy.adUnitId = this.adUnitId;
        copy.sourceInfo = this.sourceInfo;
        copy.label = this.label;
        copy.loadTime = this.loadTime;
        copy.waterfallId = this.waterfallId;
        copy.ecpmSent = this.ecpmSent;
        copy.requestCount = this.requestCount;
        copy.fillCount = this.fillCount;
        copy.lastClickTime = this.lastClickTime;
        copy.endCardStatus = this.endCardStatus;
        copy.adSlotSubType = this.adSlotSubType;
        copy.adSlotType = this.adSlotType;
        copy.networkRitId = this.networkRitId;
        copy.requestPriority = this.requestPriority;
        copy.ritId = this.ritId;
        copy.adNetworkName = this.adNetworkName;
        copy.adNetworkSlotId = this.adNetworkSlotId;
        copy.countId = this.countId;
        copy.loadSort = this.loadSort;
        copy.mediaId = this.mediaId;
        copy.requestType = this.requestType;
        copy.adTypeName = this.adTypeName;
        copy.appId = this.appId;
        copy.appKey = this.appKey;
        copy.slotName = this.slotName;
        copy.showSort = this.showSort;
        copy.biddingType = this.biddingType;
        copy.customAdn = this.customAdn;
        copy.subPriority = this.subPriority;
        copy.loadType = this.loadType;
        copy.ecpm = this.ecpm;
        copy.adStyle = this.adStyle;
        copy.customConfig = this.customConfig;
        copy.shareFirstSlot = this.shareFirstSlot;

        ListUtils.finish(params, StringHelper.getString(""));
        return copy;
    }
    // Members that callers use and this piece lacks: plain values.
    public java.lang.Object getCacheTime() { return null; }
    public java.lang.Object getClickLimit() { return null; }
    public java.lang.Object getDayLimit() { return null; }
    public int getGroupPriority() { return 0; }
    public java.lang.Object getShowLimit() { return null; }
    public int getSourceType() { return 0; }
    public int getSubAdType() { return 0; }
    public int getTypePriority() { return 0; }
    public boolean isPriceFilterEnabled() { return false; }
    public boolean isRewardType() { return false; }
    public void setAdKey(java.lang.String p0) {}
    /**
     * Writes the same adStyle field as setAdStyle.
     */
    public void setAdStyleType(int p0) { this.adStyle = p0; }
    public void setCacheTime(int p0) {}
    public void setClickLimit(int p0) {}
    public void setCustomData(java.lang.String p0) {}
    public void setCustomParams(java.util.Map p0) {}
    public void setDayLimit(int p0) {}
    public void setExtraData(java.lang.String p0) {}
    public void setExtraName(java.lang.String p0) {}
    public void setOriginType(int p0) {}
    /**
     * Writes the same bidInfo field as setBidInfo.
     */
    public void setReportInfo(com.bytedance.msdk.core.cache.BidInfo p0) { this.bidInfo = p0; }
    public void setRequestExtra(java.lang.String p0) {}
    public void setRewardType(int p0) {}
    public void setShowLimit(int p0) {}
    public void setSlotExtraInfo(java.lang.String p0) {}
    public void setSlotOrder(int p0) {}
    public void setSortType(int p0) {}
    public void setSource(java.lang.String p0) {}
    public void setSubType(int p0) {}
    public void setVideoInfo(com.bytedance.msdk.core.cache.CacheEntry p0) {}
    public boolean isExtraLoad() { return false; }
    // (end of added members)

    // The request values reported with this network item.
    public String adUnitId;
    public long sourceInfo;
    public String label;
    public long loadTime;
    public long waterfallId;
    public int ecpmSent;
    /**
     * requestCount and fillCount have getters but no setters, so they are only set through the
     * public fields.
     */
    public int requestCount;
    public int fillCount;
    public long lastClickTime;
    /**
     * Stays null until assigned directly, so callers of getEndCardStatus must check for null
     * before reading status or error fields.
     */
    public EndCardStatus endCardStatus;

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns the same field as getSlotIdValue.
     */
    public String getSlotId() {
        return slotId;
    }

    public long getSourceInfo() {
        return sourceInfo;
    }

    public String getLabel() {
        return label;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getWaterfallId() {
        return waterfallId;
    }

    public int getEcpmSent() {
        return ecpmSent;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public int getFillCount() {
        return fillCount;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public EndCardStatus getEndCardStatus() {
        return endCardStatus;
    }

    // The end card's state of the item's last ad: its status and error.
    public static class EndCardStatus {
        public int status;
        public String errorCode;
        public String errorMsg;

        public int getStatus() {
            return status;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    // The values of an item built as a request (AdUtils.buildRequest) and read by the plug-in bridge.
    public int adSlotSubType;
    public int adSlotType;
    public String networkRitId;
    public int requestPriority;
    public String ritId;
    public String adNetworkName;
    public String adNetworkSlotId;
    public int countId;
    public int loadSort;
    public int mediaId;
    public int requestType;
    public String adTypeName;

    public int getAdSlotSubType() {
        return adSlotSubType;
    }

    public int getAdSlotType() {
        return adSlotType;
    }

    public String getNetworkRitId() {
        return networkRitId;
    }

    /**
     * Reads requestPriority, the field that setPriority writes.
     */
    public int getPriority() {
        return requestPriority;
    }

    public String getRitId() {
        return ritId;
    }

    public void setAdNetworkName(String adNetworkName) {
        this.adNetworkName = adNetworkName;
    }

    public void setAdNetworkSlotId(String adNetworkSlotId) {
        this.adNetworkSlotId = adNetworkSlotId;
    }

    public void setCountId(int countId) {
        this.countId = countId;
    }

    public void setLoadSort(int loadSort) {
        this.loadSort = loadSort;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * This overload takes a String and stores adTypeName only. It does not change the int adType
     * used by the isAdType checks and isSupported.
     */
    public void setAdType(String adTypeName) {
        this.adTypeName = adTypeName;
    }
    // The ad network item as the mediation request names it: the network's name is the item's title.
    public String appId;
    public String appKey;
    public String slotName;
    public int showSort;
    public int biddingType;
    public boolean customAdn;

    public String getAdnName() {
        return title;
    }

    public void setAdnName(String adnName) {
        this.title = adnName;
    }

    /**
     * Reads adNetworkSlotId, the same field that setAdNetworkSlotId writes.
     */
    public String getAdnSlotId() {
        return adNetworkSlotId;
    }

    public void setAdnSlotId(String adnSlotId) {
        this.adNetworkSlotId = adnSlotId;
    }

    /**
     * Reads adSlotType, the same field returned by getAdSlotType and written by setSlotType.
     */
    public int getSlotType() {
        return adSlotType;
    }

    public void setSlotType(int slotType) {
        this.adSlotType = slotType;
    }

    public int getLoadSort() {
        return loadSort;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSlotName() {
        return slotName;
    }

    public int getShowSort() {
        return showSort;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public boolean isCustomAdn() {
        return customAdn;
    }

    // The ad source's second sort priority, load type, price as the server sent it, style, custom network settings, and
    // whether it shares the slot's first place.
    public int subPriority;
    public int loadType;
    public String ecpm;
    public int adStyle;
    public com.bytedance.msdk.api.common.AdLoadParams customConfig;
    public boolean shareFirstSlot;

    public void setPriority(int priority) {
        this.requestPriority = priority;
    }

    public int getSubPriority() {
        return subPriority;
    }

    public void setSubPriority(int subPriority) {
        this.subPriority = subPriority;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /**
     * Parses the ecpm string on every call. Null, empty or non-numeric text gives 0, so "12.5"
     * returns 12.5 and "abc" returns 0.
     */
    public double getEcpm() {
        try {
            return TextUtils.isEmpty(ecpm) ? 0 : Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stored exactly as given; the text is only checked when getEcpm parses it.
     */
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public com.bytedance.msdk.api.common.AdLoadParams getCustomConfig() {
        return customConfig;
    }

    public void setCustomConfig(com.bytedance.msdk.api.common.AdLoadParams customConfig) {
        this.customConfig = customConfig;
    }

    public boolean isShareFirstSlot() {
        return shareFirstSlot;
    }
}
