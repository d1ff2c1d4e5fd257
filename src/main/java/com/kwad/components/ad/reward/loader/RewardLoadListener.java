/*
 * Turns the load result for one reward request into callbacks. onSuccess filters the returned
 * templates through RewardAdLoader, wraps the whole result in one KsRewardVideoAdControl and
 * announces it on the UI thread. Ads that need a video cache are delivered once caching ends, and
 * the rest are delivered at once. Empty data, and a cache failure with fallback off, both go
 * through onError, which reports the failure and then calls the callback on the UI thread. scene,
 * callback and startTime are fixed at construction and shared by every anonymous task.
 */
package com.kwad.components.ad.reward.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.cache.VideoCacheHelper;
import com.kwad.components.ad.cache.VideoCacheListener;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.components.ad.reward.monitor.RewardCacheMonitor;
import com.kwad.components.ad.reward.monitor.RewardLoadMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.plugin.api.component.PluginComponent;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.AdStateSource;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

public final class RewardLoadListener extends AdLoadListener {
   private final SceneImpl scene;
   private final RewardLoadCallback callback;
   /**
    * Elapsed-realtime timestamp taken in RewardAdLoader.loadRewardAd, used to measure load time in
    * the monitor reports.
    */
   private final long startTime;

   public RewardLoadListener(SceneImpl scene, RewardLoadCallback callback, long startTime) {
      this.scene = scene;
      this.callback = callback;
      this.startTime = startTime;
   }

