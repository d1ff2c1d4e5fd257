// Stand-in for the mediation SDK's ad network loader (one per ad network): its config, its load-count stats and its init.
package com.bytedance.msdk.d.d;

import android.content.Context;
import android.util.SparseArray;

import java.util.Map;

public interface c {
    String b();

    int d(com.bytedance.msdk.api.c.b eventListener);

    String hc();

    String d();

    int an();

    long u();

    void h();

    void c();

    void d(Context context, Map<String, Object> mediationParams, b callback);

    void d(com.bytedance.msdk.api.common.k type, SparseArray<Object> args);

    String d(Context context, Map<String, Object> request);

    void d(Map<String, Object> params);

    Map<String, Object> hc(Context context, Map<String, Object> request);
}
