/*
 * Loads one native express ad through the ad SDK's NativeExpressAD and reports the outcome on a
 * ShowCallback. load needs a cached AdConfig2, a non-null value looked up in it, and a window
 * service from the current context; it then calls onLoadStart, resolves the ad width in dp,
 * converts it to px and starts the SDK load for the current activity. A missing config, a null
 * looked-up value or no current activity each ends in one onError carrying an UNAVAILABLE
 * AdError2, while a missing window service throws TypeMismatchException instead. Later SDK events
 * reach the callback through the anonymous listener: loads, exposures, clicks and no-ad errors
 * with mapped codes.
 */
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

    /**
     * The null check comes after super(...) because Java requires the super call to be the first
     * statement.
     */
    public TencentNativeAdEngine(@NotNull Context context, @Nullable AdConfig2.AdConfigItem config) {
        super(context, config);
        KotlinChecks.checkNotNullParameter(context, StringHelper.getString(StringHelper.getString("")));
    }

    @NotNull
    @Override
    public AdType createAd() {
        // Every AdError2 built in load uses this same AdType.
        return AdType.TENCENT;
    }

    @Override
    public void load(@NotNull SmartAdParams sessionInfo, @NotNull AdRequestContext requestContext, @NotNull final ShowCallback callback) {
        KotlinChecks.checkNotNullParameter(sessionInfo, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkNotNullParameter(requestContext, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkNotNullParameter(callback, StringHelper.getString(StringHelper.getString("")));
        // Each early failure path sets this, and it is delivered once by the onError at the end;
        // the success path returns before that point.
        AdError2 intercepted = null;

        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        AdConfig2 cachedConfig = AdConfigManager.getCachedConfig();
        if (cachedConfig != null) {
            // The load is blocked when this value is missing, although afterwards it only appears
            // in a debug log line.
            String p = cachedConfig.getValue(StringHelper.getString(StringHelper.getString("")));
            if (p == null) {
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                intercepted = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.UNAVAILABLE, StringHelper.getString(StringHelper.getString("")));
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Context context = ActivityTracker4.getCurrentContext();
                // With no current context the service stays null, which leads to the
                // TypeMismatchException branch, not to onError.
                Object systemService = context != null ? context.getSystemService(StringHelper.getString(StringHelper.getString(""))) : null;
                if (systemService != null) {
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(displayMetrics);
                    int widthPixels = displayMetrics.widthPixels;
                    // 屏幕宽度转dp
                    ScreenUtils screenUtils = ScreenUtils.instance;
                    Context context2 = getContext();
                    KotlinChecks.checkStateNotNull(context2, StringHelper.getString(StringHelper.getString("")));
                    int widthDp = ScreenUtils.pxToDp(context2, widthPixels);

                    // onLoadStart fires before the activity check, so a missing activity still
                    // yields onLoadStart followed by onError.
                    callback.onLoadStart();

                    // config is the item passed to the constructor; it is dereferenced here, so
                    // load needs it to be non-null.
                    int adWidth = config.getWidth();
                    int adHeight = config.getHeight();

                    int width = requestContext.width;
                    int height = requestContext.height;

                    // 宽度优先取广告配置，其次取请求参数，否则使用屏幕宽度
                    if (adWidth != Integer.MIN_VALUE && adWidth != 0) {
                        // Example: config width Integer.MIN_VALUE with request width 320 skips
                        // this and uses 320 dp; a config width of 0 counts as unset too.
                        widthDp = adWidth;
                    } else if (width != -1) {
                        widthDp = width;
                    }

                    // Height falls back to the request only when the config height is
                    // Integer.MIN_VALUE; a request height of -1 means unset and becomes 0.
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
                    KotlinChecks.checkStateNotNull(context3, StringHelper.getString(StringHelper.getString("")));

                    adWidth = ScreenUtils.dpToPx(context3, widthDp);

                    // A height of 0 becomes -2, the same value ADSize receives as its height
                    // below, instead of being converted to px.
                    if (adHeight == 0) {
                        adHeight = -2;
                    } else {
                        ScreenUtils screenUtils3 = ScreenUtils.instance;
                        Context context4 = getContext();
                        KotlinChecks.checkStateNotNull(context4, StringHelper.getString(StringHelper.getString("")));
                        adHeight = ScreenUtils.dpToPx(context4, adHeight);
                    }

                    DebugLog2.debug(new StringBuilder(512).append(StringHelper.getString(StringHelper.getString(""))).append(adWidth)
                            .append(StringHelper.getString(StringHelper.getString(""))).append(adHeight).toString());

                    // Without a current activity no SDK object is created, and control drops to
                    // the UNAVAILABLE error below.
                    if (ActivityTracker4.getCurrentActivity() != null) {
                        // The listener captures sessionInfo and callback and reads the loader's
                        // config, so its callbacks can build results after load has returned.
                        final NativeExpressAD nativeExp = new NativeExpressAD(
                                ActivityTracker4.getCurrentActivity(),
                                new ADSize(adWidth, -2), config.adUnitId,
                                new NativeExpressAD.NativeExpressADListener() {

                                    @Override
                                    public void onADClicked(@NotNull NativeExpressADView adView) {
                                        KotlinChecks.checkNotNullParameter(adView, StringHelper.getString(StringHelper.getString("")));
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                                                + adView.getMeasuredHeight());
                                        callback.onAdClicked();
                                    }

                                    @Override
                                    public void onNoAD(@NotNull AdError adError) {
                                        KotlinChecks.checkNotNullParameter(adError, StringHelper.getString(StringHelper.getString("")));
                                        AdError2 errordata;
                                        // Four SDK error codes map to specific AdErrorCode values;
                                        // any other code becomes OTHER with a message formatted
                                        // from the code and the SDK's message.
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
                                                String message = String.format(StringHelper.getString(StringHelper.getString("")),
                                                        Arrays.copyOf(new Object[]{adError.getErrorCode(), adError.getErrorMsg()}, 2));
                                                KotlinChecks.checkStateNotNull(message, StringHelper.getString(StringHelper.getString("")));
                                                errordata = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.OTHER, message);
                                        }

                                        // label keeps the SDK's raw message whichever code was
                                        // mapped.
                                        errordata.label = adError.getErrorMsg();

                                        String mErrMsg = String.format(StringHelper.getString(StringHelper.getString("")),
                                                Arrays.copyOf(new Object[]{adError.getErrorCode(), adError.getErrorMsg()}, 2));
                                        KotlinChecks.checkStateNotNull(mErrMsg, StringHelper.getString(StringHelper.getString("")));

                                        DebugLog2.debug(mErrMsg);
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                                                + errordata);

                                        // For a load that reached the SDK, this is the only
                                        // failure sent to the callback; render failures below are
                                        // only logged.
                                        callback.onError(errordata);
                                    }

                                    @Override
                                    public void onADClosed(@NotNull NativeExpressADView adView) {
                                        KotlinChecks.checkNotNullParameter(adView, StringHelper.getString(StringHelper.getString("")));
                                        // Close and leave-application events are only logged; the
                                        // callback is not told.
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                                    }

                                    @Override
                                    public void onADExposure(@NotNull NativeExpressADView adView) {
                                        KotlinChecks.checkNotNullParameter(adView, StringHelper.getString(StringHelper.getString("")));
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                                                + adView.getMeasuredHeight());
                                        // Exposure, not render success, is what triggers onShow.
                                        callback.onShow();
                                    }

                                    @Override
                                    public void onADLeftApplication(@NotNull NativeExpressADView adView) {
                                        KotlinChecks.checkNotNullParameter(adView, StringHelper.getString(StringHelper.getString("")));
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                                    }

                                    @Override
                                    public void onADLoaded(@NotNull List<? extends NativeExpressADView> adList) {
                                        KotlinChecks.checkNotNullParameter(adList, StringHelper.getString(StringHelper.getString("")));
                                        // Only the first view is used; an empty list sends no
                                        // callback at all, so the caller gets neither onAdLoaded
                                        // nor onError.
                                        if (!adList.isEmpty()) {
                                            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                                            ShowCallback adCallback = callback;
                                            Context context = getContext();
                                            KotlinChecks.checkStateNotNull(context, StringHelper.getString(StringHelper.getString("")));
                                            NativeExpressADView adView = adList.get(0);
                                            String slotId = sessionInfo.slotId;
                                            AdConfig2.AdConfigItem adConfigData = config;
                                            KotlinChecks.checkStateNotNull(adConfigData, StringHelper.getString(StringHelper.getString("")));
                                            // The holder receives the loader's context, the view,
                                            // the session's slotId and the config item.
                                            adCallback.onAdLoaded(new NativeExpressAdHolder(context, adView, slotId, adConfigData));
                                        }
                                    }

                                    @Override
                                    public void onRenderFail(@NotNull NativeExpressADView adView) {
                                        KotlinChecks.checkNotNullParameter(adView, StringHelper.getString(StringHelper.getString("")));
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                                    }

                                    @Override
                                    public void onRenderSuccess(@NotNull NativeExpressADView adView) {
                                        KotlinChecks.checkNotNullParameter(adView, StringHelper.getString(StringHelper.getString("")));
                                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                                    }
                                });

                        // Video is set to autoplay muted with policy 0 and a max duration of 0;
                        // loadAD(1) requests a single ad.
                        VideoOption option = (new VideoOption.Builder())
                                .setAutoPlayPolicy(0)
                                .setAutoPlayMuted(true)
                                .build();
                        nativeExp.setVideoOption(option);
                        nativeExp.setMaxVideoDuration(0);
                        nativeExp.loadAD(1);
                        String logFormat = StringHelper.getString(StringHelper.getString(""));
                        Object[] logArgs = {StringHelper.getString(StringHelper.getString("")) + p};
                        // These log lines record the looked-up value and the ad unit id, and only
                        // when AppLog.enabled is set.
                        if (AppLog.enabled) {
                            Log.d(DebugLog2.TAG, DebugLog2.buildMessage(String.format(logFormat, logArgs)));
                        }
                        String logFormat2 = StringHelper.getString(StringHelper.getString(""));
                        Object[] logArgs2 = {StringHelper.getString(StringHelper.getString(""))
                                + config.adUnitId};
                        if (AppLog.enabled) {
                            Log.d(DebugLog2.TAG, DebugLog2.buildMessage(String.format(logFormat2, logArgs2)));
                        }
                        // Returning here skips the final onError; from now on results arrive only
                        // through the listener.
                        return;
                    }
                } else {
                    // A missing window service, including when there is no current context, throws
                    // instead of reporting through the callback.
                    throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
                }
                intercepted = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.UNAVAILABLE, StringHelper.getString(StringHelper.getString("")));
            }
        } else {
            intercepted = new AdError2(sessionInfo, AdType.TENCENT, AdErrorCode.UNAVAILABLE, StringHelper.getString(StringHelper.getString("")));
        }

        // Reached only after one of the three UNAVAILABLE branches has set intercepted, so onError
        // never receives null here.
        callback.onError(intercepted);
    }
}
