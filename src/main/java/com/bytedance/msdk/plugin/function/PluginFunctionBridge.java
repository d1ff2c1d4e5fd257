/*
 * Connects an ad adapter to a function supplied by the plugin side, exchanging keyed SparseArray
 * messages in both directions. applyFunction with code 8216 stores the plugin's Function in
 * resultFunction. After that, getName, buildBidToken and buildExtras ask it for String results;
 * before it, they return null or defer to the base class. doLoad goes the other way: it packs the
 * global config, the wrapped report info, the init config and this bridge into one message and
 * sends it through resultSender.
 */
package com.bytedance.msdk.plugin.function;

import android.content.Context;
import android.util.SparseArray;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.ads.report.AdStatsReporter;
import com.bytedance.msdk.ads.report.FunctionBuilder;
import com.bytedance.msdk.api.adapter.core.base.BaseAdAdapter;
import com.bytedance.msdk.api.adapter.core.report.AdReportInfo;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.defaults.DefaultValues;
import com.bytedance.sdk.openadsdk.bridge.EventMessage;
import com.bytedance.sdk.openadsdk.bridge.wrapper.ListenerWrapper;

import java.util.Map;
import java.util.function.Function;

/**
 * 插件侧的函数桥接：请求交给插件侧传入的 Function 处理，并返回其结果。
 */
public class PluginFunctionBridge extends BaseAdAdapter {

    /** 插件侧注册的回调函数 */
    public Function<SparseArray<Object>, Object> resultFunction;

    /**
     * Outbound channel used only by doLoad, fixed at construction from whatever MsdkCore config
     * exists at that moment.
     */
    public final Function<SparseArray<Object>, Object> resultSender;

    public PluginFunctionBridge() {
        this.resultSender = FunctionBuilder.of(MsdkCore.getInstance().getConfig()).build();
    }

    @Override
    public <T> T applyFunction(int functionCode, PluginValueSet value, Class<T> returnType) {
        // Codes 8216, 8219, 8270 and any unmatched code fall through to the zero value of
        // returnType after their side effect; only 8220 returns a real value.
        if (functionCode == 8216) {
            //注册
            resultFunction = value.<Function<SparseArray<Object>, Object>>objectValue(8402, (Class<Function<SparseArray<Object>, Object>>)(Class<?>)Function.class);
        } else if (functionCode == 8219) {
            //销毁
            release();
        } else if (functionCode == 8220) {
            boolean isRelease = isReleased();
            //获取是否销毁
            return (T) Boolean.valueOf(isRelease);
        } else if (functionCode == 8270) {
            // Code 8270 copies a long and an int from the value set into the startTime and
            // retryCount fields inherited from the base class.
            long start = value.longValue(8073);
            int retry = value.intValue(8557);
            this.retryCount = retry;
            this.startTime = start;
        }
        return DefaultValues.zeroValueOf(returnType);
    }

    @Override
    public String getType() {
        return StringHelper.getString("XykA");
    }

    @Override
    public String getName() {
        // With no registered function the name is null, while a registered function that answers
        // with a non-String, null included, yields an empty string.
        if (resultFunction != null) {
            SparseArray<Object> request = UiStringHelper.buildAdSparseArray(8218, String.class);
            Object result = resultFunction.apply(request);
            return result instanceof String ? (String) result : "";
        }
        return null;
    }

    @Override
    public void doLoad(Context context, AdReportInfo adReportInfo, Map<String, Object> adapterInitConfig) {
        // A null report info means nothing is sent to resultSender.
        if (adReportInfo == null) return;
        EventMessage loadMsg = UiStringHelper.getAdLoaderForType(8100, Void.class)
                .put(8089, MsdkCore.getInstance().getConfig().sparseArray())
                .put(8545, ListenerWrapper.wrap(adReportInfo.toSparseArray()))
                .put(8400, adapterInitConfig)
                .put(8401, this)
                .put(8098, Boolean.TRUE);
        // The reporter is handed the message while it is still open, before build() produces the
        // array given to resultSender.
        AdStatsReporter.buildRequestParams(loadMsg);
        resultSender.apply(loadMsg.build());
    }

    @Override
    public String buildBidToken(Context context, Map<String, Object> params) {
        // Same pattern as buildExtras but with key 8139: context and params go to the plugin, a
        // non-String answer becomes an empty string, and the base class is used only when no
        // function is registered.
        if (resultFunction != null) {
            SparseArray<Object> request = EventMessage.obtain()
                    .setKey(8139)
                    .setValueType(String.class)
                    .put(8009, context)
                    .put(8075, params)
                    .build();
            Object result = resultFunction.apply(request);
            return result instanceof String ? (String) result : "";
        }
        return super.buildBidToken(context, params);
    }

    @Override
    public String buildExtras(Context context, Map<String, Object> params) {
        if (resultFunction != null) {
            SparseArray<Object> request = EventMessage.obtain()
                    .setKey(8217)
                    .setValueType(String.class)
                    .put(8009, context)
                    .put(8075, params)
                    .build();
            Object result = resultFunction.apply(request);
            return result instanceof String ? (String) result : "";
        }
        return super.buildExtras(context, params);
    }
}
