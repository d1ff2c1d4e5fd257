/*
 * Holds one string, taken from the load parameters or, when built without them, from the bid info
 * that h() returns. d() exposes it as a single-entry map, and b() retries the lookup while it is
 * still empty.
 */
package com.bytedance.msdk.an.d;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class u extends c {

    public String d;

    public u() {
        super(null);
        com.bytedance.msdk.core.tc.d adBidInfo = h();
        if (adBidInfo != null) {
            d = adBidInfo.d();
        }
    }

    public u(com.bytedance.msdk.api.c.mk adLoadParams) {
        super(adLoadParams);
        if (adLoadParams != null) {
            d = adLoadParams.b();
        }
    }


    @Override
    public Map<String, Object> d() {
        Map<String, Object> res = new HashMap<>();
        res.put(StringHelper.getString(""), d);
        return res;
    }

    @Override
    public String b() {
        // The h() lookup runs again only while d is empty. A value found here is kept in the
        // field, so later calls skip the lookup.
        if (TextUtils.isEmpty(d)) {
            com.bytedance.msdk.core.tc.d adBidInfo = h();
            if (adBidInfo != null) {
                d = adBidInfo.d();
            }

            if (TextUtils.isEmpty(d)) {
                return StringHelper.getString("");
            }
        }

        return "";
    }

    @Override
    public String hc() {
        return StringHelper.getString("");
    }
}
