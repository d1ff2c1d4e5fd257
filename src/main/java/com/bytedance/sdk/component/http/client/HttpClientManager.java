/*
 * Keeps one shared manager object and a process-wide on/off switch for the HTTP client, and offers
 * two static factories that pick the transport: a builder-based client through HttpCallAdapter, or
 * the platform connection through UrlConnectionCallAdapter. The switch is a static AtomicBoolean,
 * so every caller reads and writes the same flag whichever reference it goes through.
 */
package com.bytedance.sdk.component.http.client;

import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.adapter.HttpCallAdapter;
import com.bytedance.sdk.component.http.client.impl.urlconnection.UrlConnectionCallAdapter;
import com.bytedance.sdk.component.net.core.HttpClient;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

//类入口
public class HttpClientManager {

    public static volatile HttpClientManager instance;

    /**
     * Starts true, so the client counts as enabled until setEnabled(false) is called.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    //返回实例
    public static HttpClientManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check inside the lock stops two racing threads from each
        // creating one.
        if (instance == null) {
            Class class_c = HttpClientManager.class;
            synchronized (class_c) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }

        return instance;
    }

    //采用 HttpClient 的链接实现方式
    public static CallAdapter createCall(HttpClient.HttpClientBuilder clientBuilder) {
        return new HttpCallAdapter(clientBuilder);
    }

    //采用系统默认的链接实现方式
    public static CallAdapter createCall(CallAdapter.CallAdapterFactory factory) {
        return new UrlConnectionCallAdapter(factory);
    }

    //设置是否启用
    public void setEnabled(boolean enabled_) {
        LogUtils.d(StringHelper.getString(""),
                StringHelper.getString("").concat(String.valueOf(enabled_)));

        enabled.set(enabled_);
    }

    //是否打开
    public boolean isEnabled() {
        if (enabled == null) {
            return true;
        }

        return enabled.get();
    }
}
