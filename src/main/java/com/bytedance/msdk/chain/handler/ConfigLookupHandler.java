/*
 * Swaps in a locally built slot configuration when the slot's custom data yields a custom ad id.
 * On success the built config replaces the controller's and the chain continues. A null config
 * reports code 81012 and fails the load without proceeding. An empty id passes the controller on
 * unchanged.
 */
package com.bytedance.msdk.chain.handler;

import android.text.TextUtils;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.AdLoadError;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.custom.CustomConfigHelper;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;

import app.download.core.StringHelper;

/**
 * 自定义渠道处理器。
 * <p>
 * 若广告位带有自定义渠道标识，则通过 {@link CustomConfigHelper} 构建对应配置并继续流程；
 * 构建失败则上报错误并结束加载。
 * </p>
 *
 */
public class ConfigLookupHandler implements Handler2 {

    @Override
    public void process(Chain chain) {
        AdLoadController controller = chain.getController();
        AdSlot2 slotInfo = controller.getAdSlotValue();
        String customAdId = CustomConfigHelper.getCustomAdId(slotInfo.getCustomData());
        if (!TextUtils.isEmpty(customAdId)) {
            // The load type is marked before building, so it stays set even when buildConfig
            // returns null and the load fails.
            slotInfo.setConfigLoadType(2);
            AdSlotConfig mIndexAdRequest = CustomConfigHelper.buildConfig(controller.getAdRequest(), customAdId);
            if (mIndexAdRequest == null) {
                AdEventReporter.reportAdRequest(controller.getAdSlotValue(), null, !controller.isNoFill(), controller.getStrategy().traceId, 81012, null);
                controller.onLoadFailed(new AdLoadError(81012, AdError2.getErrorMessage(81012)));
                return;
            }
            controller.setAdSlotConfig(mIndexAdRequest);
            Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(mIndexAdRequest) + StringHelper.getString("")
                    + slotInfo.getAdUnitId() + StringHelper.getString("") + customAdId);
        }
        chain.proceed(chain.getController());
    }

    @Override
    public void fallback(Chain chain) {
        // The cast selects the String overload of proceed for a null argument.
        chain.proceed((String) null);
    }
}
