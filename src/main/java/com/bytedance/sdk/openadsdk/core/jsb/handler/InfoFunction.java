/*
 * Returns the host's base information as JSON to a synchronous bridge call. A single registered
 * instance keeps the host through a weak reference. buildInfo falls back to an empty object when
 * the reference or the host is gone, or when getBaseInfo throws.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 *  业务侧信息
 */
public class InfoFunction extends JsbHandler<JSONObject, JSONObject> {

    /**
     *  注册业务基础信息
     * @param client 执行函数的客户端
     * @param host 提供基础信息的宿主
     */
    public static void register(BridgeClient client, AdRequestUtils host) {
        client.registerSync(StringHelper.getString(""), new InfoFunction(host));
    }

    /**
     * Public and reassignable, so buildInfo checks it for null as well as checking its referent.
     */
    public WeakReference<AdRequestUtils> hostRef;

    /**
     * 构造函数
     */
    public InfoFunction(AdRequestUtils host) {
        this.hostRef = new WeakReference<>(host);
    }

    /**
     * 构造结果集
     * @return 结果集
     */
    public JSONObject buildInfo() {
        JSONObject info = new JSONObject();
        try {
            if (hostRef == null) {
                return info;
            }
            AdRequestUtils host = hostRef.get();
            if (host == null) {
                return info;
            }
            // info is replaced only if getBaseInfo returns normally; whatever it returns goes back
            // to the caller unchanged.
            info = host.getBaseInfo();
        } catch (Throwable t) {
            // sdk 获取基础信息 内部预料异常
        }
        return info;
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        return buildInfo();
    }
}
