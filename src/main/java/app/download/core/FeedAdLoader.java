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

    public FeedAdLoader(@Nullable Context context, @Nullable final AdUnits.Config config) {
        super(context, config);
    }

    @NotNull
    @Override public AdConfig createAd() {
        return AdConfig.FEED;
    }

    @Override
    public void load(@NotNull final SmartAdParams params,
                     @NotNull AdRequestContext config,
                     @NotNull final ShowCallback callback) {
        KotlinChecks.checkArgumentNotNull(params, StringDecoder.decode(StringHelper.getString("")));

        KotlinChecks.checkArgumentNotNull(config, StringDecoder.decode(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(callback, StringDecoder.decode(StringHelper.getString("")));
        final PangleSdkManager pangleSdkManager = PangleSdkManager.getInstance();

        Boolean bool = pangleSdkManager != null ? pangleSdkManager.initialized : null;
        if (bool == null) {
            KotlinChecks.throwNpe();
            throw null;
        }
        if (!bool) {

            final String str = StringDecoder.decode(StringHelper.getString(""));

            AdError2 error = new AdError2(params, AdConfig.FEED, AdErrorCode.NOT_INITIALIZED, str);

            callback.onError(error);
            return;

        }
        callback.onLoadStart();

        final TTAdNative adNative
                = TTAdSdk.getAdManager().createAdNative(ActivityTracker4.getCurrentActivity());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context currentContext = ActivityTracker4.getCurrentContext();
        Object systemService = null;
        if (currentContext != null) {
            systemService = currentContext.getSystemService(StringDecoder.decode(StringHelper.getString("")));
        }
        if (systemService != null) {
            WindowManager windowManager = (WindowManager) systemService;
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            throw new TypeMismatchException(StringDecoder.decode(StringHelper.getString("")));
        }
        int screenWidth = displayMetrics.widthPixels;
        Context context = getContext();
        KotlinChecks.checkStateNotNull(context, StringDecoder.decode(StringHelper.getString("")));
        screenWidth = ScreenUtils.pxToDp(context, screenWidth);
        int height2 = 0;
        int width = this.unitConfig.getWidth();
        int height = this.unitConfig.getHeight();
        int width1 = config.width;
        int height1 = config.height;

        // Configured size wins, then the requested size, else screen width and auto height.
        if (width != Integer.MIN_VALUE && width != 0) {
            screenWidth = width;
        } else if (width1 != -1) {
            screenWidth = width1;
        }

        if (height != Integer.MIN_VALUE) {
            height2 = height;
        } else if (height1 != -1) {
            height2 = height1;
        }
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append(StringDecoder.decode(StringHelper.getString("")));

        sb.append(width);

        sb.append(StringDecoder.decode(StringHelper.getString("")));

        sb.append(height);

        sb.append(StringDecoder.decode(StringHelper.getString("")));

        sb.append(screenWidth);

        sb.append(StringDecoder.decode(StringHelper.getString("")));

        sb.append(height2);

        sb.append(StringDecoder.decode(StringHelper.getString("")));

        sb.append(width1);

        sb.append(StringDecoder.decode(StringHelper.getString("")));

        sb.append(height1);

        AdLogger.debug(sb.toString());

        final String category = params.category;

        AnalyticsEvents.reportEventQ(category, AdConfig.FEED.mName);

        Context widthContext = getContext();
        KotlinChecks.checkStateNotNull(widthContext, StringDecoder.decode(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(widthContext, StringDecoder.decode(StringHelper.getString("")));
        Resources widthResources = widthContext.getResources();
        KotlinChecks.checkStateNotNull(widthResources, StringDecoder.decode(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(widthResources, StringDecoder.decode(StringHelper.getString("")));
        final int screenWidthPx = (int) (screenWidth * 1.0F * widthResources.getDisplayMetrics().density + 0.5F);
        Context heightContext = getContext();
        KotlinChecks.checkStateNotNull(heightContext, StringDecoder.decode(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(heightContext, StringDecoder.decode(StringHelper.getString("")));
        Resources heightResources = heightContext.getResources();
        KotlinChecks.checkStateNotNull(heightResources, StringDecoder.decode(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(heightResources, StringDecoder.decode(StringHelper.getString("")));
        final int screenHeightPx = (int) (height2 * 1.0F * heightResources.getDisplayMetrics().density + 0.5F);

        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.unitConfig.adUnitId)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx).setAdCount(1)
                .setMediationAdSlot((new MediationAdSlot.Builder()).setExtraObject(StringDecoder.decode(StringHelper.getString("")),
                                new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                        .setExtraObject(StringDecoder.decode(StringHelper.getString("")), Integer.valueOf(1000))
                        .setExtraObject(StringDecoder.decode(StringHelper.getString("")), Integer.valueOf(2000))
                        .setExtraObject(StringDecoder.decode(StringHelper.getString("")), DownAPPConfirmPolicy.NOConfirm)
                        .build()).build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, @Nullable String msg) {
                AdCallback adCallback = callback;
                AdConfig adConfig = AdConfig.FEED;
                AdErrorCode errorCode = AdErrorCode.LOAD_FAILED;
                String message = StringDecoder.decode(StringHelper.getString("")) + msg;
                adCallback.onError(new AdError2(params, adConfig, errorCode, message));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<TTFeedAd> list) {
                if (list.isEmpty()) {
                    AdCallback adCallback = callback;
                    AdConfig adConfig = AdConfig.FEED;
                    AdErrorCode errorCode = AdErrorCode.NO_FILL;
                    String message = StringDecoder.decode(StringHelper.getString(""));
                    adCallback.onError(new AdError2(params, adConfig, errorCode, message));
                } else {

                    final TTFeedAd ttFeedAd = list.get(0);
                    ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override
                        public void onAdClick() {
                            AdLogger.debug(StringDecoder.decode(StringHelper.getString("")));
                        }

                        @Override
                        public void onAdShow() {

                            AdLogger.debug(StringDecoder.decode(StringHelper.getString("")));
                        }

                        @Override
                        public void onRenderFail(@Nullable View adView, @Nullable String msg, int code) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(StringHelper.getString("")));
                            sb.append(msg);
                            sb.append(StringDecoder.decode(StringHelper.getString("")));
                            sb.append(code);
                            AdLogger.debug(sb.toString());
                        }

                        @Override
                        public void onRenderSuccess(@Nullable View adView, float width, float height, boolean boolean1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(StringHelper.getString("")));
                            sb.append(width);
                            sb.append(StringDecoder.decode(StringHelper.getString("")));
                            sb.append(height);
                            AdLogger.debug(sb.toString());
                            AdCallback callback1 = callback;
                            TTFeedAd feedAd = ttFeedAd;

                            View view = feedAd.getAdView();

                            KotlinChecks.checkStateNotNull(view, StringDecoder.decode(StringHelper.getString("")));
                            callback1.onAdLoaded(new FeedAdView(feedAd,
                                    view,
                                    callback));
                        }
                    });
                    ttFeedAd.render();
                }
            }
        });
    }
}
