/*
 * Handles loads that arrive with no server ad request but with caller-supplied load parameters. It
 * initializes the one named ad platform and wraps it in a single-item slot configuration before
 * passing the controller down the chain. process selects this path, dispatch validates the
 * parameters and runs the platform-specific initialization, and forwardResult installs the config
 * from buildRequest and proceeds. Depending on platform type, forwarding happens at once, in an
 * init callback, or in a delayed post to a looper; validation and init failures report 840027 and
 * end the load instead.
 */
package com.bytedance.msdk.chain.handler;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.an.report.AdIdParams;
import com.bytedance.msdk.an.report.AdSlotParams;
import com.bytedance.msdk.an.report.ConfigParams;
import com.bytedance.msdk.an.report.ExtraParams;
import com.bytedance.msdk.adn.report.InitParams;
import com.bytedance.msdk.an.report.ReportParams;
import com.bytedance.msdk.an.report.SlotIdParams;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.callback.ResultCallback;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.util.AdUtils;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.util.UrlBuilder;

import java.util.ArrayList;

import app.download.core.StringHelper;

/**
 * 单平台分发处理器。
 * <p>
 * 当请求没有瀑布流配置、广告位类型为 3 且带有 {@link AdLoadParams} 时，
 * 按其中的平台类型初始化对应的广告平台，构建单平台配置后继续向下传递；
 * 参数或平台无效时上报错误并结束加载。
 * </p>
 *
 */
public class DelayedDispatchHandler implements Handler2 {

    /** 延迟分发的毫秒数。 */
    public final long delayMillis = 500L;

