/*
 * Converts mediation ad-slot and config objects into index-keyed SparseArray parameter maps built
 * with the w.c builder, copies the stored slot settings into a caller's parameter map, and gathers
 * per-loader and per-adapter timing figures into a JSON report. Each map builder fills fixed
 * integer indexes from getters and returns the builder's hc() result, and the config overload
 * falls back to constant values when given null. The settings-based methods rebuild a w.b.b.d
 * wrapper from d_2.mk().y() on each call, so they read the settings as they are at that moment.
 * hc() reads the statistics and, for every entry it reports, calls h() or zeroes the static
 * counter.
 */
package com.bytedance.msdk.an.hc;

import android.util.SparseArray;

import com.bytedance.msdk.api.common.tc;
import com.bytedance.msdk.core.d_2;
import com.bytedance.msdk.core.hc_2;
import com.bytedance.sdk.openadsdk.core.s_2;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 广告配置参数的构建与统计信息汇总。
 */
public class u {

    /**
     * {@link h} 的子类，hc_2 中的开关值不为 0 时覆盖父类的结果。
     */
    public static class d extends h {

        public d(com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.hc config) {
            super(config);
        }

        /**
         * A positive hc_2 to() switch forces true and a negative one forces false; only 0 defers
         * to h, so to() == -1 gives false whatever the config says.
         */
        @Override
        public boolean d() {
            int to = hc_2.hc().to();
            if (to > 0) {
                return true;
            }
            if (to < 0) {
                return false;
            }
            return super.d();
        }

        @Override
        public boolean hc() {
            // The sign is inverted compared with d(): ra() > 0 gives false, ra() < 0 gives true,
            // and 0 falls back to super.hc().
            int ra = hc_2.hc().ra();
            if (ra > 0) {
                return false;
            }
            if (ra < 0) {
                return true;
            }
            return super.hc();
        }

    }

    /**
     * 构建广告位信息的参数映射。
     *
     * @param slot 广告位信息
     * @return 参数索引 → 参数 的映射，广告位为空时返回 {@code null}
     */
    public static SparseArray<Object> d(com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d slot) {
        // A null slot yields null rather than an empty map, so callers have to null-check the
        // result.
        if (slot == null) return null;

        com.bytedance.sdk.openadsdk.w.c ext = com.bytedance.sdk.openadsdk.w.c.d();
        ext.d(8458, slot.u());
        ext.d(8459, slot.mk());
        ext.d(8460, slot.d());
        ext.d(8461, slot.hc());
        // Index 8310 holds the b() value wrapped in a gb object, not the raw value.
        ext.d(8310, new gb(slot.b()));
        ext.d(8462, slot.c());
        ext.d(8463, slot.an());
        ext.d(8464, slot.h());
        ext.d(8465, slot.gb());
        ext.d(8466, slot.tt());
        ext.d(8467, slot.tc());
        return ext.hc();
    }

    /**
     * 根据广告配置信息构建参数映射。
     *
     * @param config 广告配置；为 null 时使用默认值
     * @return 参数索引 → 参数 的映射
     */
    public static SparseArray<Object> d(com.bytedance.sdk.openadsdk.w.b.b.c config) {
        com.bytedance.sdk.openadsdk.w.c ext = com.bytedance.sdk.openadsdk.w.c.d();
        // With no config every boolean flag is true, the string entries are empty, index 8483 is
        // explicitly null, and index 8554 is not written at all.
        if (config == null) {
            // The subclass d is still used, so the hc_2 switches can override the result even
            // without a config.
            ext.d(8311, new d(null));
            ext.d(8023, true);
            ext.d(8024, true);
            ext.d(8025, true);
            ext.d(8026, true);
            ext.d(8480, true);
            ext.d(8479, true);
            ext.d(8312, new an(null));
            ext.d(8483, null);
            ext.d(8484, "");
            ext.d(8485, "");
            ext.d(8486, "");
            ext.d(8487, "");
            ext.d(8549, true);

            return ext.hc();
        }

        ext.d(8311, new d(config.cb()));
        ext.d(8023, config.b());
        ext.d(8024, config.d());
        ext.d(8025, config.u());
        ext.d(8026, config.hc());
        ext.d(8480, config.c());
        ext.d(8479, config.an());
        // A null tt() leaves index 8312 null here, unlike the null-config branch, which stores
        // an(null).
        ext.d(8312, config.tt() != null
                ? new an(config.tt()) : null);
        ext.d(8483, config.tt());
        ext.d(8484, config.tc());
        ext.d(8485, config.k());
        ext.d(8486, config.mq());
        ext.d(8487, config.mk());
        ext.d(8554, config.e());
        ext.d(8549, config.h());
        return ext.hc();
    }

