/*
 * Requests one splash ad through TTAdSdk for a given ad position. bind() runs its guards in order:
 * the SDK manager is initialized, a resumed activity exists, and that activity is not finishing.
 * Each failed guard ends with onError on the listener and a return. When all pass, it builds an
 * AdSlot sized to the full screen in pixels and in dp, adds a mediation fallback taken from the
 * config and the cached AdConfig2, reports the request to analytics, and starts the load with a
 * SplashRenderListener. Results then arrive asynchronously on that listener.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdLoader2 extends AdTemplate2 {
    /**
     * Used as the analytics key for every event of this ad and passed on into SplashAdView.
     */
    @NotNull
    public final String adPosition;

    /**
     * context and configItem may be null here and go to AdTemplate2; context is only checked
     * later, inside bind.
     */
    public SplashAdLoader2(@Nullable Context context, @Nullable AdConfig2.AdConfigItem configItem, @NotNull String adPosition) {
        super(context, configItem);
        KotlinChecks.checkArgumentNotNull(adPosition, StringHelper.getString(StringHelper.getString("")));
        this.adPosition = adPosition;
    }

    @Override
    public void bind(@NotNull AdTemplate2.Listener listener, int i) {
        String appId;
        KotlinChecks.checkArgumentNotNull(listener, StringHelper.getString(StringHelper.getString("")));
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
        PangleSdkManager sdkManager = PangleSdkManager.getInstance();
        // A null manager ends in a NullPointerException rather than an onError callback; the throw
        // null after the helper call guarantees a throw.
        if (sdkManager != null) {
            // If the SDK is not initialized, the caller gets onError and no request is made.
            if (!sdkManager.initialized) {
                DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
                ((CallbackAdapter) listener).onError(StringHelper.getString(StringHelper.getString("")));
                return;
            } else if (ActivityTracker4.getResumedActivity() == null) {
                DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
                ((CallbackAdapter) listener).onError(StringHelper.getString(StringHelper.getString("")));
                return;
            } else {
                // The activity is read again here, and a null at this point throws instead of
                // calling onError.
                Activity resumedActivity = ActivityTracker4.getResumedActivity();
                if (resumedActivity == null) {
                    KotlinChecks.throwJavaNpe();
                    throw null;
                } else if (resumedActivity.isFinishing()) {
                    DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
                    ((CallbackAdapter) listener).onError(StringHelper.getString(StringHelper.getString("")));
                    return;
                } else {
                    // System resources give the full physical screen size in pixels, independent
                    // of the context.
                    Resources system = Resources.getSystem();
                    KotlinChecks.checkStateNotNull(system, StringHelper.getString(StringHelper.getString("")));
                    int widthPixels = system.getDisplayMetrics().widthPixels;
                    Resources system2 = Resources.getSystem();
                    KotlinChecks.checkStateNotNull(system2, StringHelper.getString(StringHelper.getString("")));
                    int heightPixels = system2.getDisplayMetrics().heightPixels;
                    AdConfig2 adConfig = AdConfigManager.getCachedConfig();
                    // Without a cached config the app id stays null and is still passed to the
                    // fallback request.
                    if (adConfig != null) {
                        appId = adConfig.getValue(StringHelper.getString(StringHelper.getString("")));
                    } else {
                        appId = null;
                    }
                    DebugLog2.info(StringHelper.getString(StringHelper.getString("")) + config.bottomAdnName + StringHelper.getString(StringHelper.getString("")) + config.adBottomUnitId);
                    // The fallback request carries the bottom network name, its unit id, the app
                    // id, and an empty app key.
                    SplashRequestInfo splashRequestInfo = new SplashRequestInfo(config.bottomAdnName, config.adBottomUnitId, appId, "");
                    String adPos = adPosition;
                    String typeName = AdType.SPLASH.mName;
                    String adUnitId = config.adUnitId;
                    // The request is reported before loading starts, so attempts are counted even
                    // if the load never calls back.
                    AnalyticsEvents.reportRequest(adPos, typeName);
                    // The image size is given in pixels, and the mediation slot carries the
                    // fallback request info.
                    AdSlot.Builder mediationAdSlot = new AdSlot.Builder().setCodeId(config.adUnitId).setImageAcceptedSize(widthPixels, heightPixels).setMediationAdSlot(new MediationSlotBuilder().setMediationSplashRequestInfo(splashRequestInfo).build());
                    Context ctx = context;
                    KotlinChecks.checkStateNotNull(ctx, StringHelper.getString(StringHelper.getString("")));
                    KotlinChecks.checkArgumentNotNull(ctx, StringHelper.getString(StringHelper.getString("")));
                    KotlinChecks.checkArgumentNotNull(ctx, StringHelper.getString(StringHelper.getString("")));
                    Resources resources = ctx.getResources();
                    KotlinChecks.checkStateNotNull(resources, StringHelper.getString(StringHelper.getString("")));
                    // Pixels are converted to dp, rounded half up. For example, 1080 px at density
                    // 2.75 gives 392.73, plus 0.5 is 393.23, truncated to 393.
                    int widthDp = (int) ((((float) widthPixels) / resources.getDisplayMetrics().density) + 0.5f);
                    Context ctx2 = context;
                    KotlinChecks.checkStateNotNull(ctx2, StringHelper.getString(StringHelper.getString("")));
                    KotlinChecks.checkArgumentNotNull(ctx2, StringHelper.getString(StringHelper.getString("")));
                    KotlinChecks.checkArgumentNotNull(ctx2, StringHelper.getString(StringHelper.getString("")));
                    Resources resources2 = ctx2.getResources();
                    KotlinChecks.checkStateNotNull(resources2, StringHelper.getString(StringHelper.getString("")));
                    // Same conversion for height. For example, 2340 px at density 2.75 gives
                    // 850.91, plus 0.5 is 851.41, truncated to 851.
                    int heightDp = (int) ((((float) heightPixels) / resources2.getDisplayMetrics().density) + 0.5f);
                    mediationAdSlot.setExpressViewAcceptedSize((float) widthDp, (float) heightDp);
                    mediationAdSlot.setAdLoadType(TTAdLoadType.LOAD);
                    AdSlot build = mediationAdSlot.build();
                    // The SplashRenderListener keeps this loader, the listener and i for the
                    // callbacks. The final argument is the load timeout of 4000 ms.
                    TTAdSdk.getAdManager().createAdNative(ActivityTracker4.getResumedActivity()).loadSplashAd(build, new SplashRenderListener(this, listener, i), 4000);
                    return;
                }
            }
        } else {
            KotlinChecks.throwJavaNpe();
            throw null;
        }
    }
}
