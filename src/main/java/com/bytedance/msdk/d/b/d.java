/*
 * Builds ad requests from a request map and keeps a shared cached string up to date. The init
 * method takes the object b from d_2.mk().hc() into d_4, refreshes the cache through tt(), then
 * calls the callback. Later events hand their details to d_4 and refresh the cache again. The
 * request method reads the slot, ids, extra data and sub-type from the map, remaps the slot's ad
 * type, and sizes a builder from hc by that type. It returns the String that v_2.d() makes from
 * the built model; several other interface methods return fixed values or do nothing.
 */
package com.bytedance.msdk.d.b;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.k;
import com.bytedance.msdk.core.d_2;
import com.bytedance.msdk.util.h;
import com.bytedance.sdk.openadsdk.core.v_2;

import java.util.Map;

public class d implements com.bytedance.msdk.d.d.c {
    /**
     * Stays null until the init method d(Context, Map, callback) assigns it; tt() and the event
     * handler both dereference it, so they need init to have run first.
     */
    public b d_4;

    private void gb() {
        tt();
    }

    /**
     * Reads the cached string via hc.d(), which wraps tc.h(), and inserts or updates one key/value
     * entry. The entry's value is chosen by d_4.h(). The result is written back through hc.hc(),
     * which wraps tc.hc().
     */
    private void tt() {
        String name = StringHelper.getString("");
        String label = StringHelper.getString(d_4.h() ? "" : "");
        String source = hc.d();
        String payload = hc.d(source, name, label);
        hc.hc(payload);
    }

    @Override
    public String b() {
        return com.bytedance.sdk.gromore.init.d.c();
    }

    @Override
    public int d(com.bytedance.msdk.api.c.b context) {
        return 0;
    }

    @Override
    public String hc() {
        return com.bytedance.sdk.gromore.init.d.b();
    }

    @Override
    public String d() {
        // The result is hc() followed by a fixed suffix.
        return hc() + StringHelper.getString("");
    }

    @Override
    public int an() {
        return 0;
    }

    @Override
    public long u() {
        return 0L;
    }

    @Override
    public void h() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d(@NonNull Context ctx, @NonNull Map<String, Object> request, @NonNull com.bytedance.msdk.d.d.b callback) {
        // d_4 is assigned before tt() because tt() reads d_4.h(); the callback is told only after
        // the cache has been refreshed.
        d_4 = d_2.mk().hc();
        tt();
        callback.d();
    }

    @Override
    public void d(k event, SparseArray<Object> details) {
        // The details go to d_4 before gb() runs; gb() only calls tt(), which rebuilds the cache
        // entry from d_4.
        d_4.hc(details);
        gb();
    }