    /**
     * 将当前保存的广告位配置写入目标参数。
     *
     * @param params 需要填充的目标参数
     */
    public static void d(com.bytedance.sdk.openadsdk.w.c params) {
        // The slot wrapper is rebuilt from the settings held now, so the two entries below reflect
        // the latest state.
        com.bytedance.sdk.openadsdk.w.b.b.d mkSlot = new com.bytedance.sdk.openadsdk.w.b.b.d(d_2.mk().y().sparseArray());
        // Each slot map from d(slot) is wrapped by w.b.b.c.d before it is stored; a null slot
        // makes d(slot) return null, and that null is what gets wrapped.
        params.d(8475, com.bytedance.sdk.openadsdk.w.b.c.d(d(mkSlot.mk())));
        params.d(8457, com.bytedance.sdk.openadsdk.w.b.c.d(d(mkSlot.e())));
        params.d(1, com.bytedance.msdk.h.d.d.d().tt());
    }

    /**
     * 用当前保存的配置更新广告配置。
     */
    public static void d() {
        com.bytedance.sdk.openadsdk.w.b.b.d mkSlot = new com.bytedance.sdk.openadsdk.w.b.b.d(d_2.mk().y().sparseArray());
        // Only the mk() slot is handed to the common tc.d update.
        tc.d(mkSlot.mk());
    }

    /**
     * 注入嵌套的参数。
     *
     * @param ext     目标参数
     * @param request 包含原始数据的参数
     */
    public static void d(com.bytedance.sdk.openadsdk.w.c ext, com.bytedance.sdk.openadsdk.w.c request) {
        // The whole map of request, taken from request.hc(), is wrapped and stored as one nested
        // value under index 8424 of ext.
        ext.d(8424, com.bytedance.sdk.openadsdk.w.b.c.d(request.hc()));
    }

    /**
     * 构建统计信息 JSON，汇总后会重置已上报的数据。
     *
     * @return 统计信息 JSON；若无数据或出错返回 null
     */
    public static JSONObject hc() {
        // Any Throwable is caught and turned into null, so one failure drops the whole report.
        try {
            JSONObject jsonObject = new JSONObject();

            Map<String, com.bytedance.msdk.d.d.c> loaderMap = hc.d().hc();
            if (loaderMap != null && loaderMap.size() > 0) {
                for (Map.Entry<String, com.bytedance.msdk.d.d.c> loaderInfo : loaderMap.entrySet()) {
                    String className = loaderInfo.getKey();
                    com.bytedance.msdk.d.d.c loader = loaderInfo.getValue();

                    long time = loader.u();
                    int retryCount = loader.an();
                    // Entries with zero time are skipped and left untouched. A reported entry is
                    // keyed by its map key, so a later adapter entry with the same key replaces
                    // it.
                    if (time != 0) {
                        JSONObject info = new JSONObject();
                        info.put(StringHelper.getString(""), retryCount);
                        info.put(StringHelper.getString(""), time);
                        jsonObject.put(className, info);
                        loader.h();
                    }
                }
            }

            // The two counters are static fields on init.u. Each section is written only when its
            // counter is positive, and the counter is then set back to 0 so the value is reported
            // in one call only.
            if (com.bytedance.sdk.gromore.init.u.an > 0) {
                JSONObject jsonObjectColdStart = new JSONObject();
                jsonObjectColdStart.put(StringHelper.getString(""), 1);
                jsonObjectColdStart.put(StringHelper.getString(""), com.bytedance.sdk.gromore.init.u.an);
                // The third field records s_2.hc() as 1 or 0.
                jsonObjectColdStart.put(StringHelper.getString(""), s_2.hc() ? 1 : 0);
                jsonObject.put(StringHelper.getString(""), jsonObjectColdStart);
                com.bytedance.sdk.gromore.init.u.an = 0;
            }

            if (com.bytedance.sdk.gromore.init.u.h > 0) {
                JSONObject jsonObjectSecond = new JSONObject();
                jsonObjectSecond.put(StringHelper.getString(""), 1);
                jsonObjectSecond.put(StringHelper.getString(""), com.bytedance.sdk.gromore.init.u.h);
                jsonObjectSecond.put(StringHelper.getString(""), s_2.hc() ? 1 : 0);
                jsonObject.put(StringHelper.getString(""), jsonObjectSecond);
                com.bytedance.sdk.gromore.init.u.h = 0;
            }

            // This mirrors the loader section but reads from an.hc.d.c().d(), calling c() again
            // for each check instead of holding on to the map.
            if (com.bytedance.msdk.an.hc.d.c() != null
                    && com.bytedance.msdk.an.hc.d.c().d() != null
                    && com.bytedance.msdk.an.hc.d.c().d().size() > 0) {
                for (Map.Entry<String, com.bytedance.msdk.api.c.d.hc.an.d> adapterInfo : com.bytedance.msdk.an.hc.d.c().d().entrySet()) {
                    String className = adapterInfo.getKey();
                    com.bytedance.msdk.api.c.d.hc.an.d adapter = adapterInfo.getValue();

                    long time = adapter.u();
                    int retryCount = adapter.an();
                    if (time != 0) {
                        JSONObject info = new JSONObject();
                        info.put(StringHelper.getString(""), retryCount);
                        info.put(StringHelper.getString(""), time);
                        jsonObject.put(className, info);
                        adapter.h();
                    }
                }
            }

            // An empty object becomes null, so callers can skip sending an empty report.
            if (jsonObject.length() == 0) return null;
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }
}
