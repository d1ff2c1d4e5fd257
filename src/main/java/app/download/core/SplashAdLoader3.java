/*
 * Loads a splash-screen ad through KsAdSDK for the configured ad unit and hands the resulting view
 * to the caller's listener, reporting each stage to AnalyticsEvents under sceneKey. bind first
 * checks that the SDK is initialized and that the ad unit id parses to a nonzero long; either
 * failure goes straight to the listener's onError. A successful load builds the splash view,
 * stores it in splashView, wraps it in a ViewContainer and passes it to the listener's event
 * listener as an AdInfo. Later click, skip, end and show-error events from the view are relayed to
 * the same listener.
 */
package app.download.core;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdLoader3 extends AdTemplate2 {
    public View splashView;
    public final String sceneKey;

    /**
     * sceneKey is checked for null and is used as the analytics key for every event this loader
     * reports.
     */
    public SplashAdLoader3(@Nullable Context context, @Nullable AdConfig2.AdConfigItem config, @NotNull String sceneKey) {
        super(context, config);
        KotlinChecks.checkArgumentNotNull(sceneKey, StringHelper.getString(StringHelper.getString("")));
        this.sceneKey = sceneKey;
    }

    @Override
    public void bind(@NotNull AdTemplate2.Listener listener, int timeoutMillis) {
        KotlinChecks.checkArgumentNotNull(listener, StringHelper.getString(StringHelper.getString("")));
        // When the SDK is not ready, initialization is started with the cached config, but this
        // request is not queued and fails at once.
        if (!KsAdSdkInitializer.getInstance().isInitialized()) {
            KsAdSdkInitializer rewardManager = KsAdSdkInitializer.getInstance();
            rewardManager.init(AdConfigManager.getCachedConfig());
            ((CallbackAdapter) listener).onError(StringHelper.getString(StringHelper.getString("")));
            return;
        }

        // A missing or malformed ad unit id leaves posId at 0
        long posId = 0L;
        try {
            String adUnitId = config.adUnitId;
            posId = java.lang.Long.parseLong(adUnitId);
        } catch (Exception unused) {
        }

        // For example, an adUnitId of null or "abc" fails parsing and leaves 0, a null config does
        // the same, and a literal "0" also lands here. All of these report onError without
        // contacting the SDK.
        if (posId == 0L) {
            ((CallbackAdapter) listener).onError(StringHelper.getString(StringHelper.getString("")));
            return;
        }

        KsScene scene = new KsScene.Builder(posId)
                .build();

        String eventKey = this.sceneKey;
        String mName = AdType.KUAISHOU.mName;
        String adUnitId1 = config.adUnitId;
        // The request event is recorded before loading, so request counts include loads that later
        // fail.
        AnalyticsEvents.reportRequest(eventKey, mName);

        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            // On load failure, a load-fail event is reported. errorCode and msg are then formatted
            // with Locale.US, so the digits do not vary with the device locale, and the text is
            // passed to onError.
            @Override
            public void onError(int errorCode, @NotNull String msg) {
                KotlinChecks.checkArgumentNotNull(msg, StringHelper.getString(StringHelper.getString("")));
                DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + errorCode + StringHelper.getString(StringHelper.getString("")) + msg);
                String failedSceneKey = sceneKey;
                String.valueOf(errorCode);
                AnalyticsEvents.reportLoadFail(failedSceneKey, AdType.KUAISHOU.mName);
                Locale locale = Locale.US;
                KotlinChecks.checkStateNotNull(locale, StringHelper.getString(StringHelper.getString("")));
                String errorMsg = String.format(locale, StringHelper.getString(StringHelper.getString("")),
                        Arrays.copyOf(new Object[]{errorCode, msg}, 2));
                KotlinChecks.checkStateNotNull(errorMsg, StringHelper.getString(StringHelper.getString("")));
                ((CallbackAdapter) listener).onError(errorMsg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                // A success callback that carries no ad is handled the same way as a load error.
                if (ad == null) {
                    StringHelper.getString(StringHelper.getString(""));
                    AnalyticsEvents.reportLoadFail(sceneKey, AdType.KUAISHOU.mName);
                    DebugLog2.log(StringHelper.getString(StringHelper.getString("")));
                    ((CallbackAdapter) listener).onError(StringHelper.getString(StringHelper.getString("")));
                } else {
                    // The view is kept in splashView, and events from it are relayed through the
                    // interaction listener below.
                    splashView = ad.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdShowStart() {
                            // Show start is only reported and logged; the listener hears nothing
                            // until a click, an error or the end of the ad.
                            AnalyticsEvents.reportShow(sceneKey, AdType.KUAISHOU.mName);
                            DebugLog2.log(StringHelper.getString(StringHelper.getString("")));
                        }

                        @Override
                        public void onAdShowError(int i, @NotNull String msg) {
                            KotlinChecks.checkArgumentNotNull(msg, StringHelper.getString(StringHelper.getString("")));
                            DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + i + StringHelper.getString(StringHelper.getString("")) + msg);

                            AdTemplate2.Listener adLoadListener = listener;
                            Locale locale = Locale.US;
                            KotlinChecks.checkStateNotNull(locale, StringHelper.getString(StringHelper.getString("")));
                            String format = StringHelper.getString(StringHelper.getString(""));
                            Object[] args = Arrays.copyOf(new Object[]{i, msg}, 2);
                            String result = String.format(locale, format, args);
                            KotlinChecks.checkStateNotNull(result, StringHelper.getString(StringHelper.getString("")));
                            ((CallbackAdapter) adLoadListener).onError(result);
                        }

                        @Override
                        public void onAdClicked() {
                            AnalyticsEvents.reportClick(sceneKey, AdType.KUAISHOU.mName);
                            ((CallbackAdapter) listener).onAdClicked();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                        }

                        // A natural end and a skip each report their own analytics event, but both
                        // reach the listener as the same onAdClosed.
                        @Override
                        public void onAdShowEnd() {
                            AnalyticsEvents.reportShowEnd(sceneKey, AdType.KUAISHOU.mName);
                            ((CallbackAdapter) listener).onAdClosed();
                        }

                        @Override
                        public void onSkippedAd() {
                            AnalyticsEvents.reportSkip(sceneKey, AdType.KUAISHOU.mName);
                            ((CallbackAdapter) listener).onAdClosed();
                        }
                    });

                    // The loaded event is reported only after getView returns. The view reaches
                    // the caller inside an AdInfo through the CallbackAdapter's eventListener, not
                    // through the listener itself.
                    AnalyticsEvents.reportLoaded(sceneKey, AdType.KUAISHOU.mName);
                    ViewContainer viewContainer = new ViewContainer(splashView, listener);
                    AdEventListener container = ((CallbackAdapter) listener).eventListener;
                    container.onAdLoaded(new AdInfo(viewContainer));
                }
            }
        });
    }
}
