/*
 * Answers a config component's interface with fixed strings, a fixed number, the SDK version code,
 * a thread runner name and the stored context. It also persists parameters in a CacheStats store
 * opened under this provider's tag. Writes are dispatched by value type, and reads return the
 * stored string or the given default.
 */
package com.bytedance.msdk.config;

import android.content.Context;
import android.location.Address;

import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.msdk.util.CacheStats;
import com.bytedance.msdk.util.ThreadRunner;
import com.bytedance.sdk.component.config.hc;

import java.util.Map;

import app.download.core.StringHelper;

/**
 * 参数配置
 */
public class SdkConfigProvider implements hc {

    public String tag;
    public Context context;
    public final CacheStats store;

    /**
     * The tag and the context must be set before the store is opened, because getInstance receives
     * both.
     */
    public SdkConfigProvider(Context context) {
        this.tag = StringHelper.getString("");
        this.context = context;
        this.store = CacheStats.getInstance(tag, getContext());
    }

    @Override
    public String[] an() {
        return new String[]{StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")};
    }

    @Override
    public String hc() {
        return StringHelper.getString("");
    }

    @Override
    public int d() {
        // A fixed number, returned unchanged on every call.
        return 4741;
    }

    @Override
    public String b() {
        return StringHelper.getString("");
    }

    @Override
    public int c() {
        return GromoreInfo.getSdkVersionCode();
    }

    @Override
    public Address d(Context context) {
        // 空就行
        return null;
    }

    @Override
    public String u() {
        return ThreadRunner.getName();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 按值的类型保存参数
     */
    @Override
    public void d(Context context, Map<String, ?> data) {
        // A null map is ignored. Values other than Integer, Long, Float, Boolean or String are
        // skipped, including null and Double. Any Throwable ends the loop silently, so entries
        // written before the failure stay and the rest are dropped.
        if (data == null) {
            return;
        }
        try {
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    store.put(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    store.put(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    store.put(entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    store.put(entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    store.put(entry.getKey(), (String) value);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * The context argument is unused; the lookup always goes to the store opened in the
     * constructor.
     */
    @Override
    public String d(Context context, String key, String defValue) {
        // 获取之前保存的参数
        return store.getString(key, defValue);
    }
}
