// Stand-in for the mediation SDK's base of an ad network adapter: it hands the ads it loads, or its error, once to its listener; no ad network is bound, so nothing fills.
package com.bytedance.msdk.ad.loader.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.adapter2.MediationConfig;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable;
import com.bytedance.msdk.render.AdController;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class BaseAdAdapter extends PluginFunction {
    public final String mediationName;
    public final AdContext listener;
    public final MediationConfig adInfo = MediationConfig.create(null);
    public final Function<SparseArray<Object>, Object> callback = adInfo.getInteractionFunction();
    public final Map<String, Object> extraParams = new HashMap<>();
    public AdController adSlot;
    public boolean callbackSent;
    public boolean errorSent;

    public BaseAdAdapter(String mediationName, AdContext listener) {
        this.mediationName = mediationName;
        this.listener = listener;
    }

    public abstract <T> T dispatch(int method, PluginValueSet valueSet, Class<T> valueType);

    @Override
    public <T> T applyFunction(int method, PluginValueSet valueSet, Class<T> valueType) {
        return dispatch(method, valueSet, valueType);
    }

    public boolean isCallbackSent() {
        return callbackSent;
    }

    public boolean isErrorSent() {
        return errorSent;
    }

    public void notifyError(int code, String message) {
        callbackError(new AdError2(code, message));
    }

    public void callbackError(AdError2 error) {
        errorSent = true;
        if (callbackSent) {
            return;
        }
        callbackSent = true;
        if (listener != null) {
            listener.callbackError(error);
        }
    }

    public void callbackAd(AdController controller) {
        adSlot = controller;
        List<AdEventCallback> callbacks = new ArrayList<>(1);
        callbacks.add(controller);
        callbackAds(callbacks);
    }

    public void callbackAds(List<AdEventCallback> callbacks) {
        if (callbackSent) {
            return;
        }
        callbackSent = true;
        if (listener != null) {
            listener.callbackAds(callbacks);
        }
    }

    /** The bid price applies only to a header-bidding slot. */
    public int getPricingMode() {
        return adInfo.isHeadBidding() ? 1 : 0;
    }

    public void loadWithPrice(AdController controller, double price, Map<String, Object> extras) {
        controller.setExtraParams(extraParams);
        controller.setAdInfo(adInfo.getInfo());
        if (price > 0d && getPricingMode() == 1) {
            controller.setPrice(price);
        }
        if (extras != null) {
            extraParams.putAll(extras);
        }
        controller.load(extraParams);
        callbackAd(controller);
    }

    public void postTask(AdRunnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void runWithRetry(AdRunnable task) {
        runSafely(task);
    }

    public void runWithLoadLimit(AdRunnable task) {
        runSafely(task);
    }

    public void runWithShowLimit(AdRunnable task) {
        runSafely(task);
    }

    private void runSafely(AdRunnable task) {
        try {
            task.run();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }
}