   @Override
   public final void onSuccess(@NonNull AdResultData resultData, boolean fromCache) {
      RewardLoadMonitor.reportResponse(true, this.scene.posId);
      List<AdTemplate> proceedTemplates = resultData.getProceedTemplateList();
      final List templates = RewardAdLoader.filterTemplates(this.scene, proceedTemplates);
      if(templates.isEmpty()) {
         // With nothing left after filtering, the request fails with EMPTY_DATA, using the
         // server's test message when one is present; onError below skips the RewardMonitor
         // error-code report for this code.
         this.onError(ErrorCode.EMPTY_DATA.errorCode, TextUtils.isEmpty(resultData.testErrorMsg)?ErrorCode.EMPTY_DATA.msg:resultData.testErrorMsg);
         AdStateSource.markState(StringHelper.getString(""), StringHelper.getString(""));
      } else {
         final AdVideoPreCacheConfig preCacheConfig = AdResultData.obtainVideoPreCacheConfig(resultData, AppConfigManager.getDefaultVideoPreCacheConfig());
         ArrayList rewardAds = new ArrayList();
         final AdTemplate firstTemplate = (AdTemplate)templates.get(0);
         // One control is built from the whole result, so rewardAds has exactly one element: with
         // three filtered templates the reports below count 3, while the loaded-ads callback gets
         // a list of size 1.
         rewardAds.add(new KsRewardVideoAdControl(resultData));
         RewardCacheMonitor.onAdLoaded(firstTemplate, fromCache, preCacheConfig);
         RewardLoadMonitor.reportDataLoaded(true, (AdTemplate)templates.get(0), templates.size(), this.startTime);
         SceneReporter.reportScene(this.scene, templates.size());
         final ArrayList loadedAds = rewardAds;
         IoUtils.runOnUiThread(new ScheduledTask() {
            @Override
            public final void doTask() {
               // The two steps sit in separate try blocks, so a throw from the loaded-ads callback
               // does not skip the reflective call that passes the ad count.
               try {
                  KsAdLoadManager.getInstance().addLoadedAds(loadedAds);
                  callback.onRewardAdsLoaded(firstTemplate, loadedAds);
               } catch (Throwable e) {
               }

               try {
                  ReflectUtils.callMethod(callback, StringHelper.getString(""), new Object[]{Integer.valueOf(loadedAds.size())});
               } catch (Throwable e) {
               }

            }
         });

         try {
            if(ComponentsManager.get(PluginComponent.class) != null) {
               ComponentsManager.get(PluginComponent.class);
               templates.get(0);
               AdInfoHelper.getAdInfo((AdTemplate)templates.get(0));
            }
         } catch (Exception e) {
         }

         final ArrayList readyAds = new ArrayList();
         RewardLoadMonitor.reportCacheStart(true, firstTemplate);
         final boolean cacheFallbackEnabled = AppConfigManager.isCacheFailFallbackEnabled();
         boolean deliveredDirectly = false;
         Iterator iterator = rewardAds.iterator();

         // Ads that need no video cache are added to readyAds and delivered at once; the others
         // are delivered from their cache listener when caching finishes.
         while(true) {
            if(!iterator.hasNext()) {
               Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
               // deliveredDirectly is false here, so readyAds can be non-empty only if a cache
               // listener already ran onCacheSuccess before the loop ended; otherwise, with
               // fallback off, the load fails with VIDEO_CACHE_FAILED and returns before
               // reportLoadFinished.
               if(!cacheFallbackEnabled && !deliveredDirectly && readyAds.isEmpty()) {
                  ErrorCode error = ErrorCode.VIDEO_CACHE_FAILED;
                  this.onError(error.errorCode, error.msg);
                  AdStateSource.markState(StringHelper.getString(""), StringHelper.getString(""));
                  return;
               }

               break;
            }

            final KsRewardVideoAdControl adControl = (KsRewardVideoAdControl) iterator.next();
            AdTemplate adTemplate = adControl.getAdTemplate();
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            if(!adTemplate.isNativeRewardPreview && !AdTemplateChecker.needsNoVideoCache(adInfo) && !AdTemplateChecker.isNonVideoMaterial(adInfo)) {
               // Deliver once the video is cached; on failure fall back to the uncached ads if allowed
               VideoCacheHelper.cacheVideo(adTemplate, true, preCacheConfig, new VideoCacheListener() {
                  // Per-listener flag that keeps onCacheFailed from delivering the fallback list
                  // after this listener has already delivered on success.
                  private boolean adsDelivered;

                  @Override
                  public final void onCacheSuccess() {
                     Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                     // readyAds is one list shared by every cache listener and the direct path, so
                     // each delivery passes the same list object, grown by one ad.
                     readyAds.add((KsRewardVideoAd) adControl);
                     RewardAdLoader.dispatchLoadSuccess(firstTemplate, callback, readyAds);
                     adsDelivered = true;
                  }

                  @Override
                  public final void onCacheFailed() {
                     // With fallback on, a cache failure still delivers loadedAds, the uncached
                     // ads; with it off, nothing is delivered from here.
                     if(cacheFallbackEnabled && !adsDelivered) {
                        RewardAdLoader.dispatchLoadSuccess(firstTemplate, callback, loadedAds);
                     }

                  }
               });
            } else {
               readyAds.add((KsRewardVideoAd)adControl);
               RewardAdLoader.dispatchLoadSuccess(firstTemplate, this.callback, readyAds);
               deliveredDirectly = true;
            }
         }

         // Reached whenever the loop ends without returning, which can be before any caching it
         // started has finished.
         RewardLoadMonitor.reportLoadFinished(true, (AdTemplate)templates.get(0), templates.size(), this.startTime);
      }
   }

   @Override
   public final void onError(final int errorCode, final String errorMsg) {
      RewardLoadMonitor.reportLoadFailed(true, errorCode, errorMsg, this.scene.getPosId());
      // Every failure is reported to RewardLoadMonitor, but the error-code report skips EMPTY_DATA
      // and UNREPORTED_ERROR.
      if(errorCode != ErrorCode.EMPTY_DATA.errorCode && errorCode != ErrorCode.UNREPORTED_ERROR.errorCode) {
         RewardMonitor.reportErrorCode(true, errorCode);
      }

      IoUtils.runOnUiThread(new ScheduledTask() {
         @Override
         public final void doTask() {
            Logger2.d(StringHelper.getString(""), StringHelper.getString("") + String.format(StringHelper.getString(""), new Object[]{Integer.valueOf(errorCode), errorMsg}));
            // The callback is invoked from a task given to IoUtils.runOnUiThread, as is the
            // loaded-ads callback in onSuccess.
            callback.onError(errorCode, errorMsg);
         }
      });
   }
}
