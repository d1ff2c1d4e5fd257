/*
 * Starts a reward-ad load and shapes its results. loadRewardAd turns the public scene into a
 * SceneImpl, reports the start, and hands KsAdLoadManager a request whose RewardLoadListener
 * carries the caller's callback and start time. That listener later runs the response through
 * filterRewardTemplates and delivers ready ads through notifyLoadSuccess, which runs the callback
 * on the UI thread. filterTemplates and dispatchLoadSuccess are raw-typed pass-throughs that the
 * listener calls.
 */
package com.kwad.components.ad.reward.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.reward.monitor.RewardLoadMonitor;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.util.StackChecker;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.AdStateSource;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

public final class RewardAdLoader {
   /**
    * Returns a new list, never the input list; null entries are skipped, and an empty input
    * returns at once with an empty list.
    */
   @NonNull
   public static List<AdTemplate> filterRewardTemplates(SceneImpl scene, List<AdTemplate> templates) {
      ArrayList<AdTemplate> result = new ArrayList<>();
      if(templates.isEmpty()) {
         return result;
      } else {
         Iterator<AdTemplate> iterator = templates.iterator();

         while(iterator.hasNext()) {
            AdTemplate template = iterator.next();
            if(template != null) {
               // A template's own scene is kept, and the request scene only fills in a missing
               // one.
               if(template.mAdScene == null) {
                  template.mAdScene = scene;
               }

               AdInfo info = AdInfoHelper.getAdInfo(template);
               int materialType = AdTemplateChecker.getMaterialType(info);
               // A template is kept if it is a native preview, needs no video cache, is material
               // type 1 with a non-empty material URL, or is non-video material; any other
               // template is dropped, so a list made only of such templates yields an empty
               // result.
               if(template.isNativeRewardPreview || AdTemplateChecker.needsNoVideoCache(info) || 1 == materialType && !TextUtils.isEmpty(AdTemplateChecker.getMaterialUrl(info)) || AdTemplateChecker.isNonVideoMaterial(info)) {
                  result.add(template);
               }
            }
         }

         return result;
      }
   }

   public static void loadRewardAd(KsScene ksScene, @NonNull final RewardLoadCallback callback) {
      // Monotonic clock, so the load durations that the listener later reports from this value are
      // not affected by wall-clock changes.
      final long startTime = SystemClock.elapsedRealtime();
      final SceneImpl scene = SceneImpl.covert(ksScene);
      SceneReporter.reportSceneBasic(scene);
      RewardLoadMonitor.reportLoadStart(true, scene.getPosId());
      boolean stackDetected = StackChecker.getInstance().reportDetection(scene, StringHelper.getString(""));
      // Set on the scene before the ImpInfo below is built from it.
      scene.setAdStyle(2);
      KsAdLoadManager.getInstance().loadAd((new AdRequestModel.Builder()).setImpInfo(new ImpInfo(scene)).setStackDetected(stackDetected).setRequestStartListener(new RequestStartListener() {
         @Override
         @WorkerThread
         public final void onRequestStart() {
            RewardLoadMonitor.reportRequestStart(true, scene.posId);
         }
      }).setAdLoadListener(new RewardLoadListener(scene, callback, startTime)).build());
   }

   public static void notifyLoadSuccess(final AdTemplate template, final RewardLoadCallback callback, final List<KsRewardVideoAd> rewardAds) {
      // The callback runs inside a task given to IoUtils.postOnUiThread, and the list is passed as
      // given, so ads the listener later appends to the same list are visible through it.
      IoUtils.postOnUiThread(new ScheduledTask() {
         @Override
         public final void doTask() {
            AdStateSource.markState(StringHelper.getString(""), StringHelper.getString(""));
            callback.onRewardAdsReady(template, rewardAds);
         }
      });
   }

   public static List filterTemplates(SceneImpl scene, List templates) {
      return filterRewardTemplates(scene, templates);
   }

   public static void dispatchLoadSuccess(AdTemplate template, RewardLoadCallback callback, List rewardAds) {
      notifyLoadSuccess(template, callback, rewardAds);
   }
}
