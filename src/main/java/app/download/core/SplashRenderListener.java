/*
 * Receives load and render results for one splash request started by SplashAdLoader2.bind. A load
 * failure is reported to analytics and passed to the listener's onError. A successful render
 * installs a SplashAdEventListener for later events, reports the load, wraps the ad in a
 * SplashAdView and delivers it through the CallbackAdapter's eventListener. Load success by itself
 * only logs, and render failure does nothing.
 */
package app.download.core;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.jetbrains.annotations.Nullable;

public final class SplashRenderListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdLoader2 loader;
    public final AdTemplate2.Listener listener;
    /**
     * Passed unchanged into the SplashAdView built on render success.
     */
    public final int position;

    public SplashRenderListener(SplashAdLoader2 loader, AdTemplate2.Listener adListener, int position) {
        this.loader = loader;
        this.listener = adListener;
        this.position = position;
    }

    public void onSplashLoadFail(@Nullable CSJAdError cSJAdError) {
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")) + cSJAdError.getMsg() + StringHelper.getString(StringHelper.getString("")) + cSJAdError.getCode());
        SplashAdLoader2 adLoader = this.loader;
        String adPosition = adLoader.adPosition;
        cSJAdError.getMsg();
        if (adLoader != null) {
            String mName = AdType.SPLASH.mName;
            String adUnitId = adLoader.config.adUnitId;
            AnalyticsEvents.reportLoadFailed(adPosition, mName);
            ((CallbackAdapter) this.listener).onError(cSJAdError.getMsg());
            return;
        }
        throw null;
    }

    /**
     * Only logs here; the ad reaches the caller once rendering succeeds.
     */
    public void onSplashLoadSuccess(@Nullable CSJSplashAd cSJSplashAd) {
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
    }

    public void onSplashRenderFail(@Nullable CSJSplashAd cSJSplashAd, @Nullable CSJAdError cSJAdError) {
    }

    public void onSplashRenderSuccess(@Nullable CSJSplashAd cSJSplashAd) {
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
        // The event listener is attached before the ad is handed out, so show, click and close
        // events that follow are caught.
        cSJSplashAd.setSplashAdListener(new SplashAdEventListener(this));
        SplashAdLoader2 adLoader = this.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        AnalyticsEvents.reportLoaded(adPosition, mName);
        SplashAdView splashAdView = new SplashAdView(cSJSplashAd, this.loader.adPosition, this.position);
        AdEventListener loadCallback = ((CallbackAdapter) this.listener).eventListener;
        // A null eventListener throws a NullPointerException instead of delivering the ad.
        if (loadCallback == null) {
            KotlinChecks.throwJavaNpe();
            throw null;
        }
        loadCallback.onAdLoaded(new AdInfo(splashAdView));
    }
}
