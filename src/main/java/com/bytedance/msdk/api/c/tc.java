/*
 * Static entry points of the mediation API, most of which forward to singletons such as
 * core.d_2.mk() and hc_2.hc(). Startup has two phases: d(Context, d_2) records its first-call time
 * and stores the context and config in static fields, and only its first call does this. Later,
 * c() runs hc(context, config) with those stored values and records its own first-call time in
 * c_3. Other methods start TTDelegateActivity with an int extra that selects its mode, pass one
 * value to every loader held by an.hc.hc, and read back stored settings.
 */
package com.bytedance.msdk.api.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.activity.TTDelegateActivity;
import com.bytedance.msdk.core.hc_2;
import com.bytedance.msdk.config2.d;
import com.bytedance.msdk.gb.c_2;
import com.bytedance.msdk.gb.np;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public final class tc {

    /**
     * A value of -1 means the method has not run yet; each field is set once and exposed by hc()
     * and b().
     */
    public static long b_3 = -1L;
    public static long c_3 = -1L;
    public static Context d_4;
    /**
     * Saved by d(Context, d_2) for c() to use later.
     */
    public static d_2 hc_3;

    public static void d(an settings) {
        com.bytedance.msdk.core.d_2.mk().d(settings, false);
    }

    public static void d(cb callback) {
        hc_2.hc().d(callback);
    }

    public static void d(final Activity activity, final List<uo> uoList, final int firstValue, final int secondValue) {
        // The work is wrapped in a cb registered with hc_2, so c.d() runs when hc_2 invokes the
        // callback rather than immediately.
        d(new cb() {
            @Override
            public void d() {
                com.bytedance.msdk.core.u.hc.c.d().d(activity, uoList, firstValue, secondValue);
            }
        });
    }

    @Deprecated
    public static void hc(int i) {
        hc_2.hc().b(i);
    }

    @Deprecated
    public static void mq() {
        // Reads an int setting from h.d_2 and passes it to the same hc_2 setter that hc(int) uses.
        int value = com.bytedance.msdk.h.d_2.d().b(StringHelper.getString(""));

        hc_2.hc().b(value);
    }

    @Deprecated
    public static boolean c(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        // Without a user key this returns false and never asks hc_2.
        String userKey = com.bytedance.msdk.core.d_2.mk().mq();

        if (TextUtils.isEmpty(userKey)) return false;

        return hc_2.hc().b(s);
    }

    public static int d(b cacheKey) {
        // Looks up one loader under a fixed name and returns 0 when that loader is not registered.
        com.bytedance.msdk.d.d.c handle = com.bytedance.msdk.an.hc.hc.d().d(StringHelper.getString(""));
        if (handle == null) return 0;

        return handle.d(cacheKey);
    }

    /**
     * 将该值分发给所有已创建的对象
     *
     * @param value value
     */
    public static void d(int value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(d.u, value);
        Map<String, com.bytedance.msdk.d.d.c> map = com.bytedance.msdk.an.hc.hc.d().hc();

        // The emptiness check reads hc() but the loop walks b(), so the map check only decides
        // whether the loop runs.
        if (map == null || map.size() == 0) return;

        for (com.bytedance.msdk.d.d.c handle : com.bytedance.msdk.an.hc.hc.d().b()) {
            if (handle == null) continue;

            handle.d(params);
        }
    }

    public static boolean tt() {
        return com.bytedance.msdk.core.d_2.mk().yi();
    }

    /**
     * 启动代理页
     *
     * @param context Context
     */
    public static void d(Context context) {
        if (context == null) return;

        Intent intent = new Intent(context, TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 3);
        c_2.d(context, intent, null);
    }

    public static void d(Context context, int[] values) {
        if (context == null) return;

        Intent intent = new Intent(context, TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 1);
        intent.putExtra(StringHelper.getString(""), values);
        c_2.d(context, intent, null);
    }

    public static void d(com.bytedance.msdk.api.c.d.tt.d listener) {
        // If an.b.hc() is already true, the listener fires at once on the calling thread;
        // otherwise it is handed to core.d_2 instead.
        if (com.bytedance.msdk.an.b.hc()) {
            if (listener != null) {
                listener.d();
            }
        } else {
            com.bytedance.msdk.core.d_2.mk().d(listener);
        }
    }

    /**
     * 保存初始化参数，只在第一次调用时生效。
     *
     * @param context Context
     * @param config  SDK配置信息
     */
    public static void d(@NonNull final Context context, @NonNull d_2 config) {
        // Only the first call has any effect: b_3 stays set afterwards, so later calls with a
        // different context or config are ignored.
        if (b_3 == -1) {
            b_3 = System.currentTimeMillis();

            // When config.b() is true, two extra setup calls run before the context is stored.
            if (config != null && config.b()) {
                com.bytedance.msdk.d.u.b.d();
                com.bytedance.sdk.component.tt.d_2.d();
            }

            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + b_3);
            // The context is stored as passed; hc() takes its application context only when it
            // runs.
            d_4 = context;
            hc_3 = config;
        }
    }

    /**
     * 使用已保存的参数进行初始化，需先调用 {@link #d(Context, d_2)}。
     */
    public static void c() {
        // Does nothing until d(Context, d_2) has stored both values.
        if (d_4 == null) return;
        if (hc_3 == null) return;

        if (c_3 == -1) {
            c_3 = System.currentTimeMillis();
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + c_3);
        }
        // The timestamp is recorded once, but hc(context, config) runs on every call of c().
        hc(d_4, hc_3);
        com.bytedance.msdk.an.c.hc();
    }

    public static void hc(@NonNull final Context context, @NonNull d_2 config) {
        com.bytedance.msdk.core.d_2.mk().b(config.d());
        com.bytedance.msdk.core.d_2.mk().b(config.cb());

        // The h.hc.d calls an() and h() bracket the an.b.d setup, which receives the application
        // context.
        com.bytedance.msdk.h.hc.d.d().an();
        com.bytedance.msdk.an.b.d(config, context.getApplicationContext());

        com.bytedance.msdk.h.hc.d.d().h();

    }

    public static void d(com.bytedance.sdk.openadsdk.w.b.b.c config) {
        // The parameter map is built twice from the same config, once for the core settings store
        // and once for an.b.
        com.bytedance.msdk.core.d_2.mk().hc().hc(com.bytedance.msdk.an.hc.u.d(config));

        com.bytedance.msdk.core.d_2.mk().s();
        com.bytedance.msdk.an.b.d(com.bytedance.msdk.an.hc.u.d(config));
    }

    /**
     * 设置渠道
     *
     * @param channel 渠道名称
     */
    public static void d(String channel) {
        // String.valueOf turns a null channel into the text "null" for the log entry, while the
        // raw value is what gets stored.
        com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(channel)));
        com.bytedance.msdk.core.d_2.mk().c(channel);
    }

    public static void hc(String userKey) {
        com.bytedance.msdk.core.d_2.mk().u(userKey);
    }

    public static String u() {
        return com.bytedance.msdk.hc.hc.hc();
    }

    public static boolean an() {
        return com.bytedance.msdk.core.d_2.mk().e();
    }

    @Nullable
    public static String hc(Context context) {
        return np.hc();
    }

    /**
     * 获取渠道名称
     *
     * @return 渠道名称
     */
    @Nullable
    public static String h() {
        return com.bytedance.msdk.core.d_2.mk().cb();
    }

    @Nullable
    public static String mk() {
        return com.bytedance.msdk.core.d_2.mk().mq();
    }

    @Nullable
    public static Map<String, String> gb() {
        return com.bytedance.msdk.core.d_2.mk().w();
    }

    @Nullable
    public static Map<String, Object> uo() {
        return com.bytedance.msdk.core.d_2.mk().nv();
    }

    @Nullable
    public static String tc() {
        return com.bytedance.msdk.core.d_2.mk().sy();
    }

    @Nullable
    @Deprecated
    public static com.bytedance.msdk.d.d.c an(String className) {
        return com.bytedance.msdk.an.hc.hc.d().d(className);
    }

    @Nullable
    @Deprecated
    public static com.bytedance.msdk.api.c.d.hc.an.d u(String className) {
        return com.bytedance.msdk.an.hc.d.d(className);
    }

    @Nullable
    public static String b(String s) {
        // A null s throws NullPointerException. Each branch compares a precomputed hash before
        // calling equals, and any unmatched name returns null.
        int hashCode = s.hashCode();

        if (hashCode == 112517891 && s.equals(StringHelper.getString(""))) {
            return com.bytedance.msdk.gb.c.c.d();
        }
        if (hashCode == -1114711305 && s.equals(StringHelper.getString(""))) {
            return com.bytedance.msdk.gb.c.c.hc();
        }
        if (hashCode == -1841217171 && s.equals(StringHelper.getString(""))) {
            return com.bytedance.msdk.gb.c.c.b();
        }

        return null;
    }

    public static boolean d() {
        // Like c(String), this returns false whenever no user key is set.
        String userKey = com.bytedance.msdk.core.d_2.mk().mq();
        if (TextUtils.isEmpty(userKey)) return false;

        return hc_2.hc().j();
    }

    public static boolean d(String a, String b) {
        return com.bytedance.msdk.an.d_2.d(a, b);
    }

    public static boolean hc(String a, String b) {
        return com.bytedance.msdk.an.d_2.hc(a, b);
    }

    /**
     * 首次调用 {@link #d(Context, d_2)} 的时间，未调用时为 -1
     */
    public static long hc() {
        return b_3;
    }

    /**
     * 首次调用 {@link #c()} 的时间，未调用时为 -1
     */
    public static long b() {
        return c_3;
    }

}
