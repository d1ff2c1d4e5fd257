/*
 * Immutable set of twelve string values that d() packs into a SparseArray under fixed integer
 * keys, and that d(int, int) uses to pick one value plus a class for a given type and style. The
 * no-argument constructor fills every field with an empty string, while the twelve-argument one
 * assigns them in its own parameter order. toString() builds a quoted listing of the fields.
 */
package com.bytedance.msdk.api.c.d.hc.b;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.w.c;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class hc {
    public final String b;
    public final String d;
    public final String gb;
    public final String mq;
    public final String tc;
    public final String hc;
    public final String tt;
    public final String h;
    public final String u;
    public final String c_3;
    public final String an;
    public final String mk;

    @Nullable
    public String b() {
        return c_3;
    }

    /**
     * TextUtils.equals returns true when both values are null and false when only one of them is.
     */
    public boolean c() {
        return TextUtils.equals(mq, StringHelper.getString(""));
    }

    /**
     * Keys are 8003 for b, then 8534 to 8544 for d, hc, c_3, u, an, h, gb, tt, tc, mk and mq, so
     * any reader of the array must use these same numbers.
     */
    public SparseArray<Object> d() {
        c eventMessage = c.d();
        eventMessage.d(8003, b);
        eventMessage.d(8534, d);
        eventMessage.d(8535, hc);
        eventMessage.d(8536, c_3);
        eventMessage.d(8537, u);
        eventMessage.d(8538, an);
        eventMessage.d(8539, h);
        eventMessage.d(8540, gb);
        eventMessage.d(8541, tt);
        eventMessage.d(8542, tc);
        eventMessage.d(8543, mk);
        eventMessage.d(8544, mq);
        return eventMessage.hc();
    }

    public hc() {
        b = "";
        d = "";
        hc = "";
        c_3 = "";
        u = "";
        an = "";
        h = "";
        gb = "";
        tt = "";
        tc = "";
        mk = "";
        mq = "";
    }

    /**
     * Parameter order differs from field order: for example, sourceName goes to c_3, reportUrl to
     * h and adTypeName to mq.
     */
    public hc(String adId,
              String appId,
              String placementId,
              String sourceName,
              String sourceId,
              String sourceType,
              String reportUrl,
              String adCode,
              String pricing,
              String extra,
              String trackingId,
              String adTypeName) {
        this.b = adId;
        this.d = appId;
        this.hc = placementId;
        this.c_3 = sourceName;
        this.u = sourceId;
        this.an = sourceType;
        this.h = reportUrl;
        this.gb = adCode;
        this.tt = pricing;
        this.tc = extra;
        this.mk = trackingId;
        this.mq = adTypeName;
    }
            /**
             * Each result pairs one of the string fields with a class, and any type outside 1, 2,
             * 3, 5, 7, 8, 9 and 10 returns null.
             */
            @Nullable
            public d d(int adType, int adStyle) {
            switch (adType) {
        case 1:
            return new d(u, com.bytedance.msdk.api.c.d.hc.d.d.class);
        case 2:
            return new d(an, com.bytedance.msdk.api.c.d.hc.h.d.class);
        case 3:
            return new d(tt, com.bytedance.msdk.api.c.d.hc.tc.d.class);
        // Style 3 reuses the type 1 pair (u), style 5 reuses the type 9 pair (mk), and style 4 and
        // every other style give tc; for example, d(5, 3) returns u with the d.d class.
        case 5:
            if (adStyle == 4) {
                return new d(tc, com.bytedance.msdk.api.c.d.hc.gb.d.class);
            } else if (adStyle == 5) {
                return new d(mk, com.bytedance.msdk.api.c.d.hc.c.d.class);
            } else if (adStyle == 3) {
                return new d(u, com.bytedance.msdk.api.c.d.hc.d.d.class);
            } else {
                return new d(tc, com.bytedance.msdk.api.c.d.hc.gb.d.class);
            }
        // Only style 7 switches to gb with the u.d class, the same pair as type 8; style 6 and all
        // other styles give h.
        case 7:
            if (adStyle == 6) {
                return new d(h, com.bytedance.msdk.api.c.d.hc.tt.d.class);
            } else if (adStyle == 7) {
                return new d(gb, com.bytedance.msdk.api.c.d.hc.u.d.class);
            } else {
                return new d(h, com.bytedance.msdk.api.c.d.hc.tt.d.class);
            }
        case 8:
            return new d(gb, com.bytedance.msdk.api.c.d.hc.u.d.class);
        // Style 1 matches type 2 and style 2 matches type 8; d(10, 3) falls past both checks into
        // case 9 and returns mk with the c.d class.
        case 10:
            if (adStyle == 1) {
                return new d(an, com.bytedance.msdk.api.c.d.hc.h.d.class);
            } else if (adStyle == 2) {
                return new d(gb, com.bytedance.msdk.api.c.d.hc.u.d.class);
            }
            // Other styles of type 10 share the mapping of type 9.
        case 9:
            return new d(mk, com.bytedance.msdk.api.c.d.hc.c.d.class);
        default:
            return null;
    }
}

    @Nullable
    public String hc() {
        return b;
    }

    @Override
    public String toString() {
        // Eleven fields are appended after a fixed prefix, each in single quotes, with tc last
        // before the closing '}'; mq is not included.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(sb, d, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, hc, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, b, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, c_3, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, u, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, an, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, h, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, gb, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, tt, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, mk, '\'', "");
        return UiStringHelper.appendTwoCharsAndBuild(sb, tc, '\'', '}');
    }
}
