/*
 * Answers a synchronous bridge call with the host's status JSON. When a host is set, buildResult
 * returns getStatusInfo directly. When none is set, it builds a small error object with code -1
 * and a message from StringHelper.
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
 * 业务侧状态信息
 */
public class StatusFunction extends JsbHandler<JSONObject, JSONObject> {

    /**
     * 注册该函数
     *
     * @param client 执行函数的客户端
     * @param host   提供状态信息的宿主
     */
    public static void register(BridgeClient client, AdRequestUtils host) {
        client.registerSync(StringHelper.getString(""), new StatusFunction(host));
    }

    /**
     * Held strongly, unlike the weak reference in InfoFunction, and checked for null on every
     * call.
     */
    public AdRequestUtils target;

    /**
     * 构造
     */
    public StatusFunction(AdRequestUtils target) {
        this.target = target;
    }

    /**
     * 构造结果集
     *
     * @return 结果集
     */
    public JSONObject buildResult() {
        JSONObject result = new JSONObject();
        if (target == null) {
            try {
                result.put(StringHelper.getString(""), -1);
                result.put(StringHelper.getString(""), StringHelper.getString(""));
            } catch (JSONException e) {
                // Wrapping the exception makes it propagate to the bridge instead of returning a
                // partly filled object.
                throw new RuntimeException(e);
            }
            return result;
        }
        // The host's object is returned itself, not a copy made here.
        return target.getStatusInfo();
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        return buildResult();
    }
}
