/*
 * Loads one feed ad through the TTAdSdk native API and reports it through ShowCallback. load
 * checks that the SDK manager is initialized and calls onLoadStart. It then picks a width and
 * height in dp from the loader's config, the request context or the current screen, converts them
 * to pixels for the AdSlot, and requests a single ad. The first returned ad is rendered, and only
 * a successful render wraps it in FeedAdView for onAdLoaded; SDK errors and empty results become
 * AdError2 with LOAD_FAILED or NO_FILL.
 */
package app.download.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdLoader extends NativeAdLoader {

    /**
     * Context and config go to NativeAdLoader, and load reads them back through getContext() and
     * this.config; both may be null here.
     */
    public FeedAdLoader(@Nullable Context context, @Nullable final AdConfig2.AdConfigItem config) {
        super(context, config);
    }

    @NotNull
    @Override public AdType createAd() {
        return AdType.FEED;
    }

    @Override
    public void load(@NotNull final SmartAdParams params,
                     @NotNull AdRequestContext config,
                     @NotNull final ShowCallback callback) {
        // All three arguments must be non-null, so a null one fails here before any SDK call.
        KotlinChecks.checkArgumentNotNull(params, StringHelper.getString(StringHelper.getString("")));

        KotlinChecks.checkArgumentNotNull(config, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(callback, StringHelper.getString(StringHelper.getString("")));
        final PangleSdkManager pangleSdkManager = PangleSdkManager.getInstance();

        // A missing manager ends in KotlinChecks.throwNpe. An uninitialized one reports
        // NOT_INITIALIZED to the callback and returns before onLoadStart.
        Boolean bool = pangleSdkManager != null ? pangleSdkManager.initialized : null;
        if (bool == null) {
            KotlinChecks.throwNpe();
            throw null;
        }
        if (!bool) {

            final String message = StringHelper.getString(StringHelper.getString(""));

            AdError2 error = new AdError2(params, AdType.FEED, AdErrorCode.NOT_INITIALIZED, message);

            callback.onError(error);
            return;

        }
        // onLoadStart fires only after the readiness check, so a NOT_INITIALIZED error is never
        // preceded by it.
        callback.onLoadStart();

        // The ad loader is bound to the current activity from ActivityTracker4, not to this
        // loader's context.
        final TTAdNative adNative
                = TTAdSdk.getAdManager().createAdNative(ActivityTracker4.getCurrentActivity());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context currentContext = ActivityTracker4.getCurrentContext();
        Object systemService = null;
        if (currentContext != null) {
            systemService = currentContext.getSystemService(StringHelper.getString(StringHelper.getString("")));
        }
        // With no current context or no window service, the load aborts with TypeMismatchException
        // after onLoadStart has already fired.
        if (systemService != null) {
            WindowManager windowManager = (WindowManager) systemService;
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
        }
        int screenWidth = displayMetrics.widthPixels;
        Context context = getContext();
        KotlinChecks.checkStateNotNull(context, StringHelper.getString(StringHelper.getString("")));
        // Screen width becomes dp because every size below is treated as dp and multiplied by
        // density later.
        screenWidth = ScreenUtils.pxToDp(context, screenWidth);
        int adHeight = 0;
        // this.config is the loader's AdConfigItem, while the parameter config is the per-request
        // AdRequestContext, where -1 means unset.
        int width = this.config.getWidth();
        int height = this.config.getHeight();
        int requestWidth = config.width;
        int requestHeight = config.height;

        // Configured size wins, then the requested size, else screen width and auto height.
        if (width != Integer.MIN_VALUE && width != 0) {
            screenWidth = width;
        } else if (requestWidth != -1) {
            screenWidth = requestWidth;
        }

        // Height differs from width here: a configured height of 0 is kept, while a configured
        // width of 0 falls through. With nothing set, adHeight stays 0.
        if (height != Integer.MIN_VALUE) {
            adHeight = height;
        } else if (requestHeight != -1) {
            adHeight = requestHeight;
        }
        // The debug line records configured, chosen and requested sizes, in that order.
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append(StringHelper.getString(StringHelper.getString("")));

        sb.append(width);

        sb.append(StringHelper.getString(StringHelper.getString("")));

        sb.append(height);

        sb.append(StringHelper.getString(StringHelper.getString("")));

        sb.append(screenWidth);

        sb.append(StringHelper.getString(StringHelper.getString("")));

        sb.append(adHeight);

        sb.append(StringHelper.getString(StringHelper.getString("")));

        sb.append(requestWidth);

        sb.append(StringHelper.getString(StringHelper.getString("")));

        sb.append(requestHeight);

        AdLogger.debug(sb.toString());

        final String category = params.category;

        // The load is reported under the category from params before the request is sent.
        AnalyticsEvents.reportEventQ(category, AdType.FEED.mName);

        Context widthContext = getContext();
        KotlinChecks.checkStateNotNull(widthContext, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(widthContext, StringHelper.getString(StringHelper.getString("")));
        Resources widthResources = widthContext.getResources();
        KotlinChecks.checkStateNotNull(widthResources, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(widthResources, StringHelper.getString(StringHelper.getString("")));
        // Converts dp to px with rounding: at density 3.0, 360 dp gives 360*3.0+0.5 = 1080.5,
        // truncated to 1080 px.
        final int screenWidthPx = (int) (screenWidth * 1.0F * widthResources.getDisplayMetrics().density + 0.5F);
        Context heightContext = getContext();
        KotlinChecks.checkStateNotNull(heightContext, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(heightContext, StringHelper.getString(StringHelper.getString("")));
        Resources heightResources = heightContext.getResources();
        KotlinChecks.checkStateNotNull(heightResources, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(heightResources, StringHelper.getString(StringHelper.getString("")));
        // A height of 0 dp yields 0 px.
        final int screenHeightPx = (int) (adHeight * 1.0F * heightResources.getDisplayMetrics().density + 0.5F);

        // Requests exactly one ad at the computed pixel size, with muted autoplay video options
        // and further extras keyed by StringHelper strings.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.config.adUnitId)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx).setAdCount(1)
                .setMediationAdSlot((new MediationAdSlot.Builder()).setExtraObject(StringHelper.getString(StringHelper.getString("")),
                                new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                        .setExtraObject(StringHelper.getString(StringHelper.getString("")), Integer.valueOf(1000))
                        .setExtraObject(StringHelper.getString(StringHelper.getString("")), Integer.valueOf(2000))
                        .setExtraObject(StringHelper.getString(StringHelper.getString("")), DownAPPConfirmPolicy.NOConfirm)
                        .build()).build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, @Nullable String msg) {
                AdCallback adCallback = callback;
                AdType adConfig = AdType.FEED;
                AdErrorCode errorCode = AdErrorCode.LOAD_FAILED;
                String message = StringHelper.getString(StringHelper.getString("")) + msg;
                adCallback.onError(new AdError2(params, adConfig, errorCode, message));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<TTFeedAd> list) {
                // A null or empty list counts as no fill rather than as a failure.
                if (list == null || list.isEmpty()) {
                    AdCallback adCallback = callback;
                    AdType adConfig = AdType.FEED;
                    AdErrorCode errorCode = AdErrorCode.NO_FILL;
                    String message = StringHelper.getString(StringHelper.getString(""));
                    adCallback.onError(new AdError2(params, adConfig, errorCode, message));
                } else {

                    // Only the first ad is used, even if more arrive.
                    final TTFeedAd ttFeedAd = list.get(0);
                    ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                        // Clicks and impressions are only logged.
                        @Override
                        public void onAdClick() {
                            AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
                        }

                        @Override
                        public void onAdShow() {

                            AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
                        }

                        @Override
                        public void onRenderFail(@Nullable View adView, @Nullable String msg, int code) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringHelper.getString(StringHelper.getString("")));
                            sb.append(msg);
                            sb.append(StringHelper.getString(StringHelper.getString("")));
                            sb.append(code);
                            AdLogger.debug(sb.toString());
                        }

                        @Override
                        public void onRenderSuccess(@Nullable View adView, float width, float height, boolean isExpress) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringHelper.getString(StringHelper.getString("")));
                            sb.append(width);
                            sb.append(StringHelper.getString(StringHelper.getString("")));
                            sb.append(height);
                            AdLogger.debug(sb.toString());
                            AdCallback callback1 = callback;
                            TTFeedAd feedAd = ttFeedAd;

                            // The view comes from the ad itself and must be non-null before
                            // FeedAdView wraps the ad, the view and the callback.
                            View view = feedAd.getAdView();

                            KotlinChecks.checkStateNotNull(view, StringHelper.getString(StringHelper.getString("")));
                            callback1.onAdLoaded(new FeedAdView(feedAd,
                                    view,
                                    callback));
                        }
                    });
                    // Rendering starts after the listener is attached, and the callback hears of
                    // success only through onRenderSuccess.
                    ttFeedAd.render();
                }
            }
        });
    }
}
