/*
 * Maps a set of optional collaborator objects onto the overridable methods of b. Most overrides
 * ask one collaborator when it is non-null and otherwise fall back to the superclass or a fixed
 * default. tt is the central object, and several methods act only when it is an instance of one
 * specific type. The listener given to d(Activity, listener) is kept in tc and returned by rf().
 */
package com.bytedance.msdk.api.c.d.hc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.c.d.h.tc;
import com.bytedance.msdk.api.c.d.hc.gb.an;
import com.bytedance.msdk.api.c.d.hc.gb.c;
import com.bytedance.msdk.api.c.d.hc.gb.gb;
import com.bytedance.msdk.api.c.d.hc.gb.h;
import com.bytedance.msdk.api.c.d.hc.gb.hc;
import com.bytedance.msdk.api.c.d.hc.gb.u;
import com.bytedance.msdk.api.common.e;
import com.bytedance.msdk.sdkinfo.b;

import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class hc_2 extends b {
    public com.bytedance.msdk.api.c.d.hc.hc.d_2 tt;
    public e mq;
    public hc w;
    public gb k;
    public c mk;
    public h cb;
    public u yo;
    public com.bytedance.msdk.api.c.d.hc.gb.b e;
    public com.bytedance.sdk.openadsdk.jh.d.hc.d.d tc;

    @Override
    public int c() {
        // A result of -1 stands for no yo being set.
        return (yo != null) ? yo.d() : -1;
    }

    @Override
    public final Integer an() {
        // Priority is cb first, then tt, then the superclass value, so tt is asked only when cb is
        // null.
        if (cb != null) {
            return cb.d();
        } else if (tt != null) {
            return tt.b();
        } else {
            return super.an();
        }
    }

    @Override
    @Nullable
    public View tt() {
        // When tt is the d.d type, its view is returned even if that view is null, and uo is not
        // consulted; uo is used only when tt is another type or is absent.
        return tt instanceof com.bytedance.msdk.api.c.d.hc.d.d
                ? ((com.bytedance.msdk.api.c.d.hc.d.d) tt).d()
                : uo != null
                ? uo.d()
                : null;
    }

    public an uo;

    @Override
    public boolean jh() {
        // Any exception from e.d() is swallowed and the superclass answer is returned instead,
        // just as when e is null.
        try {
            if (e != null) {
                return e.d();
            }
        } catch (Exception ignored) {
        }
        return super.jh();
    }

    @Override
    public void d(ViewGroup view) {
        // Does nothing unless tt is the tc.d type, which then receives the container.
        if (tt != null && tt instanceof com.bytedance.msdk.api.c.d.hc.tc.d) {
            ((com.bytedance.msdk.api.c.d.hc.tc.d) tt).d(view);
        }
    }

    @Override
    public void d(Activity activity, Object data, String value) {
        // Only a tt of the hc.hc.hc type is called, and it receives only the activity.
        if (tt != null && tt instanceof com.bytedance.msdk.api.c.d.hc.hc.hc) {
            ((com.bytedance.msdk.api.c.d.hc.hc.hc) tt).d(activity);
        }
    }

    @Override
    public void cb() {
        super.cb();
        if (k != null) {

        } else if (tt != null) {

        }
    }

    @Override
    public void w() {
        super.w();
        if (k != null) {

        } else if (tt != null) {

        }
    }

    @Override
    public void yo() {
        super.yo();
        if (k != null) {

        } else if (tt != null) {

        }
    }

    @Override
    public void hc(Map<String, Object> extras) {
        // kb() runs once for a non-null tt and again for a non-null mq, so it runs twice when both
        // are set.
        if (tt != null) kb();
        if (mq != null) kb();
    }

    @Override
    public com.bytedance.msdk.api.c.d.hc_2 k() {
        return b_3;
    }

    @Override
    public com.bytedance.sdk.openadsdk.jh.d.hc.d.d rf() {
        return tc;
    }

    @Override
    public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
        this.tc = listener;
    }

    @Override
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(Activity activity) {
        // Falls back to the superclass when mk is null.
        return mk != null ? mk.d(activity) : super.d(activity);
    }

    @Override
    public com.bytedance.msdk.api.c.d.h.gb uo() {
        return hc_3;
    }

    @Override
    public void d(@NonNull Activity activity, @NonNull ViewGroup container, List<View> clickableViews, List<View> creativeViews, List<View> closeViews, tc adLoadParams, List<View> downloadViews) {

    }

    @Override
    public void b() {

    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public com.bytedance.msdk.api.c.d.h.hc mq() {
        return d_4;
    }

    @Override
    public void d() {
    }

    @Override
    public void hc() {
    }

    @Override
    public void d(Map<String, Object> extras) {
        if (extras == null) return;
        try {
            Object value = extras.get(StringHelper.getString(""));
            if (value instanceof Integer) {
                int intValue = (Integer) value;

            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public com.bytedance.msdk.api.c.d.b.d e() {
        return an_3;
    }

    @Override
    public View tc() {
        // tc(), gb() and h() all read from w; only tc() falls back to the superclass, while the
        // other two return null when w is absent.
        return w != null ? w.b() : super.tc();
    }

    @Override
    @Nullable
    public com.bytedance.msdk.api.c.d.h.u gb() {
        return (w != null) ? w.hc() : null;
    }

    @Override
    @Nullable
    public String h() {
        return (w != null) ? w.d() : null;
    }

    @Override
    public void mk() {
    }
}
