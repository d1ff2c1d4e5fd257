/*
 * Runs a subclass's onLoad and relays its results to an upstream AdContext, gating them so most
 * outcomes are forwarded at most once per load. load chooses the thread, and doLoad resets the two
 * flags, calls onLoad and writes a bidding event log. Outside debug mode, doLoad also turns
 * anything thrown into callbackError. The callbackSent and errorSent flags are shared by every
 * callback method. The first of callbackError or callbackAds wins and later ones are dropped,
 * while callbackAdsWithError is blocked only by an earlier error.
 */
package com.bytedance.msdk.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.bidding.BiddingHelper;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.adapter.AdLoadCallback;
import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public abstract class AbstractAdLoader extends PluginFunction implements AdLoadCallback, AdContext {

    /**
     * Set by the first callbackError or callbackAds; once true, both of them do nothing until
     * doLoad clears it.
     */
    public boolean callbackSent = false;
    /**
     * Set by every callbackError, including one that is dropped; once true, callbackAdsWithError
     * is blocked until the next doLoad.
     */
    public boolean errorSent = false;
    /**
     * Each forward checks this for null, so with a null listener every result is dropped without
     * an error.
     */
    public AdContext listener;

    public AbstractAdLoader(AdContext listener) {
        this.listener = listener;
    }

    @Override
    public <T> T applyFunction(int code, PluginValueSet valueSet, Class<T> cls) {
        return null;
    }

    @Override
    public String getRequestInfo(Context context, AdWrapper adRequest, AdSlot2 adSlot) {
        return null;
    }

    /**
     * Hook run by doLoad; outside debug mode anything it throws is reported as one callbackError.
     */
    public abstract void onLoad(Context context, AdWrapper adRequest, AdSlot2 adSlot, Map<String, Object> config);

    private void doLoad(Context context, AdWrapper adRequest, AdSlot2 adSlot, Map<String, Object> config) {
        // Both flags are cleared before onLoad so that the outcome of an earlier load on this
        // instance cannot suppress this load's callbacks.
        callbackSent = false;
        errorSent = false;
        // Only without this flag are load failures caught and reported as an error.
        if (MsdkCore.getInstance().isDebug()) {
            onLoad(context, adRequest, adSlot, config);
            // The event log is written only after onLoad returns without throwing.
            reportLoad(adRequest);
        } else {
            try {
                onLoad(context, adRequest, adSlot, config);
                reportLoad(adRequest);
            } catch (Throwable e) {
                // The stack trace text becomes the message. If ads were already delivered before
                // the throw, this error is not forwarded, though errorSent is still set.
                callbackError(new AdError2(ConfigRequester.stackTraceToString(e)));
                LogUtils.logThrowable(e);
            }
        }
    }

    private void reportLoad(AdWrapper adRequest) {
        if (adRequest != null) {
            BiddingHelper.insertEventLog(adRequest.getAdnTag(), adRequest.getSourceName(), adRequest.getAdnName());
        }
    }

    /**
     * Static entry that runs doLoad directly on the calling thread, without the thread choice made
     * in load.
     */
    public static void startLoad(AbstractAdLoader loader, Context context, AdWrapper adRequest, AdSlot2 adSlot,
            Map config) {
        loader.doLoad(context, adRequest, adSlot, config);
    }

    @Override
    public final void load(final Context context, final AdWrapper adRequest,
                        final AdSlot2 adSlot, final Map<String, Object> config) {
        // The load is posted to the main thread when the request's adn tag equals any of three
        // tags from StringHelper. Otherwise, and always for a null request, it runs on the calling
        // thread.
        if (null != adRequest
                && (TextUtils.equals(StringHelper.getString(""), adRequest.getAdnTag())
                || TextUtils.equals(StringHelper.getString(""), adRequest.getAdnTag())
                || TextUtils.equals(StringHelper.getString(""), adRequest.getAdnTag()))) {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AbstractAdLoader.this.doLoad(context, adRequest, adSlot, config);
                }
            });
        } else {
            doLoad(context, adRequest, adSlot, config);
        }
    }

    @Override
    public void callbackError(AdError2 error) {
        // errorSent is set before the gate, so even a suppressed error blocks later
        // callbackAdsWithError calls.
        errorSent = true;
        if (callbackSent) {
            return;
        }
        callbackSent = true;
        if (listener != null) listener.callbackError(error);
    }

    /**
     * Wraps one callback in a list so it passes through the same once-only gate as callbackAds.
     */
    public void callbackAd(AdEventCallback callback) {
        List<AdEventCallback> callbacks = new ArrayList<>(1);
        callbacks.add(callback);
        callbackAds(callbacks);
    }

    public void callbackAdWithError(AdEventCallback callback, AdError2 error) {
        List<AdEventCallback> callbacks = new ArrayList<>(1);
        callbacks.add(callback);
        callbackAdsWithError(callbacks, error);
    }

    @Override
    public void callbackAdWithMessage(AdEventCallback callback, String msg) {
        // Unlike the other forwards, this one checks neither flag and can be sent any number of
        // times.
        if (listener != null) listener.callbackAdWithMessage(callback, msg);
    }

    @Override
    public void callbackAds(List<AdEventCallback> adEventCallbackList) {
        // Also dropped after an error, because callbackError sets callbackSent too.
        if (callbackSent) {
            return;
        }
        callbackSent = true;
        if (listener != null) listener.callbackAds(adEventCallbackList);
    }

    @Override
    public void callbackAdsWithError(List<AdEventCallback> adEventCallbackList, AdError2 error) {
        // Does not set callbackSent, so a later callbackAds or callbackError is still forwarded.
        if (errorSent) {
            return;
        }
        if (listener != null) listener.callbackAdsWithError(adEventCallbackList, error);
    }

    public boolean isCallbackSent() {
        return callbackSent;
    }

    public boolean isErrorSent() {
        return errorSent;
    }

}
