/*
 * Loads banner ads through the shared ad load manager and reports the result to a BannerAdListener
 * on the UI thread. loadBannerAd first checks that the SDK initialized, then sets the ad count and
 * style on the scene, reports it, and sends the request. On success, the returned templates are
 * filtered to those of material type 1 or image ads. The result data is wrapped in a BannerAdImpl.
 * Image ads notify the listener at once; others first pre-cache their video. Errors, including an
 * empty filtered list, are sent to the listener's onError.
 */
package com.kwad.components.ad.banner;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.cache.VideoCacheHelper;
import com.kwad.components.ad.cache.VideoCacheListener;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.util.StackChecker;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.SdkInitState;
import com.kwad.sdk.utils.AdStateSource;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public final class BannerAdLoader {
    /**
     * The scene from the most recent loadBannerAd call that passed the init check; each such call
     * overwrites it.
     */
    public static KsScene scene;

    /**
     * Returns a new list and leaves the input list as it is, but it does change its templates.
     * Null entries are skipped, and a template with no scene gets sceneImpl. Example: [type-1
     * template, null, non-image template of another type] gives a one-element list.
     */
    @NonNull
    public static List<AdTemplate> filterValidTemplates(SceneImpl sceneImpl, List<AdTemplate> list) {
        ArrayList arrayList = new ArrayList();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                // An existing scene is kept; only a missing one is filled in.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
                if (1 == AdTemplateChecker.getMaterialType(adInfo) || AdTemplateChecker.isImageAd(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    /**
     * Posts to the UI thread, so the listener runs there even when called from a network or cache
     * callback.
     */
    public static void notifyBannerLoaded(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        IoUtils.postOnUiThread(new ScheduledTask() {
            @Override
            public final void doTask() {
                AdStateSource.trace(StringHelper.getString(""), StringHelper.getString(""));
                bannerAdListener.onBannerAdLoad(ksBannerAd);
            }
        });
    }

    public static void notifyBannerLoadedWithTemplate(final AdTemplate adTemplate, final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        notifyBannerLoaded(bannerAdListener, ksBannerAd);
    }

    public static List getValidTemplates(SceneImpl sceneImpl, List list) {
        return filterValidTemplates(sceneImpl, list);
    }

    public static void loadBannerAd(KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener bannerAdListener) {
        // If the SDK did not initialize, the DATA_EMPTY code is reported on the UI thread and
        // nothing is requested, so the scene field keeps its old value.
        if (!SdkInitState.getInstance().isInitSuccess()) {
            Logger2.e(StringHelper.getString(""), StringHelper.getString(""));
            IoUtils.runOnUiThread(new ScheduledTask() {
                @Override
                public final void doTask() {
                    bannerAdListener.onError(ErrorCode.DATA_EMPTY.errorCode, ErrorCode.DATA_EMPTY.msg + StringHelper.getString(""));
                }
            });
            return;
        }
        // Replaces whatever ad count the caller set with the configured load count.
        ksScene.setAdNum(AppConfigManager.getAdLoadNum());
        scene = ksScene;
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneBasic(covert);
        // The stack-detection result is passed to the request so it travels with it.
        boolean reportDetection = StackChecker.getInstance().reportDetection(covert, StringHelper.getString(""));
        // Style 5 is set on the converted scene before it is wrapped in ImpInfo for the request.
        covert.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(covert)).setStackDetected(reportDetection).setRequestStartListener(new RequestStartListener() {
            @Override
            @WorkerThread
            public final void onRequestStart() {
            }
        }).setAdLoadListener(new AdLoadListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                List validTemplates = getValidTemplates(covert, adTemplateList);
                // After filtering, no templates left counts as DATA_EMPTY. testErrorMsg is used as
                // the message when it is non-empty, otherwise the standard DATA_EMPTY text.
                if (validTemplates.isEmpty()) {
                    onError(ErrorCode.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    AdStateSource.trace(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                }
                // The pre-cache settings come from the response combined with the app-level
                // pre-cache config.
                final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, AppConfigManager.getVideoPreCacheConfig());
                final AdTemplate adTemplate2 = (AdTemplate) validTemplates.get(0);
                new BannerAdImpl(adResultData);
                SceneReporter.reportScene(covert, validTemplates.size());
                BannerAdImpl bannerAd = new BannerAdImpl(adResultData);
                final KsBannerAd ksBannerAd = bannerAd;
                AppConfigManager.checkBannerConfig();
                AdTemplate adTemplate = bannerAd.getAdTemplate();
                // The image check uses the template held by the BannerAdImpl. Image ads need no
                // video cache, so they are reported at once.
                if (AdTemplateChecker.isImageAd(AdInfoHelper.getAdInfo(adTemplate))) {
                    notifyBannerLoadedWithTemplate(adTemplate2, bannerAdListener, bannerAd);
                } else {
                    VideoCacheHelper.cacheVideo(adTemplate, true, obtainVideoPreCacheConfig, new VideoCacheListener() {
                        // A failed cache still reports the ad as loaded, so a caching failure
                        // never turns into a load error.
                        @Override
                        public final void onCacheFailed() {
                            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                            notifyBannerLoadedWithTemplate(adTemplate2, bannerAdListener, ksBannerAd);
                        }

                        @Override
                        public final void onCacheSuccess() {
                            notifyBannerLoadedWithTemplate(adTemplate2, bannerAdListener, ksBannerAd);
                        }
                    });
                }
                Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            }

            @Override
            public final void onError(final int code, final String msg) {
                if (code != ErrorCode.DATA_EMPTY.errorCode) {
                    ErrorCode networkError = ErrorCode.NETWORK_ERROR;
                }
                IoUtils.runOnUiThread(new ScheduledTask() {
                    @Override
                    public final void doTask() {
                        Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), Integer.valueOf(code), msg)).toString());
                        bannerAdListener.onError(code, msg);
                    }
                });
            }
        }).build());
    }
}
