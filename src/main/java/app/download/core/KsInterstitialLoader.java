/*
 * Loads an interstitial ad through KsAdSDK and reports the result to a
 * BaseAdController.AdEventListener. loadAd runs three checks in order. The ad unit id must be
 * non-empty, the KsAdSdkInitializer singleton must already be initialized, and the id must parse
 * to a nonzero long. If any check fails, it reports a CONFIG_ERROR. Otherwise it builds a KsScene
 * from the id and requests an interstitial from the SDK load manager. The anonymous listener then
 * delivers the first ad, wrapped in KsInterstitialWrapper, or a LOAD_ERROR.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsInterstitialLoader extends BaseAdController {
   public KsInterstitialLoader(@Nullable Context context, @Nullable AdConfig2.AdConfigItem configItem) {
      super(context, configItem);
   }

   @Override
   @NotNull
   public AdType getAdType() {
      return AdType.KS_INTERSTITIAL;
   }

   @Override
   public void loadAd(@NotNull SmartAdParams params, @NotNull final BaseAdController.AdEventListener callback) {
      KotlinChecks.checkArgumentNotNull(params, StringHelper.getString(StringHelper.getString("")));
      KotlinChecks.checkArgumentNotNull(callback, StringHelper.getString(StringHelper.getString("")));
      // TextUtils.isEmpty is true for both null and "", so a missing ad unit id fails here without
      // touching the SDK. The config-error paths cast callback to InterstitialAdController, so
      // they require the listener to be one.
      if (TextUtils.isEmpty(this.listener.adUnitId)) {
         SmartAdParams adParams = params;
         AdError2 error = new AdError2(adParams, AdType.KS_INTERSTITIAL, AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString("")));
         ((InterstitialAdController)callback).onAdError(error);
      } else {
         KsAdSdkInitializer initializer = KsAdSdkInitializer.getInstance();
         // A null initializer throws a NullPointerException instead of reporting an ad error.
         if (initializer == null) {
            KotlinChecks.throwJavaNpe();
            throw null;
         } else if (!initializer.isInitialized()) {
            initializer = KsAdSdkInitializer.getInstance();
            if (initializer == null) {
               KotlinChecks.throwJavaNpe();
               throw null;
            } else {
               initializer.init(AdConfigManager.getCachedConfig());
               AdError2 error = new AdError2(params, AdType.KS_INTERSTITIAL, AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString("")));
               ((InterstitialAdController)callback).onAdError(error);
            }
         } else {
            // posId stays 0 when parsing throws, for example with "abc", "12.5" or a value beyond
            // the long range. A non-numeric id and an id of "0" therefore both reach the
            // CONFIG_ERROR branch below.
            long posId = 0L;

            try {
               posId = Long.parseLong(this.listener.adUnitId);
            } catch (Exception ignored) {
            }

            if (posId == 0L) {
               AdError2 error = new AdError2(params, AdType.KS_INTERSTITIAL, AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString("")));
               ((InterstitialAdController)callback).onAdError(error);
            } else {
               StringBuilder message = new StringBuilder();
               message.append(StringHelper.getString(StringHelper.getString("")));
               message.append(posId);
               DebugLog2.info(message.toString());
               // The scene carries only the position id; no ad count or other options are set
               // here.
               KsScene scene = (new KsScene.Builder(posId)).build();
               KsLoadManager loadManager = KsAdSDK.getLoadManager();
               // A null load manager throws a NullPointerException rather than reporting an error
               // to the callback.
               if (loadManager == null) {
                  KotlinChecks.throwJavaNpe();
                  throw null;
               } else {
                  loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                     @Override
                     public void onError(int code, @NotNull String errorMessage) {
                        // The SDK error code and message are logged. Only the message, appended to
                        // a fixed prefix, reaches the callback as a LOAD_ERROR.
                        KotlinChecks.checkArgumentNotNull(errorMessage, StringHelper.getString(StringHelper.getString("")));
                        StringBuilder log = new StringBuilder();
                        log.append(StringHelper.getString(StringHelper.getString("")));
                        log.append(code);
                        log.append(StringHelper.getString(StringHelper.getString("")));
                        log.append(errorMessage);
                        DebugLog2.info(log.toString());
                        ((AdEventListener)callback).onAdError(new AdError2(params, AdType.KS_INTERSTITIAL, AdErrorCode.LOAD_ERROR, StringHelper.getString(StringHelper.getString("")) + errorMessage));
                     }

                     @Override
                     public void onInterstitialAdLoad(@Nullable List<? extends KsInterstitialAd> ads) {
                        // Only the first ad is used. Its interaction events are routed to the same
                        // callback through InterstitialAdAdapter before onAdLoaded hands the
                        // wrapped ad on.
                        if (ads != null && !ads.isEmpty()) {
                           DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
                           KsInterstitialAd ad = (KsInterstitialAd)ads.get(0);
                           ad.setAdInteractionListener(new InterstitialAdAdapter(callback));
                           callback.onAdLoaded(new KsInterstitialWrapper(ad));
                        } else {
                           // A null or empty list logs LOAD_ERROR and reports a LOAD_ERROR to the
                           // callback.
                           StringBuilder log = new StringBuilder();
                           log.append(StringHelper.getString(StringHelper.getString("")));
                           log.append(AdErrorCode.LOAD_ERROR);
                           log.append(StringHelper.getString(StringHelper.getString("")));
                           DebugLog2.info(log.toString());
                           ((AdEventListener)callback).onAdError(new AdError2(params, AdType.KS_INTERSTITIAL, AdErrorCode.LOAD_ERROR, StringHelper.getString(StringHelper.getString(""))));
                        }

                     }

                     @Override
                     public void onRequestResult(int count) {
                        // Only logs; the request count is not used.
                        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
                     }
                  });
               }
            }
         }
      }
   }
}
