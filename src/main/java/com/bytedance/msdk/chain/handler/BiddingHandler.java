/*
 * Decides whether a request can be served from ads that PreloadManager already holds, and
 * otherwise passes it to the next handler in the chain. handle checks the slot, tryUsePreloadedAds
 * moves cached loads into the controller, and handleBidding then chooses an outcome from the
 * preload status. Each outcome is stored in resultState and copied into the controller's sort
 * index before completeLoad. The reload path completes later, through handleLoadResult.
 */
package com.bytedance.msdk.chain.handler;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.core.preload.Loader;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.loader.LoadDispatcher;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;

import app.download.core.StringHelper;

public class BiddingHandler implements Handler2 {
  /**
   * Outcome code, 0 until first set: 1 to 4 when handleBidding completes directly, 5 to 9 from a
   * reload result.
   */
  public int resultState = 0;

  /**
   * Highest total price among this slot's config items whose isAdTypeZero is true, or 0 when there
   * is no config or no such item; for example, totals 1.5 and 3.0 give 3.0.
   */
  private double getMaxBidPrice(String slotId, int adType) {
    AdSlotConfig slotConfig = AdConfigManager.getInstance().getConfig(slotId, adType, 102);
    double maxBidPrice = 0d;
    if (slotConfig == null) {
      return maxBidPrice;
    }
    List<AdInfo2> itemList = slotConfig.getItemList();
    for (AdInfo2 item : itemList) {
      if (!item.isAdTypeZero()) continue;
      if (item.getTotalPrice() > maxBidPrice) {
        maxBidPrice = item.getTotalPrice();
      }
    }
    return maxBidPrice;
  }

