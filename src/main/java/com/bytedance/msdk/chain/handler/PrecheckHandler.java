/*
 * Runs the checks a load must pass before it goes further down the chain. process tests conditions
 * in a fixed order and keeps only the first error found. It then either reports that error once
 * and fails the load, or proceeds with the same controller. mapErrorCode supplies the code when
 * the ad type is disabled. fallback ends the load when the request was stopped or the waterfall is
 * done, and otherwise continues.
 */
package com.bytedance.msdk.chain.handler;

import android.text.TextUtils;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.adn.AdnInitManager;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.AdLoadError;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.helper.CollectionUtils;
import com.bytedance.msdk.loader.SlotCacheManager;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;

import app.download.core.StringHelper;

/**
 * 预检查处理器。
 * <p>
 * 检查广告位、广告类型、上下文和配置等前置条件，
 * 任一检查未通过则上报错误并结束加载。
 * </p>
 *
 */
public class PrecheckHandler implements Handler2 {

    /**
     * 根据广告类型将其映射为内部错误码，用于预检查失败时的上报。
     * <p>覆盖 1/2/3/5/7/8/9/10 各广告类型，其它类型返回 840029。</p>
     *
     * @param adType 广告类型
     * @return 对应的错误码
     */
    private int mapErrorCode(int adType) {
        // Example: a disabled type 5 maps to 840035, while type 4 or 6 has no case and falls to
        // 840029.
        switch (adType) {
            case 1:
                return 840032;
            case 2:
                return 840033;
            case 3:
                return 840034;
            case 5:
                return 840035;
            case 7:
                return 840036;
            case 8:
                return 840037;
            case 9:
                return 840030;
            case 10:
                return 840039;
            default:
                return 840029;
        }
    }

    @Override
    public void process(Chain chain) {
        AdLoadController controller = chain.getController();
        AdSlot2 slotInfo = controller.getAdSlotValue();
        AdError2 error = null;
        // Each check is guarded by error == null, so later checks are skipped once one fails, and
        // this order decides the reported code. For example, a stopped request on a slot whose
        // type does not match reports 840031, not 41044.
        if (error == null && !AdManager.getInstance().isSlotTypeMatched(slotInfo.getAdUnitId(), slotInfo.getAdType())) {
            error = new AdLoadError(840031, AdError2.getErrorMessage(840031));
        }
        if (error == null && !AdManager.getInstance().isAdTypeEnabled(slotInfo.getAdType())) {
            // mapErrorCode is called twice with the same type, so the code and the message always
            // match.
            error = new AdLoadError(mapErrorCode(slotInfo.getAdType()), AdError2.getErrorMessage(mapErrorCode(slotInfo.getAdType())));
        }
        if (error == null && !AdnInitManager.isInitialized()) {
            error = new AdLoadError(1, AdError2.getErrorMessage(1));
        }
        if (error == null && controller.isStopped()) {
            // 广告请求已终止
            error = new AdLoadError(41044, AdError2.getErrorMessage(41044));
        }
        if (error == null && controller.getContext() == null) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            error = new AdLoadError(41005, AdError2.getErrorMessage(41005));
        }

        if (error == null && TextUtils.isEmpty(slotInfo.getAdUnitId())) {
            // 广告位 id 为空
            error = new AdLoadError(840026, StringHelper.getString(""));

        }

        // Runs when there is no ad request or its network list is empty. An empty global config
        // gives 840040 and report type 1. A present request with an empty network list is reported
        // with type 3 but sets no error, so the chain goes on. A missing request gives 44406 and
        // type 2. A config retry is requested in all three cases.
        if (error == null && (controller.getAdRequest() == null || CollectionUtils.isEmpty(controller.getAdRequest().getNetworkList()))) {
            if (AdConfigManager.getInstance().isConfigEmpty()) {
                Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(slotInfo.getAdUnitId()) + StringHelper.getString("") + slotInfo.getAdUnitId());
                error = new AdLoadError(840040, AdError2.getErrorMessage(840040));
                AdEventReporter.reportAdWithError(slotInfo, 1);
            } else {
                int errorIdType;
                if (controller.getAdRequest() != null && CollectionUtils.isEmpty(controller.getAdRequest().getNetworkList())) {
                    Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(slotInfo.getAdUnitId()) + StringHelper.getString("") + slotInfo.getAdUnitId() + StringHelper.getString(""));
                    errorIdType = 3;
                } else {
                    Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(slotInfo.getAdUnitId()) + StringHelper.getString("") + slotInfo.getAdUnitId() + StringHelper.getString(""));
                    error = new AdLoadError(44406, StringHelper.getString(""));
                    errorIdType = 2;
                }
                AdEventReporter.reportAdWithError(slotInfo, errorIdType);
            }
            ConfigRequester.getInstance(AdManager.getInstance()).retryRequest(1);
        }
        if (error == null) {
            // A non-empty request tag allows loading only when the slot is top bidder for that tag
            // or force load is set. An empty tag skips the check.
            String tmpStr = slotInfo.getRequestTag();
            if (!TextUtils.isEmpty(tmpStr)) {
                if (!slotInfo.isForceLoad() && !SlotCacheManager.isTopBidder(slotInfo.getAdUnitId(), tmpStr)) {
                    error = new AdLoadError(840044, StringHelper.getString(""));
                }
            }

        }

        if (error != null) {
            // The config id comes from the ad request when one exists, so failures with no request
            // report it as null.
            AdEventReporter.reportAdRequest(slotInfo, controller.getAdRequest() != null ? controller.getAdRequest().getConfigId() : null,
                    !controller.isNoFill(), controller.getStrategy().traceId, error.code, null);
            controller.onLoadFailed(error);
        } else {
            chain.proceed(chain.getController());
        }
    }

    @Override
    public void fallback(Chain chain) {
        AdLoadController controller = chain.getController();
        // The stop check comes first, so a stopped request reports 41044 even when the waterfall
        // is already done. Only a live, unfinished waterfall proceeds.
        if (controller.isStopped()) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            controller.onLoadFailed(new AdError2(41044, AdError2.getErrorMessage(41044)));
            return;
        }
        if (controller.getWaterfall().isDone()) {
            controller.onLoadFailed(new AdError2(10010,
                    StringHelper.getString("")));
        } else {
            chain.proceed((String) null);
        }
    }
}
