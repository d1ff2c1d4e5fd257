/*
 * Abstract base adapter between plugin calls and mediation callbacks. applyFunction answers a few
 * codes itself (store the outbound function, return the ad id, data or state, replace extras) and
 * then delegates to the subclass d(type, value, clazz). hc(context, ad, config, ext) must run
 * first: it stores the ad and config, builds the request array and sends it through the hook
 * function. The outbound function b_4 carries uo, tc, mk, mq and the result report, and each of
 * these is a no-op until code 8221 has stored it. The map u_3 holds extras that are pushed into
 * every registered callback.
 */
package com.bytedance.msdk.b.b.hc.d.d;

import app.download.core.StringHelper;

import android.content.Context;
import android.util.SparseArray;

import app.download.core.UiStringHelper;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.ad.loader.hc_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public abstract class hc extends hc_2 {

    /**
     * Id from the constructor, sent under key 8010 in the load request.
     */
    public String tc;
    public com.bytedance.msdk.b.an.hc.hc c_3;

    /**
     * Set by applyFunction code 8221; every outbound call checks it for null first.
     */
    public Function<SparseArray<Object>, Object> b_4;
    
    /**
     * Set in hc(context, ...) from the resolved adapter, or to an empty string when none is found;
     * d(chainType) returns it and ignores its argument.
     */
    public String tt;
    
    /**
     * ConcurrentHashMap rejects null keys and values, so putAll with a map holding a null throws
     * NullPointerException.
     */
    public Map<String, Object> u_3 = new ConcurrentHashMap<>();
    
    public com.bytedance.msdk.api.c.d.hc.b.b hc;
    public com.bytedance.msdk.api.d.hc mk;
    
    /**
     * Set only by an(); it gates hc(runnable).
     */
    public boolean an_3 = false;

    public hc(String id, com.bytedance.msdk.b.d.hc helper) {
        super(helper);
        tc = id;
    }

    public void an() {
        this.an_3 = true;
    }

    @Override
    public <T> T applyFunction(int type, PluginValueSet value, Class<T> clazz) {
        if (type == 8221) {
            b_4 = value.objectValue(8405, Function.class);
        } else if (type == 8137) {
            String adId = h();
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + adId);
            return (T) adId;
        } else if (type == 8224) {
            Object adData = gb();
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + adData);
            return (T) adData;
        } else if (type == 8226) {
            int state = tt();
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + state);
            return (T) Integer.valueOf(state);
        } else if (type == 8227 && value != null) {
            Map<String, Object> localExtra = (Map<String, Object>) value.objectValue(8075, Map.class);
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + localExtra);
            d(localExtra);
        }
        return d(type, value, clazz);
    }

    public abstract <T> T d(int type, PluginValueSet value, Class<T> clazz);

    @Override
    public String d(String chainType) {
        return tt;
    }
    
    public void uo() {
        if (b_4 != null) {
            SparseArray<Object> in = UiStringHelper.buildAdSparseArray(8109, Void.class);
            b_4.apply(in);
        }
    }
    
    /**
     * Defaults to 1. It asks b_4 with code 8121 and 1 under key 20068, then converts the reply; a
     * null conversion or a null b_4 gives 1.
     */
    public Integer tc() {
        int type = 1;
        if (this.b_4 != null) {
            SparseArray<Object> in = com.bytedance.sdk.openadsdk.w.c.d()
                    .d(8121)
                    .d(Object.class)
                    .d(20068, type)
                    .hc();
            
            Object bidType = this.b_4.apply(in);
            Integer out = com.bytedance.sdk.openadsdk.core.bridge.mediation.AdIsReadyConverter.toAdIsReadyStatus(bidType);
            if (out == null) {
                return type;
            } else {
                return out;
            }
        } else {
            return type;
        }
    }

    public void d(int code, String msg) {
        d(new d_2(code, msg));
    }

    /**
     * Counter for b(runnable); each call while it is under 60 counts, even with a null runnable.
     */
    public int gb_3 = 0;

    // 最多执行 60 次
    public final void b(com.bytedance.msdk.api.c.d.hc.hc.d.d_2 runnable) {
        if (gb_3 < 60) {
            gb_3 += 1;
            if (runnable != null) {
                runnable.d();
            }
        } else {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
        }
    }
    
    /**
     * Runs the runnable only when hc() returns true; otherwise it only logs.
     */
    public final void d(com.bytedance.msdk.api.c.d.hc.hc.d.d_2 runnable) {
        if (hc()) {
            if (runnable != null) {
                runnable.d();
            }
        } else {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    @Override
    public void d(com.bytedance.msdk.hc.b callback) {
        ArrayList<com.bytedance.msdk.hc.b> callbacks = new ArrayList<>(1);
        callbacks.add(callback);
        d(callbacks);
    }
    
    @Override
    public void d(List<com.bytedance.msdk.hc.b> callbacks) {
        for (com.bytedance.msdk.hc.b cb : callbacks) {
            cb.b(u_3);
            cb.k(c_3.he());
        }
        super.d(callbacks);
    }
    
    public void d(com.bytedance.msdk.hc.b callback, double price, Map<String, Object> ext) {
        // The price is applied only when it is positive and tt() is 1; for example, price 2.0 with
        // tt() returning 0 is ignored.
        if (price > 0) {
            if (tt() == 1) {
                callback.d(price);
            }
        }
        if (ext != null) {
            // Merges into the existing extras, unlike d(extra), which clears them first.
            u_3.putAll(ext);
        }
        callback.c(u_3);
        d(callback);
    }
    

    //替换附加参数
    public void d(Map<String, Object> extra) {
        // A null map leaves the current extras unchanged.
        if (extra != null) {
            u_3.clear();
            u_3.putAll(extra);
        }
    }
    
    /**
     * Reports a load result to b_4 under keys 8406, 8407, 8408 and 8075.
     */
    public void d(boolean suc, double price, int errCode, Map<String, Object> ext) {
        if (b_4 != null) {
            SparseArray<Object> in = UiStringHelper.getAdLoaderForType(8225, Void.class)
                    .d(8406, suc)
                    .d(8407, price)
                    .d(8408, errCode)
                    .d(8075, ext)
                    .hc();
            b_4.apply(in);
        }
    }
    
    /**
     * When c_3 is null, gb and h return an empty string and tt returns 0.
     */
    public Object gb() {
        if (c_3 != null) {
            return c_3.mt();
        }
        return "";
    }

    public String h() {
        if (c_3 != null) {
            return c_3.yi();
        }
        return "";
    }

    public int tt() {
        if (c_3 != null) {
            return c_3.rf();
        }
        return 0;
    }

    @Override
    public final void hc(final Context context, final com.bytedance.msdk.b.an.hc.hc ad, final com.bytedance.msdk.api.d.hc config, final Map<String, Object> ext) {
        c_3 = ad;
        mk = config;
        hc = new com.bytedance.msdk.api.c.d.hc.b.b(ad.de(), ad.mq(), ad.k(), ad.e(), ad.ba());
        com.bytedance.msdk.api.c.d.hc.an.d adapter = com.bytedance.msdk.an.hc.d.d(ad.uo());
        if (adapter != null) {
            tt = adapter.d();
        } else {
            tt = "";
        }
        
        com.bytedance.sdk.openadsdk.w.c in = com.bytedance.sdk.openadsdk.w.c.d();
        in.d(8011, this);
        in.d(8009, com.bytedance.sdk.gromore.init.d.d() >= 5900 ? com.bytedance.msdk.d.u.d.d(context) : context);
        in.d(8010, tc);
        in.d(8546, com.bytedance.sdk.openadsdk.w.b.c.d(hc.d()));
        if (config.bc() != null) {
            in.d(8548, com.bytedance.sdk.openadsdk.w.b.c.d(config.bc()));
        }
        
        Function<SparseArray<Object>, Object> hookFunc = com.bytedance.msdk.core.mk.d.d().h();
        if (hookFunc != null) {
            in.d(Void.class);
            in.d(8106);
            hookFunc.apply(in.hc());
        } else {
            d(new d_2(StringHelper.getString("")));
        }
    }

    /**
     * Counter for hc(runnable); it rises only when an_3 is true and the count is under 2.
     */
    public int h_3 = 0;

    // 仅在 an() 之后执行，最多 2 次
    public final void hc(com.bytedance.msdk.api.c.d.hc.hc.d.d_2 runnable) {
        if (an_3) {
            if (h_3 < 2) {
                h_3 += 1;
                if (runnable != null) {
                    runnable.d();
                }
            } else {
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
            }
        } else {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * Sends code 8149 through b_4; mq does the same with code 8148.
     */
    public void mk() {
        if (b_4 != null) {
            SparseArray<Object> in = UiStringHelper.buildAdSparseArray(8149, Void.class);
            b_4.apply(in);
        }
    }

    public void mq() {
        if (b_4 != null) {
            SparseArray<Object> in = UiStringHelper.buildAdSparseArray(8148, Void.class);
            b_4.apply(in);
        }
    }
}