    @Override
    public void process(Chain chain) {
        AdLoadController controller = chain.getController();
        // All four conditions must hold: no server ad request, ad type 3, the manager not limited
        // to waterfall-only loading, and load parameters present. dispatch then owns forwarding or
        // failing, so process returns without proceeding itself.
        if (controller.getAdRequest() == null && controller.getAdSlotValue().getAdType() == 3 && !AdManager.getInstance().isWaterfallOnly() && controller.getAdConfig() != null) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            dispatch(chain, controller, controller.getAdSlotValue(), controller.getAdConfig());
            return;
        }
        chain.proceed(controller);

    }

    @Override
    public void fallback(Chain chain) {
        chain.proceed((String) null);
    }

    /**
     * 构建一份默认的 {@link AdSlotConfig}，用于将单个广告平台包装为 Chain 可处理的配置。
     * <p>
     * 将传入的平台标题和 Id 构建为单个 {@link AdInfo2}，放入 priorities 列表后组装为完整的 Config。
     * 各项超时时间在此处固定，不区分广告平台。
     * </p>
     *
     * @param codeId 广告位 Id
     * @param title  广告平台标题
     * @param adnId  广告平台侧的广告位 Id
     * @return 构建好的 {@link AdSlotConfig}，构建失败（AdInfo 为 null）则返回 null
     */
    private AdSlotConfig buildRequest(String codeId, String title, String adnId) {
        // The -4 arguments are passed through unchanged. A null result from AdUtils makes this
        // method return null.
        AdInfo2 c = AdUtils.buildRequest(adnId, title, -4, -4);
        if (c == null) {
            return null;
        }
        ArrayList<AdInfo2> priorities = new ArrayList<>();
        priorities.add(c);
        AdSlotConfig config = new AdSlotConfig();
        // Example: unit id u1, title t and adn id s give a config for slot u1 with one entry for
        // s/t, request type 3, a 400 ms layer, 2000 ms bidding, 3000 ms timeout and 5000 ms max
        // wait.
        config.setSlotId(codeId);
        config.setRequestType(3);
        config.setLayerTimeout(400L);
        config.setBiddingTimeout(2000L);
        config.setMaxWaitTime(5000L);
        config.setTimeoutMillis(3000L);
        config.setItemList(priorities);
        return config;
    }

    /**
     * 上报 SDK 事件（错误码）。
     *
     * @param controller 当前 AdLoadController
     * @param errorCode     上报的错误码
     */
    private void reportResult(AdLoadController controller, int errorCode) {
        // The config id is passed as null because this path only runs when the controller has no
        // ad request. The fill flag is the negation of isNoFill(), as in the other handlers.
        boolean noFill = !controller.isNoFill();
        String mDataTracking = controller.getStrategy().traceId;
        AdEventReporter.reportAdRequest(controller.getAdSlotValue(), null, noFill, mDataTracking, errorCode, null);
    }

    /**
     * 转发结果（构建配置并向下传递）。
     * <p>
     * 将构建出的 {@link AdSlotConfig} 设置到 Controller 后，继续向下传递请求。
     * </p>
     *
     * @param chain            当前 Chain
     * @param controller    请求上下文
     * @param title  广告平台标题
     * @param rawId          广告平台侧的广告位 Id
     */
    private void forwardResult(Chain chain, AdLoadController controller, String title, String rawId) {
        // Runs on the calling thread. For type 3 that is the looper's thread; for types 1 and 9 it
        // is whichever thread invokes the init callback.
        controller.setAdSlotConfig(buildRequest(controller.getAdSlotValue().getAdUnitId(), title, rawId));
        chain.proceed(controller);
    }

    /**
     * 执行实际的分发逻辑。
     * <p>
     * 1. 上报事件并检查参数有效性；<br>
     * 2. 按平台类型初始化对应的广告平台（部分为异步回调）；<br>
     * 3. 构建单平台配置后向下传递，平台类型 3 在初始化后延迟 500ms 再传递。
     * </p>
     *
     * @param chain            当前 Chain
     * @param controller    请求上下文
     * @param slot 广告位配置
     * @param result     广告加载参数
     */
    public void dispatch(Chain chain, AdLoadController controller, AdSlot2 slot, AdLoadParams result) {
        if (result != null && slot != null) {
            Logger2.logWarn(StringHelper.getString(""),
                    UrlBuilder.buildUrl(slot.getAdUnitId()) + StringHelper.getString("")
                    + slot.getAdUnitId()
                    + StringHelper.getString("")
                    + AdTypeNames.getPlatformName(result.getPlatformType()));
        }
        // Sent before any validation, so every dispatched request records it, including those that
        // then fail with 840027.
        AdEventReporter.reportAdWithError(slot, -4);
        Logger2.logWarn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(result.getPlatformType()).append(StringHelper.getString("")).append(result.getAppId()).append(StringHelper.getString("")).append(result.getAppKey()).append(StringHelper.getString("")).append(result.getAdnSlotId()).toString());
        // Needs a non-empty network slot id and at least one of app id or app key. Example: slot s
        // with an empty app id and key k passes; slot s with both empty fails with 840027.
        if (TextUtils.isEmpty(result.getAdnSlotId()) || (TextUtils.isEmpty(result.getAppId()) && TextUtils.isEmpty(result.getAppKey()))) {
            //构建配置失败
            reportResult(controller, 840027);
            controller.onLoadFailed(new AdError2(840027, AdError2.getErrorMessage(840027)));
        } else {
            int adType = result.getPlatformType();
            String title = AdTypeNames.getPlatformName(adType);
            String rawValue = result.getAdnSlotId();
            // A platform type that AdTypeNames cannot name fails here, before any initialization.
            if (TextUtils.isEmpty(title)) {
                // 配置参数构建出错
                reportResult(controller, 840027);
                AdError2 errorInfo = new AdError2(840027, AdError2.getErrorMessage(
                        840027));
                controller.onLoadFailed(errorInfo);
            } else {
                if (adType == 3) {
                    // 初始化后延迟继续
                    new InitParams(result).report(result);
                    // The chain resumes on this looper's thread after delayMillis (500 ms), not on
                    // the thread that called dispatch. The Runnable captures chain, controller,
                    // title and rawValue.
                    Looper looper = ThreadHelper.getHandlerLooper();
                    if (looper != null) {
                        new Handler(looper).postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                forwardResult(chain, controller, title, rawValue);
                            }
                        }, delayMillis);

                        return;
                    }
                    return;
                }

                if (adType == 1) {
                    // Types 1 and 9 wait for the ResultCallback: success forwards, and failure
                    // reports the fixed 840027 rather than the error passed to onFailure.
                    ReportParams.create(result).report(result, new ResultCallback() {

                        @Override
                        public void onSuccess() {
                            forwardResult(chain, controller, title, rawValue);

                        }

                        @Override
                        public void onFailure(@NonNull AdError2 error) {
                            reportResult(controller, 840027);
                            AdError2 errorInfo = new AdError2(840027, AdError2.getErrorMessage(
                                    840027));
                            controller.onLoadFailed(errorInfo);
                        }
                    });
                    return;
                }

                // Types 7, 6, 4 and 8 initialize synchronously through their own parameter class
                // and forward at once on the same thread.
                if (adType == 7) {
                    new ConfigParams(result).report(result);
                    forwardResult(chain, controller, title, rawValue);
                    return;
                }

                if (adType == 6) {
                    new ExtraParams(result).report(result);
                    forwardResult(chain, controller, title, rawValue);
                    return;
                }

                if (adType == 4) {
                    new AdIdParams(result).report(result);
                    forwardResult(chain, controller, title, rawValue);
                    return;
                }
                if (adType == 8) {
                    new SlotIdParams(result).report(result);
                    forwardResult(chain, controller, title, rawValue);
                    return;
                }
                if (adType == 9) {
                    new AdSlotParams(result).report(result, new ResultCallback() {

                        @Override
                        public void onSuccess() {
                            forwardResult(chain, controller, title, rawValue);

                        }

                        @Override
                        public void onFailure(@NonNull AdError2 error) {
                            reportResult(controller, 840027);
                            AdError2 errorInfo = new AdError2(840027, AdError2.getErrorMessage(
                                    840027));
                            controller.onLoadFailed(errorInfo);
                        }
                    });
                    return;
                }

                //构建配置失败
                reportResult(controller, 840027);
                // Any named platform type other than 1, 3, 4, 6, 7, 8 and 9 ends here with 840027.
                controller.onLoadFailed(new AdError2(840027, AdError2.getErrorMessage(840027)));
            }

        }
    }
}
