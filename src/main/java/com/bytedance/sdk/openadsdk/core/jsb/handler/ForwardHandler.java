/*
 * Passes the payload of an asynchronous bridge call unchanged to the host. The published factory
 * gives each invocation a new handler that holds the host weakly. If the host has been collected,
 * the call is failed with failNoError; otherwise host.forward receives the data. This class never
 * calls complete itself.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ForwardHandler extends BridgeCall<JSONObject, JSONObject> {

    /**
     * 注册
     * @param client client
     * @param host host
     */
    public static void register(BridgeClient client, AdRequestUtils host) {
        client.publish(StringHelper.getString(""), new CallFactory() {
            @Override
            public BridgeCall create() {
                return new ForwardHandler(host);
            }
        });
    }

    /**
     * execute dereferences this without a null check, so it must stay non-null after construction.
     */
    public WeakReference<AdRequestUtils> hostRef;

    public ForwardHandler(AdRequestUtils host) {
        super();
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void execute(JSONObject data, CallContext context) {
        AdRequestUtils host = hostRef.get();
        if (host == null) {
            failNoError();
            return;
        }
        // data is passed as received, including null.
        host.forward(data);
    }
}
