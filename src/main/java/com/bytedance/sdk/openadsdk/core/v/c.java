/*
 * Supplies configuration values to a component config interface: the app Context, fixed strings
 * from StringHelper, the SDK version, a parsed integer and the device id. It also opens a
 * key-value store in the constructor under a name from StringHelper. The three-argument d reads
 * strings from that store, and the two-argument d writes typed map entries into it.
 */
package com.bytedance.sdk.openadsdk.core.v;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;

import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;

public class c implements com.bytedance.sdk.component.config.hc {

    public Context b;
    public String d;
    /**
     * The one store used by both the string lookup and the map write; it is assigned only in the
     * constructor.
     */
    public KeyValueStore hc;

    public c(Context ctx) {
        // d must be set before the next two lines, because CacheFactory.get uses it as the name of
        // the store it returns.
        this.d = StringHelper.getString("");
        this.b = ctx;
        this.hc = CacheFactory.get(this.d);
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
        return SdkConfig.sdkVersion;
    }

    @Override
    public int d() {
        return Integer.parseInt(StringHelper.getString(""));
    }

    @Override
    public Address d(Context ctx) {
        // No location is supplied; every caller receives null.
        return null;
    }

    @Override
    public String d(Context ctx, String key, String defaultVal) {
        // The Context argument is not used; the lookup goes only to the store opened in the
        // constructor.
        return this.hc.getString(key, defaultVal);
    }

    @Override
    public void d(Context ctx, Map<String, ?> payload) {
        // A null map writes nothing.
        if (payload == null) return;
        try {
            Set<? extends Map.Entry<String, ?>> entries = payload.entrySet();
            Object value;
            // Store each supported value type under its key; other types are skipped
            for (Map.Entry<String, ?> e : entries) {
                value = e.getValue();
                // A null value fails every instanceof test, so that entry is skipped. For example,
                // {"a":1, "b":2L, "c":1.5} writes a with putInt and b with putLong, and writes
                // nothing for the Double c.
                if (value instanceof Integer) {
                    this.hc.putInt(e.getKey(), ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    this.hc.putLong(e.getKey(), ((Long) value).longValue());
                } else if (value instanceof Float) {
                    this.hc.putFloat(e.getKey(), ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    this.hc.putBoolean(e.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof String) {
                    this.hc.putString(e.getKey(), (String) value);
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
        // The device id comes from DeviceInfo and is not read from the store.
        return DeviceInfo.getDeviceId();
    }
}
