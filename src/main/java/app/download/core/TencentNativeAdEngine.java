package app.download.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import ddw.paz.log.LocalLogTag;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LocalLogTag("TencentNativeAdEngine")
public final class TencentNativeAdEngine extends NativeAdLoader {

    public TencentNativeAdEngine(@NotNull Context context, @Nullable AdConfig2.AdConfigItem config) {
        super(context, config);
        NullChecks.checkNotNullParameter(context, StringMasks.unmask(StringDecoder.decode("")));
    }

    @NotNull
    @Override
    public AdType createAd() {
        return AdType.TENCENT;
    }

    @Override
    public void load(@NotNull SessionInfo sessionInfo, @NotNull AdRequestContext requestContext, @NotNull final AdCallback callback) {
        NullChecks.checkNotNullParameter(sessionInfo, StringMasks.unmask(StringDecoder.decode("")));
        NullChecks.checkNotNullParameter(requestContext, StringMasks.unmask(StringDecoder.decode("")));
        NullChecks.checkNotNullParameter(callback, StringMasks.unmask(StringDecoder.decode("")));
        AdError2 intercepted = null;

        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
        AdConfig2 cachedConfig = AdConfigManager.getCachedConfig();
        if (cachedConfig != null) {
            String p = cachedConfig.lookup(StringMasks.unmask(StringDecoder.decode("")));
            if (p == null) {
                DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
                intercepted = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.UNAVAILABLE, StringMasks.unmask(StringDecoder.decode("")));
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Context context = ActivityTracker4.getCurrentContext();
                Object systemService = context != null ? context.getSystemService(StringMasks.unmask(StringDecoder.decode(""))) : null;
                if (systemService != null) {
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(displayMetrics);
                    int widthPixels = displayMetrics.widthPixels;
                    // 屏幕宽度转dp
                    ScreenUtils screenUtils = ScreenUtils.instance;
                    Context context2 = getContext();
                    NullChecks.checkStateNotNull(context2, StringMasks.unmask(StringDecoder.decode("")));
                    int widthDp = ScreenUtils.pxToDp(context2, widthPixels);

                    callback.onRequestStart();

                    int adWidth = config.getWidth();
                    int adHeight = config.getHeight();

                    int width = requestContext.width;
                    int height = requestContext.height;

                    // 宽度优先取广告配置，其次取请求参数，否则使用屏幕宽度
                    if (adWidth != Integer.MIN_VALUE && adWidth != 0) {
                        widthDp = adWidth;
                    } else if (width != -1) {
                        widthDp = width;
                    }

                    if (adHeight == Integer.MIN_VALUE) {
                        if (height != -1) {
                            adHeight = height;
                        } else {
                            adHeight = 0;
                        }
                    }

                    // 把按照dp计算而出的宽高换算成为实际的px
                    ScreenUtils screenUtils2 = ScreenUtils.instance;
                    Context context3 = getContext();
                    NullChecks.checkStateNotNull(context3, StringMasks.unmask(StringDecoder.decode("")));

                    adWidth = ScreenUtils.dpToPx(context3, widthDp);

                    if (adHeight == 0) {
                        adHeight = -2;
                    } else {
                        ScreenUtils screenUtils3 = ScreenUtils.instance;
                        Context context4 = getContext();
                        NullChecks.checkStateNotNull(context4, StringMasks.unmask(StringDecoder.decode("")));
                        adHeight = ScreenUtils.dpToPx(context4, adHeight);
                    }

                    DebugLog2.debug(new StringBuilder(512).append(StringMasks.unmask(StringDecoder.decode(""))).append(adWidth)
                            .append(StringMasks.unmask(StringDecoder.decode(""))).append(adHeight).toString());

                    if (ActivityTracker4.getCurrentActivity() != null) {
                        final NativeExpressAD nativeExp = new NativeExpressAD(
                                ActivityTracker4.getCurrentActivity(),
                                new ADSize(adWidth, -2), config.adUnitId,
                                new NativeExpressAD.NativeExpressADListener() {

                                    @Override
                                    public void onADClicked(@NotNull NativeExpressADView adView) {
                                        NullChecks.checkNotNullParameter(adView, StringMasks.unmask(StringDecoder.decode("")));
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode(""))
                                                + adView.getMeasuredHeight());
                                        callback.onAdClicked();
                                    }

                                    @Override
                                    public void onNoAD(@NotNull AdError adError) {
                                        NullChecks.checkNotNullParameter(adError, StringMasks.unmask(StringDecoder.decode("")));
                                        AdError2 errordata;
                                        switch (adError.getErrorCode()) {
                                            case 2002:
                                                errordata = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.REQUEST_FAILED, adError.getErrorMsg());
                                                break;
                                            case 3001:
                                                errordata = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.NETWORK_ERROR, adError.getErrorMsg());
                                                break;
                                            case 5001:
                                                errordata = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.SERVER_ERROR, adError.getErrorMsg());
                                                break;
                                            case 5004:
                                                errordata = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.NO_FILL, adError.getErrorMsg());
                                                break;
                                            default:
                                                String message = String.format(StringMasks.unmask(StringDecoder.decode("")),
                                                        Arrays.copyOf(new Object[]{adError.getErrorCode(), adError.getErrorMsg()}, 2));
                                                NullChecks.checkStateNotNull(message, StringMasks.unmask(StringDecoder.decode("")));
                                                errordata = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.OTHER, message);
                                        }

