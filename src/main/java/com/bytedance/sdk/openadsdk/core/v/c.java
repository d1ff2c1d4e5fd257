package com.bytedance.sdk.openadsdk.core.v;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.openadsdk.core.appenv.s;
import com.bytedance.sdk.openadsdk.core.jh_2;
import com.bytedance.sdk.openadsdk.core.s_2;

import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;

public class c implements com.bytedance.sdk.component.tt.b.hc {

    public Context b;
    public String d;
    public com.bytedance.sdk.component.c.d.hc hc;

    public c(Context ctx) {
        this.d = StringHelper.getString("");
        this.b = ctx;
        this.hc = s.d(this.d);
    }

    @Override
    public String[] an() {
        return new String[]{
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString("")
        };
    }

    @Override
    public String b() {
        return StringHelper.getString("");
    }

    @Override
    public int c() {
        return s_2.hc;
    }

    @Override
    public int d() {
        return Integer.parseInt(StringHelper.getString(""));
    }

    @Override
    public Address d(Context ctx) {
        return null;
    }

    @Override
    public String d(Context ctx, String key, String defaultVal) {
        return this.hc.hc(key, defaultVal);
    }

    @Override
    public void d(Context ctx, Map<String, ?> payload) {
        if (payload == null) return;
        try {
            Set<? extends Map.Entry<String, ?>> entries = payload.entrySet();
            Object value;
            // Store each supported value type under its key; other types are skipped
            for (Map.Entry<String, ?> e : entries) {
                value = e.getValue();
                if (value instanceof Integer) {
                    this.hc.d(e.getKey(), ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    this.hc.d(e.getKey(), ((Long) value).longValue());
                } else if (value instanceof Float) {
                    this.hc.d(e.getKey(), ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    this.hc.d(e.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof String) {
                    this.hc.d(e.getKey(), (String) value);
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public Context getContext() {
        return this.b;
    }

    @Override
    public String hc() {
        return StringHelper.getString("");
    }

    @Override
    public String u() {
        return jh_2.b();
    }
}
