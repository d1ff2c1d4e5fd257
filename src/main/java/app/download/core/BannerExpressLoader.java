/*
 * Loads a banner express ad through the ad SDK and reports each stage to a
 * NativeAdLoader.ShowCallback. load first checks that the SDK manager has initialized, and
 * otherwise fails with a config error. It then signals the load start, picks a width and height
 * from config, request and screen, builds an AdSlot and asks the SDK for a banner. SDK error codes
 * are mapped to AdErrorCode values. On success the first ad is wired for clicks, shows and
 * dislikes and handed back wrapped in a ViewAdapter.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerExpressLoader extends NativeAdLoader {

    public int randomBound = 12333;

    /**
     * Reports only through callback: onError for an uninitialized SDK, an SDK error or a missing
     * view; otherwise onLoadStart before the request, then onAdLoaded, onShow and onAdClicked. A
     * resumed activity is needed, because the window service and the SDK's native loader both come
     * from it.
     */
    @Override
    public void load(@NotNull SmartAdParams params, @NotNull AdRequestContext requestContext, @NotNull final NativeAdLoader.ShowCallback callback) {
        Intrinsics.checkParameterIsNotNull(params, StringHelper.getString(StringHelper.getString("")));
        Intrinsics.checkParameterIsNotNull(requestContext, StringHelper.getString(StringHelper.getString("")));
        Intrinsics.checkParameterIsNotNull(callback, StringHelper.getString(StringHelper.getString("")));

        Log.d(StringHelper.getString(StringHelper.getString("")), StringHelper.getString(StringHelper.getString("")));


        PangleSdkManager pangleSdkManager = PangleSdkManager.getInstance();
        Boolean bool = pangleSdkManager != null ? pangleSdkManager.initialized : null;
        // A null manager and a null flag both end in throwNpe, so an absent manager throws rather
        // than reporting through callback.
        if (bool == null) {
            Intrinsics.throwNpe();
        }
        if (!bool) {
            // The config error is sent before onLoadStart, so in this case the caller sees onError
            // with no start.
            callback.onError(new AdError2(params, this.createAd(), AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString(""))));
            Random random = new Random();
            int bound = random.nextInt(this.randomBound);
            if (bound > 10) {
                bound = 12;
            } else {
                bound = 11122;
            }
            random.nextInt(bound);
            return;
        }

        Log.d(StringHelper.getString(StringHelper.getString("")), StringHelper.getString(StringHelper.getString("")));

        callback.onLoadStart();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = ActivityTracker4.getResumedActivity();
        Object windowService = activity != null ? activity.getSystemService(StringHelper.getString(StringHelper.getString(""))) : null;
        // With no resumed activity, windowService is null and TypeMismatchException is thrown
        // after onLoadStart has already fired, instead of calling onError.
        if (windowService == null) {
            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
        }
        WindowManager windowManager = (WindowManager) windowService;
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        ScreenUtils screenUtils = ScreenUtils.instance;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringHelper.getString(StringHelper.getString("")));
        // The screen width is converted from pixels to dp as the fallback width: 1080 px at
        // density 3.0 gives 360.
        int adWidth = ScreenUtils.pxToDp(context, deviceWidth);
        int adHeight = 0;
        int configWidth = this.config.getWidth();
        int configHeight = this.config.getHeight();
        int paramWidth = requestContext.width;
        int paramHeight = requestContext.height;
        // The configured size wins, then the requested size, then the screen width and a height of 0.
        if (configWidth != Integer.MIN_VALUE && configWidth != 0) {
            adWidth = configWidth;
        } else if (paramWidth != -1) {
            adWidth = paramWidth;
        }
        // Unlike the width, a config height of 0 is kept and overrides the requested height.
        if (configHeight != Integer.MIN_VALUE) {
            adHeight = configHeight;
        } else if (paramHeight != -1) {
            adHeight = paramHeight;
        }


        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + configWidth + StringHelper.getString(StringHelper.getString("")) + configHeight + StringHelper.getString(StringHelper.getString(""))
                + adWidth + StringHelper.getString(StringHelper.getString("")) + adHeight + StringHelper.getString(StringHelper.getString("")) + paramWidth + StringHelper.getString(StringHelper.getString("")) + paramHeight);

        // The express view gets the size chosen above, while the image size is fixed at 640 by
        // 100.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.config.adUnitId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(640, 100)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker4.getResumedActivity());
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            // Maps the SDK code to an AdErrorCode: -8 frequent request, -2 network, 20001 no fill,
            // 40004 config, and anything else internal. The raw code is stored in label, so it
            // still reaches the callback in the default case.
            @Override
            public void onError(int code, @NotNull String message) {
                Intrinsics.checkParameterIsNotNull(message, StringHelper.getString(StringHelper.getString("")));

                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + code + StringHelper.getString(StringHelper.getString("")) + message);

                AdError2 adError;
                switch (code) {
                    case -8:
                        adError = new AdError2(params, createAd(), AdErrorCode.FREQUENT_REQUEST, StringHelper.getString(StringHelper.getString("")));
                        break;

                    case -2:
                        adError = new AdError2(params, createAd(), AdErrorCode.NETWORK_ERROR, StringHelper.getString(StringHelper.getString("")));
                        break;

                    case 20001:
                        adError = new AdError2(params, createAd(), AdErrorCode.NO_FILL, StringHelper.getString(StringHelper.getString("")));
                        break;

                    case 40004:
                        adError = new AdError2(params, createAd(), AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString("")));
                        break;

                    default:
                        adError = new AdError2(params, createAd(), AdErrorCode.INTERNAL_ERROR, StringHelper.getString(StringHelper.getString("")));
                        break;
                }
                adError.label = String.valueOf(code);

                callback.onError(adError);
            }

            @Override
            public void onNativeExpressAdLoad(@NotNull List<TTNativeExpressAd> ads) {
                Intrinsics.checkParameterIsNotNull(ads, StringHelper.getString(StringHelper.getString("")));

                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));

                // Only the first ad in the list is used; the rest are ignored.
                TTNativeExpressAd ad = ads.get(0);

                // 30 * 1000 * 2 = 60000 milliseconds between slide rotations.
                ad.setSlideIntervalTime(30 * 1000 * 2);

                // Clicks and shows are forwarded to callback, while render failure and success are
                // only logged, so the callback learns nothing about rendering.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(@Nullable View view, int type) {
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdShow(@Nullable View view, int type) {
                        callback.onShow();
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    }

                    @Override
                    public void onRenderFail(@Nullable View view, @NotNull String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, StringHelper.getString(StringHelper.getString("")));
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    }

                    @Override
                    public void onRenderSuccess(@Nullable View view, float width, float height) {
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + width + StringHelper.getString(StringHelper.getString("")) + height);
                    }

                });



                View bannerAdView = ad.getExpressAdView();
                // If the SDK returns an ad but no view, the load is reported as an internal error.
                if (bannerAdView != null) {

                    ad.setDislikeCallback(ActivityTracker4.getCurrentActivity(), new DislikeCallback(bannerAdView));

                    BannerExpressLoader.this.getContext();
                    callback.onAdLoaded(new ViewAdapter(bannerAdView));
                } else {
                    callback.onError(new AdError2(params, createAd(), AdErrorCode.INTERNAL_ERROR, StringHelper.getString(StringHelper.getString(""))));
                }
            }

        });

    }

    /**
     * Tags every AdError2 this loader creates as a banner error.
     */
    @NotNull
    @Override
    public AdType createAd() {
        return AdType.BANNER;
    }

    /**
     * Both arguments may be null and are passed straight to NativeAdLoader, which supplies the
     * context and config that load reads.
     */
    public BannerExpressLoader(@Nullable Context context, @Nullable AdConfig2.AdConfigItem config) {
        super(context, config);
    }

}
