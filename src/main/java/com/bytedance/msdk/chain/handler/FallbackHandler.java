/*
 * Blocks reward-type requests whose cached entry for the slot cannot be used, and passes every
 * other request along the chain. An expired pair outside no-fill mode fails with 840042, carrying
 * the elapsed time and the cached value. A failed pair check fails with 840041, carrying the
 * pair's strings. Each failure is reported with its code before onLoadFailed, and the chain is not
 * continued.
 */
package com.bytedance.msdk.chain.handler;

import android.util.Pair;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.BidAdInfo;
import com.bytedance.msdk.api.error.CacheMissError;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.cache.AdCacheManager;
import com.bytedance.msdk.core.cache.CacheEntry;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.util.Logger2;

import app.download.core.StringHelper;

public class FallbackHandler implements Handler2 {
  @Override
  public void skip(Chain chain) {
    chain.proceed((String) null);
  }

  @Override
  public void handle(Chain chain) {
    AdLoadController loadController = chain.getController();
    String slotId = loadController.getAdSlotValue().getSlotId();
    AdSlotConfig requestInfo = loadController.getAdRequest();
    // A null request config or a non-reward request skips every cache check.
    if (requestInfo != null && requestInfo.isRewardType()) {
      if (AdCacheManager.getInstance().tryCachedPair(String.valueOf(slotId))) {
        // A fresh entry, or an expired one in no-fill mode, falls through to proceed.
        if (AdCacheManager.getInstance().isExpired(String.valueOf(slotId)) && !loadController.isNoFill()) {
          Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
          CacheEntry cacheEntry = AdCacheManager.getInstance().getCacheItem(String.valueOf(slotId));
          AdError2 adError = new BidAdInfo(840042, AdError2.getErrorMessage(840042), AdCacheManager.getInstance().getElapsedTime(slotId) + "", cacheEntry != null ? cacheEntry.getValue() : "");
          reportResult(loadController, adError.code);
          loadController.onLoadFailed(adError);
          return;
        }
      } else {
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
        Pair cachePair = AdCacheManager.getInstance().getPair(slotId);
        // The pair's second string is passed before its first; a null pair gives two empty
        // strings.
        AdError2 adError = new CacheMissError(840041, AdError2.getErrorMessage(840041), cachePair != null ? (String) cachePair.second : "", cachePair != null ? (String) cachePair.first : "");
        reportResult(loadController, adError.code);
        loadController.onLoadFailed(adError);
        return;
      }
    }
    chain.proceed(chain.getController());
  }

  /**
   * Counts as success unless no-fill is set, and is sent with no extra info.
   */
  private void reportResult(AdLoadController loadController, int errorCode) {
    boolean isLoadSucc = !loadController.isNoFill();
    String waterFallType = loadController.getStrategy().type;
    AdEventReporter.reportAdRequest(loadController.getAdSlotValue(), null, isLoadSucc, waterFallType, errorCode, null);
  }
}
