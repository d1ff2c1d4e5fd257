/*
 * Builds one shared client per process with three 10-second time settings. An interceptor is added
 * only when remote config supplies a non-empty string under a fixed key. After the client is
 * built, the value 16 is passed to the object found through client.an().d() when that object is
 * not null.
 */
package com.bytedance.msdk.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.gb.config.RemoteConfig;
import com.bytedance.sdk.component.hc.d.c;
import com.bytedance.sdk.component.tt.d_2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class HttpClientHolder {

    @SuppressLint("StaticFieldLeak")
    public static volatile HttpClientHolder instance;
    public Context context;
    public final d_2 client;

    /**
     * The application context is kept so that the long-lived singleton does not hold a
     * shorter-lived context. A null argument falls back to AdManager's context.
     */
    public HttpClientHolder(Context context) {
        if (context == null) {
            context = AdManager.getContext();
        } else {
            context = context.getApplicationContext();
        }
        this.context = context;

        // Each of the three time settings is 10 * 1000 = 10,000 ms.
        d_2.d builder = new d_2.d()
                // 设置超时
                .d(10 * 1000, TimeUnit.MILLISECONDS)
                .hc(10 * 1000, TimeUnit.MILLISECONDS)
                .b(10 * 1000, TimeUnit.MILLISECONDS)
                .d(true);

        // 远程配置开启且有对应的值时，追加拦截器
        if (RemoteConfig.isEnabled()) {
            Map<String, Object> values = RemoteConfig.values;
            if (values != null) {
                Object value = values.get(StringHelper.getString(""));
                // A non-String or empty value leaves the client without the interceptor.
                if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                    builder.d(new RemoteConfig.ConfigInterceptor());
                }
            }
        }
        // The client is final and built once, so remote config changes made after construction do
        // not reach it.
        client = builder.d();
        // The 16 is not applied when this lookup returns null.
        c dispatcher = client.an().d();
        if (dispatcher != null) {
            dispatcher.d(16);
        }
    }

    /**
     * Lazy double-checked singleton that always uses AdManager's context.
     */
    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder(AdManager.getContext());
                }
            }
        }
        return instance;
    }

    public d_2 getClient() {
        return client;
    }

}
