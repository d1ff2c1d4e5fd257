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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerExpressLoader extends NativeAdLoader {

    public int randomBound = 12333;

    @Override
    public void load(@NotNull SessionInfo params, @NotNull AdRequestContext requestContext, @NotNull final NativeAdLoader.ShowCallback callback) {
        Intrinsics.checkParameterIsNotNull(params, StringDecoder.decode(StringHelper.getString("")));
        Intrinsics.checkParameterIsNotNull(requestContext, StringDecoder.decode(StringHelper.getString("")));
        Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode(StringHelper.getString("")));

        Log.d(StringDecoder.decode(StringHelper.getString("")), StringDecoder.decode(StringHelper.getString("")));


        PangleSdkManager pangleSdkManager = PangleSdkManager.getInstance();
        Boolean bool = pangleSdkManager != null ? pangleSdkManager.initialized : null;
        if (bool == null) {
            Intrinsics.throwNpe();
        }
        if (!bool) {
            callback.a(new AdError2(params, this.createAd(), AdErrorCode.CONFIG_ERROR, StringDecoder.decode(StringHelper.getString(""))));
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

        Log.d(StringDecoder.decode(StringHelper.getString("")), StringDecoder.decode(StringHelper.getString("")));

        callback.b();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = ActivityTracker4.getResumedActivity();
        Object windowService = activity != null ? activity.getSystemService(StringDecoder.decode(StringHelper.getString(""))) : null;
        if (windowService == null) {
            throw new TypeMismatchException(StringDecoder.decode(StringHelper.getString("")));
        }
        WindowManager windowManager = (WindowManager) windowService;
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        ScreenUtils screenUtils = ScreenUtils.instance;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(StringHelper.getString("")));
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
        if (configHeight != Integer.MIN_VALUE) {
            adHeight = configHeight;
        } else if (paramHeight != -1) {
            adHeight = paramHeight;
        }


        DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")) + configWidth + StringDecoder.decode(StringHelper.getString("")) + configHeight + StringDecoder.decode(StringHelper.getString(""))
                + adWidth + StringDecoder.decode(StringHelper.getString("")) + adHeight + StringDecoder.decode(StringHelper.getString("")) + paramWidth + StringDecoder.decode(StringHelper.getString("")) + paramHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.config.adUnitId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(640, 100)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker4.getResumedActivity());
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, @NotNull String message) {
                Intrinsics.checkParameterIsNotNull(message, StringDecoder.decode(StringHelper.getString("")));

                DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")) + code + StringDecoder.decode(StringHelper.getString("")) + message);

                AdError2 adError;
                switch (code) {
                    case -8:
                        adError = new AdError2(params, createAd(), AdErrorCode.FREQUENT_REQUEST, StringDecoder.decode(StringHelper.getString("")));
                        break;

                    case -2:
                        adError = new AdError2(params, createAd(), AdErrorCode.NETWORK_ERROR, StringDecoder.decode(StringHelper.getString("")));
                        break;

                    case 20001:
                        adError = new AdError2(params, createAd(), AdErrorCode.NO_FILL, StringDecoder.decode(StringHelper.getString("")));
                        break;

                    case 40004:
                        adError = new AdError2(params, createAd(), AdErrorCode.CONFIG_ERROR, StringDecoder.decode(StringHelper.getString("")));
                        break;

                    default:
                        adError = new AdError2(params, createAd(), AdErrorCode.INTERNAL_ERROR, StringDecoder.decode(StringHelper.getString("")));
                        break;
                }
                adError.label = String.valueOf(code);

                callback.a(adError);
            }

            @Override
            public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
                Intrinsics.checkParameterIsNotNull(ads, StringDecoder.decode(StringHelper.getString("")));

                DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")));

                TTNativeExpressAd ad = ads.get(0);

                ad.setSlideIntervalTime(30 * 1000 * 2);

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(@Nullable View view, int type) {
                        DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")));
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdShow(@Nullable View view, int type) {
                        callback.onShow();
                        DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")));
                    }

                    @Override
                    public void onRenderFail(@Nullable View view, @NotNull String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, StringDecoder.decode(StringHelper.getString("")));
                        DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")));
                    }

                    @Override
                    public void onRenderSuccess(@Nullable View view, float width, float height) {
                        DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")) + width + StringDecoder.decode(StringHelper.getString("")) + height);
                    }

                });



                View bannerAdView = ad.getExpressAdView();
                if (bannerAdView != null) {

                    ad.setDislikeCallback(ActivityTracker4.getCurrentActivity(), new AdDislikeListener(bannerAdView));

                    BannerExpressLoader.this.getContext();
                    callback.c(new ViewAdapter(bannerAdView));
                } else {
                    callback.a(new AdError2(params, createAd(), AdErrorCode.INTERNAL_ERROR, StringDecoder.decode(StringHelper.getString(""))));
                }
            }

        });

    }

    @NotNull
    @Override
    public AdType createAd() {
        return AdType.BANNER;
    }

    public BannerExpressLoader(@Nullable Context context, @Nullable AdConfig.AdConfigItem config) {
        super(context, config);
    }

}