    @Override
    public String d(Context ctx, Map<String, Object> request) {
        // Returns an empty string when the init flag u() is false. It returns null when the
        // request is null or its slot entry is not a com.bytedance.msdk.api.d.hc.
        if (!com.bytedance.sdk.gromore.init.d.u()) {
            return "";
        }
        if (request != null) {
            Object slotObj = request.get(com.bytedance.msdk.d.d.d.d);
            Object appIdObj = request.get(com.bytedance.msdk.d.d.d.c);
            String appId = appIdObj instanceof String ? (String) appIdObj : null;
            Object extraObj = request.get(com.bytedance.msdk.d.d.d.an);
            String extra = extraObj instanceof String ? (String) extraObj : null;
            int appTypeValue = 0;
            Object appTypeObj = request.get(com.bytedance.msdk.d.d.d.b);
            if (appTypeObj instanceof Integer) {
                appTypeValue = (int) appTypeObj;
            }
            if (slotObj instanceof com.bytedance.msdk.api.d.hc) {
                com.bytedance.msdk.api.d.hc msdkSlot = (com.bytedance.msdk.api.d.hc) slotObj;
                // Remap the slot's ad type by the requested sub-type
                int adType = msdkSlot.de();
                if (adType == 10) {
                    if (appTypeValue == 1) {
                        adType = 2;
                    } else if (appTypeValue == 2) {
                        adType = 8;
                    }
                } else if (adType == 1) {
                    if (appTypeValue == 3) {
                        adType = 1;
                    } else if (appTypeValue == 4) {
                        adType = 5;
                    }
                } else if (adType == 7) {
                    if (appTypeValue == 6) {
                        adType = 7;
                    } else if (appTypeValue == 7) {
                        adType = 8;
                    }
                } else if (adType == 5) {
                    if (appTypeValue == 4) {
                        adType = 5;
                    } else if (appTypeValue == 5) {
                        adType = 9;
                    } else if (appTypeValue == 3) {
                        adType = 1;
                    }
                }

                // The slot's v() is the placement, appId goes in as the config id and extra as
                // report data, with no sdk name. isCache is true, so hc skips copying ids from tc.
                com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = hc.d(msdkSlot, msdkSlot.v(), appId, extra, null, true);

                builder.h(adType)
                        .c(msdkSlot.fs())
                        .an(msdkSlot.z())
                        .u(msdkSlot.us());

                // A missing orientation is treated as 0.
                Integer appOrientation = (Integer) request.get(com.bytedance.msdk.d.d.d.hc);
                if (appOrientation == null) {
                    appOrientation = 0;
                }
                // Fall back to default sizes when the slot gives none
                if (adType == 3 || adType == 7 || adType == 8) {
                    if (msdkSlot.k() <= 0.0F || msdkSlot.e() <= 0.0F) {
                        builder.d((float) h.d(ctx, 1080.0F)).hc((float) h.d(ctx, 1920.0F));
                    } else {
                        builder.d(msdkSlot.k()).hc(msdkSlot.e());
                    }
                    if (msdkSlot.yi() <= 0 || msdkSlot.he() <= 0) {
                        builder.d(1080).hc(1920);
                    } else {
                        builder.d(msdkSlot.yi()).hc(msdkSlot.he());
                    }
                } else if (adType == 1 || adType == 2) {
                    // For types 1 and 2, a positive width with no height keeps the width and sends
                    // height 0. Both missing gives 1080x600 through h.d. The int size defaults to
                    // 640x340.
                    if (msdkSlot.k() > 0.0F && msdkSlot.e() <= 0.0F) {
                        builder.d(msdkSlot.k()).hc(0.0F);
                    } else if (msdkSlot.k() > 0.0F && msdkSlot.e() > 0.0F) {
                        builder.d(msdkSlot.k()).hc(msdkSlot.e());
                    } else {
                        builder.d((float) h.d(ctx, 1080.0F)).hc((float) h.d(ctx, 600.0F));
                    }
                    if (msdkSlot.yi() <= 0 || msdkSlot.he() <= 0) {
                        builder.d(640).hc(340);
                    } else {
                        builder.d(msdkSlot.yi()).hc(msdkSlot.he());
                    }
                } else if (adType == 5 || adType == 9) {
                    // Types 5 and 9 also pass the slot's vv() value. Their float default is
                    // 1080x750 and their int default is 640x340.
                    builder.b(msdkSlot.vv());
                    if (msdkSlot.k() > 0.0F && msdkSlot.e() <= 0.0F) {
                        builder.d(msdkSlot.k()).hc(0.0F);
                    } else if (msdkSlot.k() > 0.0F && msdkSlot.e() > 0.0F) {
                        builder.d(msdkSlot.k()).hc(msdkSlot.e());
                    } else {
                        builder.d((float) h.d(ctx, 1080.0F)).hc((float) h.d(ctx, 750.0F));
                    }
                    if (msdkSlot.he() <= 0 || msdkSlot.yi() <= 0) {
                        builder.d(640).hc(340);
                    } else {
                        builder.d(msdkSlot.yi()).hc(msdkSlot.he());
                    }
                } else {
                    // Every other type gets a fixed 340x640 in both the int and the float
                    // overloads.
                    builder.d(340).hc(640);
                    builder.d(340.0F).hc(640.0F);
                }

                // u() is called again with the remapped type, here for orientation 1 with type 5,
                // and below for types 1 and 2.
                if (appOrientation != 0 && appOrientation == 1 && adType == 5) {
                    builder.u(adType);
                }
                if (adType == 1 || adType == 2) {
                    builder.u(adType);
                }

                com.bytedance.sdk.openadsdk.w.b.b.hc adModel = builder.d();
                return v_2.d().d(adModel, false, -1);
            }
        }
        return null;
    }

    @Override
    public void d(Map<String, Object> params) {
        // Reads an Integer under key u; a missing or non-Integer value counts as 0. Only 0 and 1
        // are forwarded, so for example 2 is ignored.
        if (params == null) {
            return;
        }
        int appKey = 0;
        Object appIdObj = params.get(com.bytedance.msdk.d.d.d.u);
        if (appIdObj instanceof Integer) {
            appKey = (int) appIdObj;
        }
        if (appKey == 0 || appKey == 1) {
            com.bytedance.sdk.gromore.init.d.d(appKey);
        }
    }

    @Override
    public Map<String, Object> hc(Context ctx, Map<String, Object> request) {
        return null;
    }
}
