/*
 * Static helpers for one ad load: checking a bidding spec through a registered hook function,
 * choosing a loader for a wrapper, composing the request key, assembling the request parameter map
 * and copying wrapper and slot values onto a report object. The loader-choosing method calls the
 * key method and, on its hook-checked branch, the spec check. It stores the key and slot value on
 * the wrapper before any loader exists. No state is kept between calls. Each method returns early,
 * with null, false, an empty map or no action, when its wrapper or slot argument is null.
 */
package com.bytedance.msdk.b.gb;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.core.hc_2;
import com.bytedance.msdk.core.adinfo.tt;
import com.bytedance.msdk.gb.s;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

/**
 * 广告加载工具类
 */

public class b {
    /**
     * 通过hook函数判断是否可用
     */
    public static boolean d(com.bytedance.msdk.api.c.d.hc.b.d spec){
        // Stays false unless the hook exists, the spec's identifier is non-empty and the hook
        // answers; the two other branches only log.
        boolean isValid = false;
        if (spec==null){
            return false;
        }
        Function<SparseArray<Object>, Object> hookFunction = com.bytedance.msdk.core.mk.d.d().h();
        if (hookFunction != null) {
            if (!TextUtils.isEmpty(spec.d()) ){
                // The hook request is a sparse array keyed by integer codes: the identifier under
                // 8010, a call code under -99999987 and the expected return type under -99999985,
                // which is why the result is cast to Boolean.
                ValueSetBuilder setBuilder = ValueSetBuilder.create();
                setBuilder.values.put(8010,spec.d());
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(spec.d()).toString());
                setBuilder.putInt(-99999987,8229);
                setBuilder.values.put(-99999985,Boolean.class);
                // Unboxing throws NullPointerException if the hook returns null, and a non-Boolean
                // result throws ClassCastException.
                isValid = (Boolean) hookFunction.apply(((ValueSetBuilder.ValueSetImpl) setBuilder.build()).sparseArray());
            }else{
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            }
        }else{
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
        }
        return isValid;
    }

    /**
     * 根据wrapper的类型创建对应的loader
     */
    public static com.bytedance.msdk.ad.loader.hc_2 d(com.bytedance.msdk.b.an.hc.hc wrapper, com.bytedance.msdk.api.d.hc slot2, com.bytedance.msdk.b.d.hc context) {
        com.bytedance.msdk.ad.loader.hc_2 callback = null;
        if (wrapper == null || slot2 == null) {
            return callback;
        }
        // The key and slot value are written onto the wrapper first so that the loader built below
        // is created from an already updated wrapper.
        wrapper.d(d(slot2, wrapper));
        wrapper.hc(slot2.v());

        // There are three exclusive paths. The tc() path needs a registered entry for uo() and a
        // bid spec that passes the hook check. The mk() path builds directly. Otherwise a loader
        // is made only when gb() passes the check in core.h.b. Any failed check leaves the result
        // null.
        if (wrapper.tc()) {
            // Registration is attempted before the lookup; if the lookup still yields null, the
            // method gives up with no loader.
            com.bytedance.msdk.an.hc_2.d(hc_2.getContext(), wrapper.uo());
            if (com.bytedance.msdk.an.hc.d.d(wrapper.uo()) == null) {
                return callback;
            }
            com.bytedance.msdk.core.tc.d bidInfo = com.bytedance.msdk.h.d.hc.d().d(wrapper.uo());
            if (bidInfo != null && bidInfo.b() != null) {
                com.bytedance.msdk.api.c.d.hc.b.d spec = bidInfo.b()
                        .d(wrapper.he(), wrapper.e());
                if (spec != null && d(spec)) {
                    callback = com.bytedance.msdk.b.b.hc.d.c.d(spec.d(), wrapper, context);
                }
            }

        } else if (wrapper.mk()) {
            callback = com.bytedance.msdk.b.b.hc.d.c.d(wrapper, context);
        } else {
            if (com.bytedance.msdk.core.h.b.d(wrapper.gb())) {
                callback = new com.bytedance.msdk.b.b.hc.d.b(context);
            }
        }
        return callback;
    }

    /**
     * 拼接请求的key
     */
    public static String d(com.bytedance.msdk.api.d.hc slot2, com.bytedance.msdk.b.an.hc.hc wrapper) {
        // Stays null when both parts are empty. Otherwise it starts as the slot's d() and, when
        // mq() is non-empty, becomes that value, a helper-built addition, then mq().
        String cacheKey = null;
        if (slot2 == null || wrapper == null) {
            return cacheKey;
        }
        if (!TextUtils.isEmpty(slot2.d())) {
            cacheKey = slot2.d();
        }
        if (!TextUtils.isEmpty(wrapper.mq())) {
            cacheKey = UiStringHelper.newBuilderWithString(UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(cacheKey))).append(wrapper.mq()).toString();
        }
        return cacheKey;
    }

    /**
     * 构建请求参数
     */
    public static Map<String, Object> d(com.bytedance.msdk.b.an.hc.hc wrapper, com.bytedance.msdk.api.d.hc slot2, Map<String, Object> customMap) {
        // ConcurrentHashMap rejects null keys and values, hence the null checks on copied entries.
        // Later puts overwrite earlier ones, so the fixed size and de() fields override same-named
        // slot extras, and customMap entries override everything.
        ConcurrentHashMap<String, Object> slotParams = new ConcurrentHashMap<>();
        if (wrapper == null || slot2 == null) {
            return slotParams;
        }
        com.bytedance.msdk.core.tc.d bidInfo = hc_2.hc().d(wrapper.uo());
        if (bidInfo != null) {
            slotParams.put(StringHelper.getString(""), bidInfo.d());
            slotParams.put(StringHelper.getString(""), bidInfo.hc());
        }
        slotParams.put(StringHelper.getString(""), wrapper.k());
        slotParams.put(StringHelper.getString(""), wrapper.e());
        Map<String,Object> extra = slot2.hv();
        if(extra!=null&&extra.size()>0){
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    slotParams.put(entry.getKey(), entry.getValue());
                }
            }
        }
        int width = slot2.yi();
        int height = slot2.he();
        // Negative sizes are clamped, so a width of -1 is sent as 0.
        if(width<0){
            width = 0;
        }
        if(height<0){
            height = 0;
        }
        slotParams.put(StringHelper.getString(""),height);
        slotParams.put(StringHelper.getString(""),width);
        slotParams.put(StringHelper.getString(""), slot2.de());
        if (customMap != null && customMap.size() > 0) {
            for (Map.Entry<String, Object> entry : customMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    slotParams.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return slotParams;
    }

    /**
     * 填充上报参数
     */
    public static void d(com.bytedance.msdk.hc.b iAdObject, com.bytedance.msdk.api.d.hc slot2,
                                        com.bytedance.msdk.b.an.hc.hc wrapper, tt qualityParamsSingle, String type) {
        if (iAdObject == null) {
            return;
        }
        if (wrapper == null || slot2 == null) {
            return;
        }

        // The zw() price is copied only when rf() is 0 or 100 and the price is non-zero; with rf()
        // of 50 it is skipped.
        if ((wrapper.rf() == 0
                || wrapper.rf() == 100)
                && wrapper.zw() != 0.0) {
            iAdObject.d(wrapper.zw());
        }

        // The j(), s() and us() fields are copied only when v() is true, and the us() fields also
        // need us() to be non-null.
        if (wrapper.v()) {
            iAdObject.hc(wrapper.j());
            iAdObject.b(wrapper.s());
            if (wrapper.us() != null) {
                iAdObject.u(wrapper.us().b());
                iAdObject.an(wrapper.us().c());
                iAdObject.b(wrapper.us().gb());
                iAdObject.c(wrapper.us().tt());
                iAdObject.c(wrapper.us().d());
            }
        }

        iAdObject.e(wrapper.rf());
        iAdObject.w(wrapper.jh());
        iAdObject.cb(wrapper.sy());
        iAdObject.yo(type == null ? "" : type);
        iAdObject.cb(wrapper.uo());
        iAdObject.w(wrapper.gb() != null ? wrapper.gb().cb() : "");
        iAdObject.e(wrapper.z());
        // Stamps the report with the monotonic elapsed-realtime clock at fill time, not wall-clock
        // time.
        iAdObject.d(SystemClock.elapsedRealtime());
        iAdObject.jh(wrapper.mq());
        iAdObject.rf(wrapper.hc());
        iAdObject.uo(com.bytedance.msdk.hc.d.hc(wrapper.uo()));
        iAdObject.h(wrapper.h());
        iAdObject.gb(wrapper.an());

        iAdObject.h(slot2.d());
        iAdObject.tt(wrapper.h());
        iAdObject.tc(wrapper.an());
        iAdObject.an(wrapper.k());
        iAdObject.u(wrapper.e());
        iAdObject.k(slot2.de());
        iAdObject.b(wrapper.fs());
        iAdObject.d(wrapper.vv());
        s.d(iAdObject, wrapper.gb(), slot2, false);

        if (qualityParamsSingle != null) {
            // The first quality flag is 1 only when hc equals 1; any other value, such as 2, is
            // recorded as 0.
            iAdObject.hc(StringHelper.getString("") , Integer.valueOf(qualityParamsSingle.hc == 1 ? qualityParamsSingle.hc : 0));
            iAdObject.hc(StringHelper.getString(""), qualityParamsSingle.d);

            // The u value is attached only when the report's status for this slot id is 1 or 2.
            int adStatus = iAdObject.gb(slot2.d());
            if (adStatus == 1 || adStatus == 2) {
                iAdObject.b(qualityParamsSingle.u);
            }
        }

        if (wrapper.us() != null && wrapper != null) {
            iAdObject.d(StringHelper.getString("") , wrapper.us().hc());
        }
    }

}
