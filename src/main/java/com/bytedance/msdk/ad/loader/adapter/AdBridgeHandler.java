/*
 * Bridges plugin calls for an ad whose state and callbacks come from the plugin side. dispatch
 * routes each method number to a state query on adSlot, to notifyError, or to registerCallbacks.
 * registerCallbacks wraps each supplied function in a CallbackWrapper bound to this handler and
 * passes the list to callbackAds. A null list becomes a 49010 error instead. The callback path
 * checks isCallbackSent and the error path checks isErrorSent, so a repeated delivery is only
 * logged as a warning.
 */
package com.bytedance.msdk.ad.loader.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.adapter.core.ErrorInfo;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.render.CallbackWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.download.core.StringHelper;

public class AdBridgeHandler extends BaseAdAdapter {

    public AdBridgeHandler(String mediationName, AdContext context) {
        super(mediationName, context);
    }

    /**
     * True only when adSlot exists and its state equals 1; a missing slot counts as not loaded.
     */
    public boolean isLoaded() {
        if (adSlot == null) {
            return false;
        }
        return adSlot.getState() == 1;
    }

    /**
     * Same check as isLoaded but for state 2, so the two queries can never both be true at once.
     */
    public boolean isShown() {
        if (adSlot == null) {
            return false;
        }
        return adSlot.getState() == 2;
    }

    @Override
    public <T> T dispatch(int method, PluginValueSet valueSet, Class<T> valueType) {
        // 8222 and 8223 answer state queries, 8123 reports an error, 8107 delivers the ad callbacks
        if (method == 8222) {
            boolean isReady = isLoaded();
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + isReady);
            // The boolean is boxed and cast to T unchecked, so the caller must expect a Boolean
            // whatever valueType says.
            return (T) Boolean.valueOf(isReady);
        } else if (method == 8223) {
            boolean isShow = isShown();
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + isShow);
            return (T) Boolean.valueOf(isShow);
        } else if (method == 8123) {
            // Code and message are read from keys 8014 and 8015 and passed unchanged to
            // notifyError.
            int errorCode = valueSet.intValue(8014);
            String errorMsg = valueSet.stringValue(8015);
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + errorCode + StringHelper.getString("") + errorMsg);
            notifyError(errorCode, errorMsg);
        } else if (method == 8107) {
            // The list under key 8303 is cast unchecked; a null result is logged as size 0 and
            // registerCallbacks then reports it as an error.
            List<Function<SparseArray<Object>, Object>> callbacks = valueSet.objectValue(8303, List.class);
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + (callbacks != null ? callbacks.size() : 0));
            registerCallbacks(callbacks);
        }
        // The error and callback branches, and any unknown method number, all return null.
        return null;
    }

    /**
     * Wraps the inner error as the detail of a 49010 error; a null errorInfo gives detail code -1
     * and an empty message.
     */
    public void callbackError(ErrorInfo errorInfo) {
        if (!isErrorSent()) {
            callbackError(new AdError2(49010,
                    AdError2.getErrorMessage(49010),
                    errorInfo == null ? -1 : errorInfo.getCode(),
                    errorInfo == null ? "" : errorInfo.getMessage()));
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    public void registerCallbacks(List<Function<SparseArray<Object>, Object>> functions) {
        if (functions != null) {
            if (!isCallbackSent()) {
                // Each function becomes one CallbackWrapper in input order, so an empty input
                // still delivers an empty list rather than an error.
                ArrayList<AdEventCallback> callbacks = new ArrayList<>(functions.size());
                for (Function<SparseArray<Object>, Object> function : functions) {
                    callbacks.add(new CallbackWrapper(this, function));
                }
                callbackAds(callbacks);
            } else {
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            }
        } else {
            // A null list is treated as a failure, not as zero ads, and goes through callbackError
            // above with code 49010.
            callbackError(new ErrorInfo(49010, StringHelper.getString("")));
        }
    }
}
