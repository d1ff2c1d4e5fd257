/*
 * Immutable set of five request values (unit id, request id, type, style and media id) that d()
 * packs into a SparseArray by putting each under a fixed integer key in a fresh message from c.d()
 * and returning its hc() result.
 */
package com.bytedance.msdk.api.c.d.hc.b;

import android.util.SparseArray;

import com.bytedance.msdk.core.d_2;
import com.bytedance.sdk.openadsdk.w.c;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public final class b {
    public final String d;
    public final String hc;
    public final int b;
    public final int c_3;
    public final String u;

    public b(String adUnitId, String requestId, int adType, int adStyle, String mediaId) {
        this.d = adUnitId;
        this.hc = requestId;
        this.b = adType;
        this.c_3 = adStyle;
        this.u = mediaId;
    }

    public int hc() {
        return b;
    }

    public SparseArray<Object> d() {
        c eventMessage = c.d();
        eventMessage.d(8003, d);
        eventMessage.d(2, hc);
        eventMessage.d(8008, Integer.valueOf(b));
        eventMessage.d(8094, Integer.valueOf(c_3));
        eventMessage.d(8547, u);
        // Key 8075 is written only when d_2.mk().q() is non-null, as a one-entry map holding that
        // value; otherwise the key is left out.
        if (d_2.mk().q() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringHelper.getString(""), d_2.mk().q());
            eventMessage.d(8075, map);
        }
        return eventMessage.hc();
    }
}
