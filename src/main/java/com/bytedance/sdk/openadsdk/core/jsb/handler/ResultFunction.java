/*
 * Turns a result message sent over the bridge into a success or failure callback on a
 * UgenoCallback. handleResult reads a numeric code from the data. Code 200 calls onSuccess; any
 * other value calls onFail with that code and a message taken from the data. The bridge caller
 * always receives a new empty JSON object, whether or not a listener was set.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoCallback;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 处理结果回调
 */
public class ResultFunction extends JsbHandler<JSONObject, JSONObject> {

    public UgenoCallback listener;

    /**
     * 注册该函数
     * @param client 执行函数的客户端
     * @param listener   结果回调
     */
    public static void register(BridgeClient client, UgenoCallback listener) {
        client.registerSync(StringHelper.getString(""), new ResultFunction(listener));
    }

    public ResultFunction(UgenoCallback listener) {
        this.listener = listener;
    }

    private void handleResult(JSONObject data) {
        // With null data or no listener nothing is called, but execute still replies with an empty
        // object.
        if (data == null || listener == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, so a missing code is reported
        // through onFail with code 0.
        int code = data.optInt(StringHelper.getString(""));
        if (code == 200) {
            listener.onSuccess();
        } else {
            String errMsg = data.optString(StringHelper.getString(""));
            listener.onFail(code, errMsg);
        }
    }

    /**
     * 结果
     */
    public JSONObject emptyResult() {
        return new JSONObject();
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        handleResult(data);
        return emptyResult();
    }
}
