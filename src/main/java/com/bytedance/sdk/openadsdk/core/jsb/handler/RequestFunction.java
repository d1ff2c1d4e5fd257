/*
 * Routes many synchronous bridge functions to one host entry point, handleRequest. register binds
 * 27 instances; each carries its own action name and all share the same host. execute packs that
 * action, a fixed type and the raw call data into an AdRequestUtils.Request. The host's reply is
 * returned as the call's result. Because every instance shares one code path, the host must tell
 * requests apart by func alone, since type is the same for all of them.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Jsb交互: 将调用转交给宿主处理
 **/
public class RequestFunction extends JsbHandler<JSONObject, JSONObject> {

    /**
     * 注册 Jsb
     */
    public static void register(BridgeClient client, AdRequestUtils host) {
        // Each line pairs a bridge function name with the action the handler will send as func.
        // Adding a routed function takes one more line of this form.
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
        client.registerSync(StringHelper.getString(""), new RequestFunction(StringHelper.getString(""), host));
    }

    /**
     * 用例名字
     */
    public String action;
    /**
     * Not checked for null in execute, so a non-null host must be passed at registration.
     */
    public AdRequestUtils host;

    public RequestFunction(String action, AdRequestUtils host) {
        this.host = host;
        this.action = action;
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) throws JSONException {
        com.bytedance.sdk.openadsdk.core.AdRequestUtils.Request request = new com.bytedance.sdk.openadsdk.core.AdRequestUtils.Request();
        // The same type value is used for every instance; only func differs between them.
        request.type = StringHelper.getString("");
        request.func = action;
        // The call data is passed by reference, including null.
        request.params = data;
        // The constant 3 is the same for every action routed through this handler.
        return host.handleRequest(request, 3);
    }
}
