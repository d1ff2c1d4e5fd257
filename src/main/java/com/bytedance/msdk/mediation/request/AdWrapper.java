/*
 * Holds one network item (adData) along with the request state kept around it, and exposes the
 * item's fields under request-facing names. Most getters read straight from adData and give 0,
 * 0.0, an empty string or null when it is null. The notify methods wrap a listener call in a
 * Runnable for ThreadHelper.postToHandler, and the listener is read and null-checked only when
 * that Runnable runs. The item's ad type separates bidding (1), native (2) and reward (3) items,
 * while show count and bid level drive getReportCode and getBidPrice.
 */
package com.bytedance.msdk.mediation.request;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.PriceInfo;
import com.bytedance.msdk.mediation.listener.AdLoadListener;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.ThreadHelper;

import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdWrapper implements AdRequestItem {
  public AdInfo2 adData;
  /**
   * Stays -1 until setLoadStartTime records a start.
   */
  public long loadStartTime = -1;
  /**
   * Read when each posted task runs, so reassigning it before then redirects the notification, and
   * setting it to null drops it.
   */
  public AdLoadListener callback;
  public boolean ready;
  public int position;
  public String requestId;
  public int adType;
  public String sourceName;
  public int rank;

  /**
   * Only the item and listener are set; position and rank stay 0, ready stays false and the start
   * time stays -1 until their setters run.
   */
  public static AdWrapper create(AdInfo2 adData, AdLoadListener callback) {
    AdWrapper wrapper = new AdWrapper();
    wrapper.adData = adData;
    wrapper.callback = callback;
    return wrapper;
  }

  public int getAdType() {
    return adType;
  }

  public int getPosition() {
    return position;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  /**
   * Returns the item's show count, the value that getReportCode and getBidPrice switch on.
   */
  public int getPlatformType() {
    if (adData != null) {
      return adData.getShowCount();
    }
    return 0;
  }

  public String getAdSlotId() {
    return adData != null ? adData.getAdSource() : "";
  }

  public long getLoadStartTime() {
    return loadStartTime;
  }

  public String getAdUnitId() {
    return adData != null ? adData.getPlatformName() : "";
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setLoadStartTime(long loadStartTime) {
    this.loadStartTime = loadStartTime;
  }

  /**
   * Nothing reaches the listener inside this method, and a listener that is null when the posted
   * task runs is skipped.
   */
  public void notifyFailed(AdError2 adError, AdInfo2 baseAdInfo) {
    ThreadHelper.postToHandler(new Runnable() {
      @Override
      public void run() {
        if (AdWrapper.getCallback(AdWrapper.this) != null) {
          AdWrapper.getCallback(AdWrapper.this).onAdFailed(adError, baseAdInfo);
        }
      }
    });
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  /**
   * The same list reference reaches the listener, so changes made to the list before the task runs
   * are visible there.
   */
  public void notifyLoaded(List<AdEventCallback> ads, AdInfo2 baseAdInfo) {
    ThreadHelper.postToHandler(new Runnable() {
      @Override
      public void run() {
        if (AdWrapper.getCallback(AdWrapper.this) != null) {
          AdWrapper.getCallback(AdWrapper.this).onAdLoaded(ads, baseAdInfo);
        }
      }
    });
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  /**
   * Ad type 1; getEcpm gives 0 for these items.
   */
  @Override
  public boolean isBiddingAd() {
    return adData != null && adData.getAdType() == 1;
  }

  public String getAdnId() {
    return adData != null ? adData.getSlotIdValue() : "";
  }

  public int getAdnTypeCode() {
    return adData != null ? adData.getBidLevel() : 0;
  }

  public int getSlotType() {
    return adData != null ? adData.getRetryCount() : 0;
  }

  public AdInfo2 getAdData() {
    return adData;
  }

  public int getRank() {
    return rank;
  }

  @Override
  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public void setAdType(int adType) {
    this.adType = adType;
  }

  /**
   * Static accessor that the posted tasks use to read the listener field at run time.
   */
  public static AdLoadListener getCallback(AdWrapper wrapper) {
    return wrapper.callback;
  }

  /**
   * Cost value, returned for every ad type, unlike getEcpm, which gives 0 for bidding, native and
   * reward items.
   */
  public double getCpm() {
    return adData != null ? adData.getCostValue() : 0.0;
  }

  public int getAdnCode() {
    return adData != null ? adData.getSortOrder() : 0;
  }

  public int getAdnType() {
    return adData != null ? adData.getResultCode() : 0;
  }

  /**
   * True only when the slot id value equals the string StringHelper returns here.
   */
  public boolean isSpecialAdn() {
    return adData != null && TextUtils.equals(adData.getSlotIdValue(), StringHelper.getString(""));
  }

  public String getAdnName() {
    return adData != null ? adData.getTitle() : "";
  }

  /**
   * Null unless the item is native and carries price info; in that case, the price info's ad
   * object.
   */
  public Object getAdnObject() {
    if (!isNativeAd()) {
      return null;
    }

    PriceInfo vmNativeAd = getAdnData();
    if (vmNativeAd == null) {
      return null;
    }
    return vmNativeAd.getAdObject();
  }

  public boolean isRewardAd() {
    return adData != null && adData.getAdType() == 3;
  }

  /**
   * Show count picks the code and bid level refines it for counts 10, 5 and 7. Count 5 with level
   * 3 gives 20001, and with a level other than 3, 4 or 5 it gives 20005. Count 10 with a level
   * other than 1 or 2 falls out of the switch to 0, as do unlisted counts.
   */
  public int getReportCode() {
    if (adData == null) {
      return 0;
    }
    int bidLevel = adData.getBidLevel();
    switch (adData.getShowCount()) {
      case 3:
        return 20007;
      case 10:
        if (bidLevel == 1) {
          return 20004;
        } else if (bidLevel == 2) {
          return 20003;
        }
        break;
      case 9:
        return 20002;
      case 8:
        return 20003;
      case 5:
        if (bidLevel == 4) {
          return 20005;
        } else if (bidLevel == 5) {
          return 20002;
        } else if (bidLevel == 3) {
          return 20001;
        }
        return 20005;
      case 7:
        if (bidLevel == 6) {
          return 20006;
        } else if (bidLevel == 7) {
          return 20003;
        }
        return 20006;
      case 2:
        return 20004;
      case 1:
        return 20001;
      default:
        break;
    }
    return 0;
  }

  /**
   * Same value as getBiddingType: the ad type that isBiddingAd, isNativeAd and isRewardAd test.
   */
  public int getAdState() {
    return adData != null ? adData.getAdType() : 0;
  }

  public double getFloorPrice() {
    return adData != null ? adData.getPriceValue() : 0.0;
  }

  public int getAdCount() {
    return adData != null ? adData.getTieBreaker() : 0;
  }

  /**
   * True only when the item exists and isAllowedByManager is true.
   */
  public boolean isSupportTemplate() {
    return adData != null && adData.isAllowedByManager();
  }

  public boolean isNativeAd() {
    return adData != null && adData.getAdType() == 2;
  }

  public int getAdnIndex() {
    return adData != null ? adData.getWeight() : 0;
  }

  public void notifyShow() {
    ThreadHelper.postToHandler(new Runnable() {
      @Override
      public void run() {
        if (AdWrapper.getCallback(AdWrapper.this) != null) {
          AdWrapper.getCallback(AdWrapper.this).onAdShow();
        }
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getAdnTag() {
    return adData != null ? adData.getSlotIdValue() : "";
  }

  public String getRequestId() {
    return requestId;
  }

  /**
   * Empty unless the item is native and carries price info.
   */
  public String getAdSourceName() {
    if (!isNativeAd()) {
      return "";
    }
    PriceInfo vmNativeAd = getAdnData();
    if (vmNativeAd == null) {
      return "";
    }
    return vmNativeAd.getSourceName();
  }

  /**
   * Joins a platform name chosen from the slot id value with a suffix chosen from show count and
   * bid level, by branches shaped like getReportCode's. Either part stays empty when nothing
   * matches. The slot id value must be non-null, since hashCode is called on it.
   */
  public String getBidPrice() {
    if (adData == null) return "";
    String bidPrice = "";
    String platformName = "";
    String slotName = adData.getSlotIdValue();
    // match the adn id by hash first, then by value
    int slotIndex = -1;
    switch (slotName.hashCode()) {
      case -1128782217:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 3;
        }
        break;
      case -995541405:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 6;
        }
        break;
      case -902468465:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 7;
        }
        break;
      case -759499589:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 9;
        }
        break;
      case 3432:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 4;
        }
        break;
      case 102199:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 2;
        }
        break;
      case 92668925:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 0;
        }
        break;
      case 93498907:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 1;
        }
        break;
      case 111433589:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 8;
        }
        break;
      case 1126045977:
        if (slotName.equals(StringHelper.getString(""))) {
          slotIndex = 5;
        }
        break;
      default:
        break;
    }
    // Index -1, from an unknown hash or from a hash match whose equals check fails, leaves
    // platformName empty.
    switch (slotIndex) {
      case 0:
        platformName = StringHelper.getString("");
        break;
      case 1:
        platformName = StringHelper.getString("");
        break;
      case 2:
        platformName = StringHelper.getString("");
        break;
      case 3:
        platformName = StringHelper.getString("");
        break;
      case 4:
        platformName = StringHelper.getString("");
        break;
      case 5:
        platformName = StringHelper.getString("");
        break;
      case 6:
        platformName = StringHelper.getString("");
        break;
      case 7:
        platformName = StringHelper.getString("");
        break;
      case 8:
        platformName = StringHelper.getString("");
        break;
      case 9:
        platformName = StringHelper.getString("");
        break;
      default:
        break;
    }

    int bidLevel = adData.getBidLevel();
    // Count 10 with a bid level other than 1 or 2, or an unlisted count, leaves bidPrice empty;
    // counts 5 and 7 always set one.
    switch (adData.getShowCount()) {
      case 3:
        bidPrice = StringHelper.getString("");
        break;
      case 10:
        if (bidLevel == 1) {
          bidPrice = StringHelper.getString("");
        } else if (bidLevel == 2) {
          bidPrice = StringHelper.getString("");
        }
        break;
      case 9:
        bidPrice = StringHelper.getString("");
        break;
      case 8:
        bidPrice = StringHelper.getString("");
        break;
      case 5:
        if (bidLevel == 4) {
          bidPrice = StringHelper.getString("");
        } else if (bidLevel == 5) {
          bidPrice = StringHelper.getString("");
        } else if (bidLevel == 3) {
          bidPrice = StringHelper.getString("");
        } else {
          bidPrice = StringHelper.getString("");
        }
        break;
      case 7:
        if (bidLevel == 6) {
          bidPrice = StringHelper.getString("");
        } else if (bidLevel == 7) {
          bidPrice = StringHelper.getString("");
        } else {
          bidPrice = StringHelper.getString("");
        }
        break;
      case 2:
        bidPrice = StringHelper.getString("");
        break;
      case 1:
        bidPrice = StringHelper.getString("");
        break;
      default:
        break;
    }
    return UiStringHelper.concatStrings(platformName, bidPrice);
  }

  public String getAdnKey() {
    return adData != null ? adData.getQuantity() : "";
  }

  /**
   * Bidding, native and reward items give 0 and other items give their total price; for example,
   * ad type 0 with a total of 4.2 gives 4.2.
   */
  public double getEcpm() {
    return (isNativeAd() || isBiddingAd() || isRewardAd()) ? 0 : (adData != null ? adData.getTotalPrice() : 0.0);
  }

  public PriceInfo getAdnData() {
    return adData != null ? adData.getPriceInfo() : null;
  }

  // The request values the ad network's plug-in asks for, from the network item this request was made for.
  public AdInfo2 getAdInfo() {
    return adData;
  }

  /**
   * Same value as getAdnId and getAdnTag.
   */
  public String getAdnSlotId() {
    return getAdnId();
  }

  public int getAdMode() {
    return adData != null ? adData.getSubAdType() : 0;
  }

  public int getBiddingType() {
    return adData != null ? adData.getAdType() : 0;
  }

  public java.util.Map<String, String> getExtraParams() {
    return adData != null ? adData.getExtras() : null;
  }

  /**
   * Returns null for every wrapper.
   */
  public Object getCustomConfig() {
    return null;
  }
}
