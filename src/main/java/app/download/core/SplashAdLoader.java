/*
 * Loads a splash ad for one placement and reports its lifecycle to a listener that bind casts to
 * CallbackAdapter. bind checks, in order, that a cached AdConfig2 exists, that it has the required
 * slot and that a current activity is present. The first missing piece is reported to the listener
 * as an error. Otherwise it creates a SplashAD with the configured ad unit id and only fetches it;
 * display is left to whoever receives the SplashAdResult on load. Each lifecycle step also sends
 * an AnalyticsEvents report tagged with posId and the AdSlot2 type name.
 */
package app.download.core;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdLoader extends AdTemplate2 {

    public final String posId;

    /**
     * Assigned only by bind once every check passes, and read back inside onADLoaded; stays null
     * if bind reported an error.
     */
    public SplashAD splashAd;

    public SplashAdLoader(@NotNull Context context, @Nullable AdConfig2.AdConfigItem config, @NotNull String posId) {
        super(context, config);
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(posId, StringHelper.getString(StringHelper.getString("")));
        this.posId = posId;
    }

    @Override
    public void bind(@NotNull final AdTemplate2.Listener listener, final int index) {
        KotlinChecks.checkArgumentNotNull(listener, StringHelper.getString(StringHelper.getString("")));
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        AdConfig2 adConfig = AdConfigManager.getCachedConfig();
        if (adConfig == null) {
            String string = StringHelper.getString(StringHelper.getString(""));
            ((CallbackAdapter) listener).onError(string);
        } else if (adConfig.getSlot(StringHelper.getString(StringHelper.getString(""))) == null) {
            String string = StringHelper.getString(StringHelper.getString(""));
            ((CallbackAdapter) listener).onError(string);
        } else if (ActivityTracker4.getCurrentActivity() == null) {
            String string = StringHelper.getString(StringHelper.getString(""));
            ((CallbackAdapter) listener).onError(string);
        } else {
            // Sent before the request starts, so it fires even when no ad comes back later.
            AnalyticsEvents.reportEventK(posId, AdType.AdSlot2.mName);
            this.splashAd = new SplashAD(ActivityTracker4.getCurrentActivity(), config.adUnitId, new SplashADListener() {
                // Both values are refreshed on each countdown tick and compared when the ad is
                // dismissed.
                public long presentTime;
                public long tickMillis;

                @Override
                public void onADLoaded(long expireTime) {
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    // Bundles the loaded ad with listener, placement and index so that a later
                    // caller can show it and route its callbacks.
                    SplashAdResult result = new SplashAdResult(splashAd, listener, posId, index);
                    AdEventListener eventListener = ((CallbackAdapter) listener).eventListener;
                    // The adapter's eventListener must be set before loading finishes, or this
                    // throws.
                    if (eventListener == null) {
                        KotlinChecks.throwJavaNpe();
                    }
                    eventListener.onAdLoaded(new AdInfo(result));
                    AnalyticsEvents.reportEventF(posId, AdType.AdSlot2.mName);
                }

                @Override
                public void onADExposure() {
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                }

                @Override
                public void onADPresent() {
                    this.presentTime = System.currentTimeMillis();
                    AnalyticsEvents.reportEventU(posId, AdType.AdSlot2.mName);
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + posId);
                }

                @Override
                public void onADClicked() {
                    ((CallbackAdapter) listener).onAdClicked();
                    AnalyticsEvents.reportEventA(posId, AdType.AdSlot2.mName);
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    this.presentTime = System.currentTimeMillis();
                    this.tickMillis = millisUntilFinished;
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + millisUntilFinished
                            + StringHelper.getString(StringHelper.getString("")));
                }

                @Override
                public void onADDismissed() {
                    // A dismissal that comes before the last reported countdown would have run out
                    // counts as an early close. Example: the last tick reports 3000 ms left;
                    // dismissal 1200 ms later sends report W, while dismissal after 3500 ms sends
                    // report O2. Both branches close through the listener.
                    if (System.currentTimeMillis() - this.presentTime < this.tickMillis) {
                        ((CallbackAdapter) listener).onAdClosed();
                        AnalyticsEvents.reportEventW(posId, AdType.AdSlot2.mName);
                    } else {
                        ((CallbackAdapter) listener).onAdClosed();
                        AnalyticsEvents.reportEventO2(posId, AdType.AdSlot2.mName);
                    }
                }

                @Override
                public void onNoAD(@NotNull AdError error) {
                    KotlinChecks.checkArgumentNotNull(error, StringHelper.getString(StringHelper.getString("")));
                    String errorMsg = error.getErrorMsg();
                    ((CallbackAdapter) listener).onError(errorMsg);
                    AnalyticsEvents.reportEventO(posId, AdType.AdSlot2.mName);
                }
            });
            // fetchAdOnly loads without displaying, which fits the hand-off through onADLoaded.
            this.splashAd.fetchAdOnly();
        }
    }
}
