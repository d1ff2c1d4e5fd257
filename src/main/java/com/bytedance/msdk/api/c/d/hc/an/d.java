/*
 * Abstract base for a unit of work started through the final hc(context, params, extraMap), which
 * clears an atomic flag, keeps the params in c_3 and hands off to the subclass's abstract d(...).
 * b() raises the flag and c() reads it, so callers can tell whether the current run has been
 * marked. A long and an int counter, read through u() and an(), are zeroed together by h().
 */
package com.bytedance.msdk.api.c.d.hc.an;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.adapter.core.report.hc;
import com.bytedance.sdk.openadsdk.core.bridge.c;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public abstract class d extends c {

    public static final String b_3 = StringHelper.getString("") + d.class.getSimpleName();
    public final AtomicBoolean u_3 = new AtomicBoolean(false);
    public hc c_3;

    public long d_4 = 0L;

    public int hc = 0;

    public int an() {
        return hc;
    }

    @Nullable
    public String d(Context context, Map<String, Object> extraMap) {
        return null;
    }

    public abstract String d();

    public void h() {
        d_4 = 0L;
        hc = 0;
    }

    public long u() {
        return d_4;
    }

    public final void b() {
        u_3.set(true);
    }

    public abstract String hc();

    public final boolean c() {
        return u_3.get();
    }

    public abstract void d(Context context, hc params, Map<String, Object> extraMap);

    @Nullable
    public String hc(Context context, Map<String, Object> extraMap) {
        return null;
    }

    public final void hc(Context context, hc params, Map<String, Object> extraMap) {
        // Clearing the flag first means a mark from an earlier run never carries over into this
        // one.
        u_3.set(false);
        c_3 = params;
        d(context, params, extraMap);
    }
}
