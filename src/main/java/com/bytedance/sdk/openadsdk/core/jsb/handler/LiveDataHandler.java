/*
 * Asynchronous bridge call that asks EventReporter to open a URL from page script, loading
 * EventReporter first when its state is not 2. The factory creates a new handler for each call,
 * and that handler holds the controller weakly. execute validates the input, requestLiveStatus
 * either opens at once or starts a load whose callback opens later, and handleResult performs the
 * open. Once validation passes, the call ends with complete and a result carrying a state or
 * status code. Failures are logged and shown as a toast.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class LiveDataHandler extends BridgeCall<JSONObject, JSONObject> {

    /**
     * Held weakly so a pending call does not keep the controller alive; onCancel sets it to null.
     */
    public WeakReference<AdRequestUtils> controllerRef;

    public static void register(BridgeClient client, final AdRequestUtils controller) {
        client.registerAsync(StringHelper.getString(""), new CallFactory() {
            @Override
            public BridgeCall create() {
                return new LiveDataHandler(controller);
            }
        });
    }

    public LiveDataHandler(AdRequestUtils controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    @Override
    public void onCancel() {
        // After cancellation, execute returns without completing or failing the call.
        controllerRef = null;
    }

    @Override
    public void execute(JSONObject data, CallContext context) throws JSONException {
        // Settings are initialized before any check, even for calls that are then rejected.
        SdkSettings2.getInstance().ensureInitialized();
        if (controllerRef == null) {
            return;
        }
        AdRequestUtils controller = controllerRef.get();
        if (controller == null || data == null) {
            failNoError();
            return;
        }
        // optString gives an empty string for a missing key, so a URL that is absent and one that
        // is empty are both rejected here.
        String url = data.optString(StringHelper.getString(""));
        if (url.isEmpty()) {
            failNoError();
            return;
        }
        boolean forceReload = data.optBoolean(StringHelper.getString(""), false);
        requestLiveStatus(url, forceReload);
    }

    private void requestLiveStatus(final String url, final boolean forceReload) throws JSONException {
        final JSONObject result = new JSONObject();
        // State 2 skips loading and opens the URL at once; any other state goes through load.
        if (2 == EventReporter.getInstance().getState()) {
            handleResult(url, result);
            return;
        }

        // load returns a state at once and may also answer later through the callback; only a
        // returned state of 1 leaves completion to the callback.
        int state = EventReporter.getInstance().load(
                new LiveCallback() {
                    @Override
                    public void onResult(Object message) {
                        // The callback expects a Map whose entry under a fixed key is a numeric
                        // string; e.g. "1" goes to handleResult, while "3" is stored in the
                        // result, reported and completed.
                        if (message instanceof Map<?, ?>) {
                            Map<?, ?> map = (Map<?, ?>) message;
                            if (map.containsKey(StringHelper.getString(""))) {
                                Object o = map.get(StringHelper.getString(""));
                                if (o instanceof String) {
                                    try {
                                        int status_code = Integer.parseInt((String) o);
                                        if (status_code == 1) {
                                            handleResult(url, result);
                                            return;
                                        }
                                        try {
                                            result.putOpt(StringHelper.getString(""), status_code);
                                        } catch (JSONException e) {
                                        }
                                        reportError(status_code, StringHelper.getString(""));
                                        complete(result);
                                        return;
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                            }
                        }

                        // Reached when the message is not a Map, lacks the key, holds a
                        // non-String, or holds text that is not an int; all of these complete with
                        // code -1.
                        try {
                            result.putOpt(StringHelper.getString(""), -1);
                        } catch (JSONException ignored) {
                        }

                        reportError(-1, StringHelper.getString(""));
                        complete(result);
                    }
                },
                forceReload
        );

        // The returned state is written before the check, so a failed load replies with that
        // state, and when the state is 1 the callback completes with this same result object.
        result.putOpt(StringHelper.getString(""), state);
        if (state != 1) {
            reportError(state, StringHelper.getString(""));
            complete(result);
        }
    }

    private void handleResult(String uri, JSONObject result) {
        // The open state is stored in the result, and anything but 1 is reported, but the call is
        // completed either way.
        int state = EventReporter.getInstance().open(uri);
        try {
            result.putOpt(StringHelper.getString(""), state);
        } catch (JSONException ignored) {
        }

        if (state != 1) {
            reportError(state, StringHelper.getString(""));
        }
        complete(result);
    }

    /**
     * Logs the code together with the message and shows a long toast with fixed text; the message
     * itself is only logged.
     */
    private void reportError(int errCode, String errMsg) {
        LogUtils.warn(StringHelper.getString(""), StringHelper.getString("") + errCode + StringHelper.getString("") + errMsg);
        ToastUtils.show(SdkContext.getContext(), StringHelper.getString(""), 1);
    }

}
