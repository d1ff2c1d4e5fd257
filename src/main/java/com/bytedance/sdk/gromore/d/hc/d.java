/*
 * Wraps a PluginValueSet and exposes typed reads over it, delegating to two helper objects built
 * once in the constructor. The constructor builds hc from the set's sparse array and then b from
 * hc.e(), so b is reached only through hc. Every accessor checks its source for null and falls
 * back to a default (null, false, 0, or "" for sy) instead of throwing. Four accessors look up a
 * key in the map from b.c() and return the entry only when it is a Function. One accessor reads
 * the raw set directly.
 */
package com.bytedance.sdk.gromore.d.hc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.b;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class d {
    /**
     * Kept exactly as passed in; when it is null, hc and b are never built and every accessor
     * returns its default.
     */
    public PluginValueSet d;
    public com.bytedance.sdk.openadsdk.w.b.b.d hc;
    public com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d b;
    /**
     * hc and b are assigned only here, so they never change after construction; b takes whatever
     * hc.e() returns and is never set when the value set is null.
     */
    public d(PluginValueSet value) {
        this.d = value;
        if (value != null) {
            hc =  new com.bytedance.sdk.openadsdk.w.b.b.d(value.sparseArray());
            b = hc.e();
        }
    }
    /**
     * Static shorthand for the constructor, so a null value set gives a wrapper whose accessors
     * all return defaults.
     */
    public static d d(PluginValueSet valueSet) {
        return new d(valueSet);
    }
    public String an() {
        if (hc != null) {
            return hc.hc();
        }
        return null;
    }
    /**
     * Reads key 15 straight from the raw value set, asking for a Function, and does not use hc or
     * b, so it depends only on d being non-null.
     */
    public Function<SparseArray<Object>, Object> b() {
        if (d != null) {
            return d.objectValue(15, Function.class);
        }
        return null;
    }
    public boolean c() {
        if (hc != null) {
            return hc.gb();
        }
        return false;
    }
    public boolean cb() {
        if (b != null) {
            return b.hc();
        }
        return false;
    }
    public boolean d() {
        if (hc != null) {
            return hc.cb();
        }
        return false;
    }
    public boolean de() {
        if (b != null) {
            return b.gb();
        }
        return false;
    }
    public String e() {
        if (b != null) {
            return b.d();
        }
        return null;
    }
    public String gb() {
        if (hc != null) {
            return hc.c();
        }
        return null;
    }
    public boolean h() {
        if (hc != null) {
            return hc.b();
        }
        return false;
    }
    /**
     * Returns the wrapped set unchanged, which may be null.
     */
    public PluginValueSet hc() {
        return d;
    }
    public Function<SparseArray<Object>, Object> he() {
        // Both b and its map are null-checked before the lookup. A missing key or a value of any
        // other type yields null. The cast is unchecked, so the Function's type arguments are not
        // verified here.
        if (b != null && b.c() != null) {
            Object value = b.c().get(StringHelper.getString(""));
            if (value instanceof Function) {
                return (Function<SparseArray<Object>, Object>) value;
            }
        }
        return null;
    }
    public JSONObject jh() {
        if (b != null) {
            return b.an();
        }
        return null;
    }
    public Map<String, Object> k() {
        if (hc != null) {
            return hc.w();
        }
        return null;
    }
    public boolean mk() {
        if (hc != null) {
            return hc.h();
        }
        return false;
    }
    public boolean mq() {
        if (hc != null) {
            return hc.tc();
        }
        return false;
    }
    public boolean np() {
        if (b != null) {
            return b.tc();
        }
        return false;
    }
    public boolean rf() {
        if (b != null) {
            return b.u();
        }
        return false;
    }
    /**
     * Unlike the other String accessors, this one falls back to an empty string rather than null
     * when b is absent.
     */
    public String sy() {
        return b != null ? b.h() : "";
    }
    /**
     * Falls back to 0 when hc is absent, so callers cannot tell a missing source from a real zero.
     */
    public int tc() {
        if (hc != null) {
            return hc.an();
        }
        return 0;
    }
    public String tt() {
        if (hc != null) {
            return hc.u();
        }
        return null;
    }
    public String u() {
        if (hc != null) {
            return hc.d();
        }
        return null;
    }
    public int[] uo() {
        if (hc != null) {
            return hc.tt();
        }
        return null;
    }
    public boolean v() {
        if (b != null) {
            return b.tt();
        }
        return false;
    }
    public Function<SparseArray<Object>, Object> vv() {
        // Same lookup pattern as he(): the key comes from StringHelper, and null is returned
        // unless the stored value is a Function.
        if (b != null && b.c() != null) {
            Object value = b.c().get(StringHelper.getString(""));
            if (value instanceof Function) {
                return (Function<SparseArray<Object>, Object>) value;
            }
        }
        return null;
    }
    public b w() {
        if (b != null) {
            return b.b();
        }
        return null;
    }
    public Function<SparseArray<Object>, Object> yi() {
        // Same lookup pattern as he(), with its own StringHelper key; a non-Function value is
        // ignored.
        if (b != null && b.c() != null) {
            Object value = b.c().get(StringHelper.getString(""));
            if (value instanceof Function) {
                return (Function<SparseArray<Object>, Object>) value;
            }
        }
        return null;
    }
    /**
     * Exposes the same map that he, vv, yi and zw search, so changes made through it are seen by
     * those accessors.
     */
    public Map<String, Object> yo() {
        if (b != null) {
            return b.c();
        }
        return null;
    }
    public Function<SparseArray<Object>, Object> zw() {
        // Same lookup pattern as he(); returns null when b, its map, or a Function entry is
        // missing.
        if (b != null && b.c() != null) {
            Object value = b.c().get(StringHelper.getString(""));
            if (value instanceof Function) {
                return (Function<SparseArray<Object>, Object>) value;
            }
        }
        return null;
    }
}