                                        errordata.label = adError.getErrorMsg();

                                        String mErrMsg = String.format(StringMasks.unmask(StringDecoder.decode("")),
                                                Arrays.copyOf(new Object[]{adError.getErrorCode(), adError.getErrorMsg()}, 2));
                                        NullChecks.checkStateNotNull(mErrMsg, StringMasks.unmask(StringDecoder.decode("")));

                                        DebugLog2.debug(mErrMsg);
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode(""))
                                                + errordata);

                                        callback.onError(errordata);
                                    }

                                    @Override
                                    public void onADClosed(@NotNull NativeExpressADView adView) {
                                        NullChecks.checkNotNullParameter(adView, StringMasks.unmask(StringDecoder.decode("")));
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
                                    }

                                    @Override
                                    public void onADExposure(@NotNull NativeExpressADView adView) {
                                        NullChecks.checkNotNullParameter(adView, StringMasks.unmask(StringDecoder.decode("")));
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode(""))
                                                + adView.getMeasuredHeight());
                                        callback.onShow();
                                    }

                                    @Override
                                    public void onADLeftApplication(@NotNull NativeExpressADView adView) {
                                        NullChecks.checkNotNullParameter(adView, StringMasks.unmask(StringDecoder.decode("")));
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
                                    }

                                    @Override
                                    public void onADLoaded(@NotNull List<? extends NativeExpressADView> adList) {
                                        NullChecks.checkNotNullParameter(adList, StringMasks.unmask(StringDecoder.decode("")));
                                        if (!adList.isEmpty()) {
                                            DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
                                            AdResultListener adCallback = callback;
                                            Context context = getContext();
                                            NullChecks.checkStateNotNull(context, StringMasks.unmask(StringDecoder.decode("")));
                                            NativeExpressADView adView = adList.get(0);
                                            String slotId = sessionInfo.slotId;
                                            AdConfig2.AdConfigItem adConfigData = config;
                                            NullChecks.checkStateNotNull(adConfigData, StringMasks.unmask(StringDecoder.decode("")));
                                            adCallback.onAdLoaded(new NativeExpressAdHolder(context, adView, slotId, adConfigData));
                                        }
                                    }

                                    @Override
                                    public void onRenderFail(@NotNull NativeExpressADView adView) {
                                        NullChecks.checkNotNullParameter(adView, StringMasks.unmask(StringDecoder.decode("")));
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
                                    }

                                    @Override
                                    public void onRenderSuccess(@NotNull NativeExpressADView adView) {
                                        NullChecks.checkNotNullParameter(adView, StringMasks.unmask(StringDecoder.decode("")));
                                        DebugLog2.debug(StringMasks.unmask(StringDecoder.decode("")));
                                    }
                                });

                        VideoOption option = (new VideoOption.Builder())
                                .setAutoPlayPolicy(0)
                                .setAutoPlayMuted(true)
                                .build();
                        nativeExp.setVideoOption(option);
                        nativeExp.setMaxVideoDuration(0);
                        nativeExp.loadAD(1);
                        String logFormat = StringMasks.unmask(StringDecoder.decode(""));
                        Object[] logArgs = {StringMasks.unmask(StringDecoder.decode("")) + p};
                        if (DebugLog2.enabled) {
                            Log.d(DebugLog2.TAG, DebugLog2.buildMessage(String.format(logFormat, logArgs)));
                        }
                        String logFormat2 = StringMasks.unmask(StringDecoder.decode(""));
                        Object[] logArgs2 = {StringMasks.unmask(StringDecoder.decode(""))
                                + config.adUnitId};
                        if (DebugLog2.enabled) {
                            Log.d(DebugLog2.TAG, DebugLog2.buildMessage(String.format(logFormat2, logArgs2)));
                        }
                        return;
                    }
                } else {
                    throw new TypeMismatchException(StringMasks.unmask(StringDecoder.decode("")));
                }
                intercepted = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.UNAVAILABLE, StringMasks.unmask(StringDecoder.decode("")));
            }
        } else {
            intercepted = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.UNAVAILABLE, StringMasks.unmask(StringDecoder.decode("")));
        }

        callback.onError(intercepted);
    }
}
