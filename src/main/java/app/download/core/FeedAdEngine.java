/*
 * Loads a single feed ad from KsAdSDK for one request and reports progress through a ShowCallback.
 * load first rejects a config whose ad unit id is missing. If the SDK is not ready, it starts
 * initialization and fails the request. Otherwise it picks a width in dp from the config, the
 * request context or the screen, converts that width to pixels and builds a KsScene. The request
 * goes through the SDK load manager, and results flow to FeedAdLoadListener, which forwards them
 * to the same callback.
 */
package app.download.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class FeedAdEngine extends NativeAdLoader {
    public int randomSeed = 12333;

    /**
     * Both arguments are checked for null after the superclass constructor has already received
     * them.
     */
    public FeedAdEngine(@NotNull Context context, @NotNull AdConfig2.AdConfigItem adConfigItem) {
        super(context, adConfigItem);
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(adConfigItem, StringHelper.getString(StringHelper.getString("")));
    }

    @Override
    @NotNull
    public AdType createAd() {
        // Reports FEED as the ad type this loader produces.
        return AdType.FEED;
    }

    @Override
    public void load(@NotNull SmartAdParams sessionInfo, @NotNull AdRequestContext adRequestContext, @NotNull ShowCallback showCallback) {
        KotlinChecks.checkArgumentNotNull(sessionInfo, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(adRequestContext, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(showCallback, StringHelper.getString(StringHelper.getString("")));

        AdConfig2.AdConfigItem configItem = this.config;
        // A missing unit id is rejected only when a config object exists; a null config passes on
        // to the later steps.
        if (configItem != null && configItem.adUnitId == null) {

            AdError2 error = new AdError2(sessionInfo, AdType.FEED, AdErrorCode.PARAM_INVALID, StringHelper.getString(StringHelper.getString("")));
            showCallback.onError(error);
            Random random = new Random();
            random.nextInt(random.nextInt(randomSeed) > 10 ? 12 : 11122);

            return;
        } else {
            KsAdSdkInitializer initializer = KsAdSdkInitializer.getInstance();
            if (initializer == null) {
                KotlinChecks.throwJavaNpe();
                throw null;
            } else {
                // When the SDK is not initialized yet, initialization is started with the cached
                // config, but this request still fails and is not retried here.
                if (!initializer.isInitialized()) {
                    KsAdSdkInitializer sdkInitializer = KsAdSdkInitializer.getInstance();
                    if (sdkInitializer == null) {
                        KotlinChecks.throwJavaNpe();
                        throw null;
                    }
                    sdkInitializer.init(AdConfigManager.getCachedConfig());
                    AdError2 error = new AdError2(sessionInfo, AdType.FEED, AdErrorCode.PARAM_INVALID, StringHelper.getString(StringHelper.getString("")));
                    showCallback.onError(error);
                } else {
                    DisplayMetrics metrics = new DisplayMetrics();

                    // The window service is looked up from the currently tracked activity context,
                    // not from this loader's context. Without such a context, the load aborts with
                    // TypeMismatchException.
                    Context currentContext = ActivityTracker4.getCurrentContext();
                    Object windowService;
                    if (currentContext != null) {
                        windowService = currentContext.getSystemService(StringHelper.getString(StringHelper.getString("")));
                    } else {
                        windowService = null;
                    }

                    if (windowService == null) {
                        throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
                    }

                    ((WindowManager) windowService).getDefaultDisplay().getMetrics(metrics);
                    // The screen width in pixels, converted to dp, is the default ad width.
                    int displayMetricsWidth = metrics.widthPixels;
                    ScreenUtils screenUtils = ScreenUtils.instance;
                    Context context = this.getContext();
                    KotlinChecks.checkStateNotNull(context, StringHelper.getString(StringHelper.getString("")));
                    int adWidth = ScreenUtils.pxToDp(context, displayMetricsWidth);
                    int configWidth = this.config.getWidth();
                    this.config.getHeight();
                    int requestWidth = adRequestContext.requestWidth;
                    // Width priority: a config width other than 0 or Integer.MIN_VALUE wins, then
                    // a request width other than -1, and otherwise the screen width. Example: a
                    // config width of 0 and a request width of 320 give 320 dp.
                    if (configWidth != Integer.MIN_VALUE && configWidth != 0) {
                        adWidth = configWidth;
                    } else if (requestWidth != -1) {
                        adWidth = requestWidth;
                    }
                    // A unit id that is absent or is not a valid long leaves 0, which is reported
                    // as invalid below.
                    long adUnitId = 0L;

                    try {
                        String unitIdText = this.config.adUnitId;
                        if (unitIdText != null) {
                            adUnitId = Long.parseLong(unitIdText);
                        }
                    } catch (Exception ignored) {
                    }

                    if (adUnitId == 0L) {
                        AdError2 error = new AdError2(sessionInfo, AdType.FEED, AdErrorCode.PARAM_INVALID, StringHelper.getString(StringHelper.getString("")));
                        showCallback.onError(error);
                    } else {
                        ScreenUtils screenUtil;
                        Context context2;
                        int sceneWidth;
                        // Widths 0 and 1 fall back to the full screen width in pixels from the
                        // loader context's resources. Any other width is converted from dp to
                        // pixels.
                        if (adWidth != 0 && adWidth != 1) {
                            screenUtil = ScreenUtils.instance;
                            context2 = this.getContext();
                            KotlinChecks.checkStateNotNull(context2, StringHelper.getString(StringHelper.getString("")));
                            sceneWidth = ScreenUtils.dpToPx(context2, adWidth);
                        } else {
                            context2 = this.getContext();
                            KotlinChecks.checkStateNotNull(context2, StringHelper.getString(StringHelper.getString("")));
                            Resources resources = context2.getResources();
                            KotlinChecks.checkStateNotNull(resources, StringHelper.getString(StringHelper.getString("")));
                            float density = resources.getDisplayMetrics().density;
                            Resources resources2 = context2.getResources();
                            KotlinChecks.checkStateNotNull(resources2, StringHelper.getString(StringHelper.getString("")));
                            int widthPixels = resources2.getDisplayMetrics().widthPixels;
                            sceneWidth = (int) ((float) widthPixels);
                        }

                        StringBuilder logBuilder = new StringBuilder();
                        logBuilder.append(StringHelper.getString(StringHelper.getString("")));
                        logBuilder.append(sceneWidth);
                        String logMessage = logBuilder.toString();
                        AdLogger.debug(logMessage);
                        // onLoadStart fires only when the request is about to be sent, after every
                        // validation step has passed.
                        showCallback.onLoadStart();
                        // The scene carries the unit id and the pixel width. The listener keeps
                        // the callback and session so that later results are tied to this request.
                        KsScene scene = (new KsScene.Builder(adUnitId)).width(sceneWidth).build();
                        KsLoadManager loadManager = KsAdSDK.getLoadManager();
                        if (loadManager == null) {
                            KotlinChecks.throwJavaNpe();
                            throw null;
                        } else {
                            loadManager.loadConfigFeedAd(scene, new FeedAdLoadListener(showCallback, sessionInfo));
                        }
                    }
                }
            }
        }
    }
}