  private void handleBidding(AdSlot2 adnSlot, String scenarioId, AdSlotConfig requestInfo, AdLoadController loadController) {
    // Load and extra params of the slot stored earlier for this scenario are copied onto the new
    // slot before the new slot replaces it.
    AdSlot2 internalSlot = PreloadManager.getInstance().getAdSlot(scenarioId);
    if (internalSlot != null) {
      adnSlot.setLoadParams(internalSlot.getLoadParams());
      adnSlot.setExtraParams(internalSlot.getExtraParams());
    }
    PreloadManager.getInstance().putAdSlot(scenarioId, adnSlot);
    AdEventReporter.reportAdRequest(loadController.getAdSlotValue(), requestInfo.getExtraInfo(), !loadController.isNoFill(), loadController.getStrategy().type, 0, null);
    LoadDispatcher.dispatch(loadController, null, false);
    Loader loader = PreloadManager.getInstance().getLoader(scenarioId);
    if (loader != null) {
      // A loader without a controller sets the strategy to null.
      loadController.setStrategy(loader.getLoadController() != null ? loader.getLoadController().getStrategy() : null);
      loadController.addAds(loader.getAds());
    }
    int status = PreloadManager.getInstance().getStatus(scenarioId, adnSlot.getRequestMode());
    // Status 2 completes with state 1, and statuses 3 and 4 may reload; any other status completes
    // without touching the sort index.
    if (status == 2) {
      resultState = 1;
      loadController.setSortIndex(resultState);
      loadController.completeLoad();
      return;
    } else if (status == 3 || status == 4) {
      // A preload flag of 1 completes with state 2 and no reload.
      if (adnSlot.getPreloadFlag() == 1) {
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
        resultState = 2;
        loadController.setSortIndex(resultState);
        loadController.completeLoad();
        return;
      }

      // A stored time of -1 skips the interval check; for example, loaded at 1000, now 1800 and a
      // minimum of 1000 give 800 elapsed, so it completes with state 3.
      long loadTimeMs = PreloadManager.readLoadTime(scenarioId);
      long currentTime = System.currentTimeMillis();
      long loadExceed = currentTime - loadTimeMs;
      // the last load is still within the minimum interval
      if (loadTimeMs != -1 && loadExceed < requestInfo.getMinInterval()) {
        Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(loadExceed).append(StringHelper.getString("")).append(requestInfo.getMinInterval()).toString());
        resultState = 3;
        loadController.setSortIndex(resultState);
        loadController.completeLoad();
        return;
      }

      List<AdEventCallback> adArrayList = loadController.collectSortedAds();
      AdEventCallback sortedTopAd = adArrayList != null && adArrayList.size() > 0 ? adArrayList.get(0) : null;
      double maxBidPrice = getMaxBidPrice(scenarioId, adnSlot.getAdType());
      // load again only when the current top ad is priced below the best configured price
      if (sortedTopAd != null && !sortedTopAd.isBidding() && sortedTopAd.getPrice() < maxBidPrice) {
        // status and maxBidPrice are captured so the callback judges the new result against the
        // same price; completion is left to handleLoadResult.
        PreloadManager.getInstance().loadAd(loadController.getContext(), scenarioId, status, adnSlot, sortedTopAd, new PreloadManager.LoadCallback() {
          @Override
          public void onLoaded(String scenarioId, boolean result, int errorCode, List<AdEventCallback> ads) {
            BiddingHandler.handleLoadResult(BiddingHandler.this, scenarioId, result, errorCode, ads, status, maxBidPrice, loadController);
          }
        });
        return;
      }
      Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
      // Reached with no top ad, a bidding top ad, or a top price at or above the maximum.
      resultState = 4;
      loadController.setSortIndex(resultState);
      loadController.completeLoad();
      return;
    } else {
      Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(status)));
      loadController.completeLoad();
    }
  }

  public static void handleLoadResult(BiddingHandler handler, String scenarioId, boolean result, int errorCode, List ads, int status, double initMaxBidPrice, AdLoadController loadController) {
    handler.handleLoadResult(scenarioId, result, errorCode, ads, status, initMaxBidPrice, loadController);
  }

  /**
   * Failure with 10003 gives 9 and 10086 gives 8. Success with status 4 gives 6 if the new top
   * ad's price reaches initMaxBidPrice, else 7 (2.0 against 2.5 gives 7), and success with status
   * 3 gives 5. Other cases keep the previous resultState, and the ads are added and the load
   * completed either way.
   */
  private void handleLoadResult(String scenarioId, boolean result, int errorCode, List<AdEventCallback> ads, int status, double initMaxBidPrice, AdLoadController loadController) {
    if (!result) {
      if (errorCode == 10003) {
        resultState = 9;
      } else if (errorCode == 10086) {
        resultState = 8;
      }
    } else {
      if (status == 4) {
        AdEventCallback sortedTopAd = ads != null && ads.size() > 0 ? ads.get(0) : null;
        if (sortedTopAd != null && sortedTopAd.getPrice() >= initMaxBidPrice) {
          resultState = 6;
        } else {
          resultState = 7;
        }
      } else if (status == 3) {
        resultState = 5;
      }
    }
    loadController.setSortIndex(resultState);
    loadController.addAds(ads);
    Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
    loadController.completeLoad();
  }

  /**
   * True only when finishLoad reports a fill, cached loads exist, and the controller afterwards
   * holds at least one primary, secondary or priority ad; each cached ad is added in its own
   * one-element list.
   */
  private boolean tryUsePreloadedAds(String scenarioId, AdSlot2 adSlot2, AdLoadController loadController) {
    AdSlotConfig requestInfo = loadController.getAdRequest();
    List<AdEventCallback> sortedAds = null;
    boolean filled = PreloadManager.getInstance().finishLoad(scenarioId, adSlot2, requestInfo != null ? requestInfo.getExtraInfo() : null);
    if (filled) {
      List<AdLoadInfo> bidCache = PreloadManager.getInstance().drainLoads(scenarioId);
      if (bidCache != null && bidCache.size() > 0) {
        for (AdLoadInfo cache : bidCache) {
          sortedAds = new ArrayList<>();
          sortedAds.add(cache.ad);
          loadController.addAds(sortedAds);
        }
        if (loadController.getPrimaryAds().size() > 0 || loadController.getSecondaryAds().size() > 0 || loadController.getPriorityAds().size() > 0) {
          Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrl(scenarioId) + StringHelper.getString(""));
          return true;
        }
      }
    }
    Logger2.logInfo(
          StringHelper.getString(""),
          UrlBuilder.buildUrl(scenarioId) + StringHelper.getString(""));
    return false;
  }

  @Override
  public void handle(Chain chain) {
    String slotId = chain.getController().getAdRequest().getSlotId();
    AdSlot2 adSlot = chain.getController().getAdSlotValue();
    boolean noFill = chain.getController().isNoFill();
    if (PreloadManager.getInstance().isLoadable(slotId, adSlot.getRequestMode())) {
      boolean noTimestamp = PreloadManager.getInstance().getLoadTimestamp(slotId) == null;
      // tryUsePreloadedAds adds ads to the controller, so the short-circuit keeps it from running
      // in no-fill mode or without a load timestamp; on success the chain stops here.
      if (!noFill && !noTimestamp && tryUsePreloadedAds(slotId, adSlot, chain.getController())) {
        chain.getController().setBidding(true);
        handleBidding(adSlot, slotId, chain.getController().getAdRequest(), chain.getController());
        return;
      } else {
        PreloadManager.getInstance().putAdSlot(slotId, adSlot);
      }
    }
    chain.proceed(chain.getController());
  }

  @Override
  public void skip(Chain chain) {
    // The cast selects the proceed overload that takes a String instead of the controller.
    chain.proceed((String) null);
  }
}
