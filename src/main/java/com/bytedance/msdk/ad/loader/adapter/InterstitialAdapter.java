/*
 * Interstitial loader adapter that handles plugin messages by code. Two codes report availability
 * and expiry from the slot state, one turns an error into notifyError, and one wraps a list of
 * plugin ad functions into PluginAdController objects. The wrapped ads are delivered once through
 * callbackAds. Both state checks read false while no slot is set.
 */
package com.bytedance.msdk.ad.loader.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.adapter.core.ErrorInfo;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.mediation.adapter.bridge.PluginAdController;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.download.core.StringHelper;

public class InterstitialAdapter extends BaseAdAdapter {

    public InterstitialAdapter(String adnTag, AdContext listener) {
        super(adnTag, listener);
    }

    /**
     * True only when the slot state is 1; false without a slot.
     */
    public boolean isAvailable() {
        if (adSlot == null) {
            return false;
        }
        return adSlot.getState() == 1;
    }

    /**
     * True only when the slot state is 2; false without a slot.
     */
    public boolean isExpired() {
        if (adSlot == null) {
            return false;
        }
        return adSlot.getState() == 2;
    }


    @Override
    public <T> T dispatch(int code, PluginValueSet valueSet, Class<T> cls) {
        // Codes 8222 and 8223 return a boxed Boolean; every other code returns null.
        if (code == 8222) {
            boolean available = isAvailable();
            Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(available).toString());
            return (T) Boolean.valueOf(available);
        } else if (code == 8223) {
            boolean expired = isExpired();
            Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(expired).toString());
            return (T) Boolean.valueOf(expired);
        } else if (code == 8123) {
            // Reads the error code and message from keys 8014 and 8015, the same keys the request
            // handler uses.
            int errorCode = valueSet.intValue(8014);
            String errorMessage = valueSet.stringValue(8015);
            Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                    .append(errorCode).append(StringHelper.getString("")).append(errorMessage).toString());
            notifyError(errorCode, errorMessage);
        } else if (code == 8107) {
            // The raw list goes to loadAds, which iterates its items as Functions.
            List adItems = valueSet.objectValue(8303, List.class);
            Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                    .append(adItems != null ? adItems.size() : 0).toString());
            loadAds(adItems);
        }
        return null;
    }

    /**
     * The plugin error becomes the detail of a fixed 49010 error, and a null ErrorInfo gives -1
     * with an empty message. Once an error has been sent, this only logs a warning.
     */
    public void callbackError(ErrorInfo errorInfo) {
        if (!isErrorSent()) {
            AdError2 errorObj = new AdError2(
                    49010,
                    AdError2.messageFor(49010),
                    errorInfo == null ? -1 : errorInfo.getCode(),
                    errorInfo == null ? "" : errorInfo.getMessage()
            );
            callbackError(errorObj);
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    public void loadAds(List<Function<SparseArray<Object>, Object>> ads) {
        // A null list is reported as a 49010 error, while an empty list still delivers an empty
        // callback list and marks the callback as sent.
        if (ads != null) {
            if (!isCallbackSent()) {
                List<AdEventCallback> adEventCallbackList = new ArrayList<>(ads.size());
                for (Function<SparseArray<Object>, Object> item : ads) {
                    // Each ad function gets its own controller that is tied to this adapter.
                    adEventCallbackList.add(new PluginAdController(this, item));
                }
                callbackAds(adEventCallbackList);
            } else {
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            }
        } else {
            callbackError(new ErrorInfo(49010, StringHelper.getString("")));
        }
    }

}
