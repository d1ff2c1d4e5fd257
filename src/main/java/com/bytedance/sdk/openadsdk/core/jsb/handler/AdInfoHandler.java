/*
 * Asynchronous bridge call that fetches ads for the script and completes with them as JSON.
 * register installs a factory, so each call gets a fresh handler bound to the same request helper
 * and ad model. execute either lets the playable manager serve the call as a chain or falls back
 * to a direct request. Both paths end in the same listener, which builds the reply, completes the
 * call and notifies the settings singleton.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.adload.AdResultListener;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdInfoHandler extends BridgeCall<JSONObject, JSONObject> {

    public AdModel info;
    public AdResultListener listener2;

    /**
     * Weak, so a pending bridge call does not keep the request helper alive; if the helper has
     * been collected, execute fails the call.
     */
    public WeakReference<AdRequestUtils> hostRef;

    public AdInfoHandler(AdRequestUtils adRequest, AdModel info) {
        this.hostRef = new WeakReference<>(adRequest);
        this.info = info;
    }

    public static AdModel getInfo(AdInfoHandler handler) {
        return handler.info;
    }

    public static void register(BridgeClient client, AdRequestUtils adRequest, AdModel info) {
        // A factory rather than one shared instance, because each call stores its own listener and
        // completes only once.
        client.registerAsync(StringHelper.getString(""), new CallFactory() {
            @Override
            public BridgeCall create() {
                return new AdInfoHandler(adRequest, info);
            }
        });
    }

    public static void sendResult(AdInfoHandler handler, JSONObject result) {
        handler.complete(result);
    }

    /**
     * Behaves the same as sendResult: both success and failure complete the call with the given
     * object, and on failure that object is empty.
     */
    public static void sendError(AdInfoHandler handler, JSONObject result) {
        handler.complete(result);
    }

    @Override
    public void execute(JSONObject param, CallContext cc) {
        AdRequestUtils adRequest = hostRef.get();
        if (adRequest == null) {
            failNoError();
            return;
        }
        // Captured by the listener to compute the render time for chained results.
        long startTime = System.currentTimeMillis();
        listener2 = new AdResultListener() {
            @Override
            public void onResult(boolean success, List<AdModel> adModels, boolean isChain) {
                try {
                    JSONObject data = new JSONObject();
                    if (success) {
                        JSONArray array = AdRequestUtils.toJsonArray(adModels);
                        data.put(StringHelper.getString(""), array);
                        data.put(StringHelper.getString(""), isChain);
                        if (isChain) {
                            long elapsedTime = PlayableManager.getInstance().getElapsedTime(getInfo(AdInfoHandler.this));
                            // The start time minus the manager's elapsed value for this ad; for
                            // example, 1000 minus 400 gives 600.
                            long renderTime = startTime - elapsedTime;
                            data.put(StringHelper.getString(""), renderTime);
                        }
                        sendResult(AdInfoHandler.this, data);
                    } else {
                        sendError(AdInfoHandler.this, data);
                    }
                    // Runs after either reply is sent. Any exception here or while building the
                    // JSON is logged and swallowed.
                    SdkSettings2.getInstance().notifyUpdated();
                } catch (Throwable t) {
                    LogUtils.error(StringHelper.getString(""),
                            StringHelper.getString(""), t);
                }
            }
        };
        // Chaining is tried only when the param asks for it; a null param or a missing flag counts
        // as false.
        boolean supportVideo = param != null && param.optBoolean(StringHelper.getString(""), false);
        // Because of short-circuiting, tryHandle is called only when supportVideo is true. If it
        // returns false, the request goes out directly.
        boolean chainled = supportVideo && PlayableManager.getInstance().tryHandle(info, listener2);
        if (!chainled) {
            adRequest.request(param, listener2);
        }
    }

    @Override
    public void onCancel() {
    }
}
