/*
 * Holds one string read from the bid info that h() returns and exposes it as a single-entry map
 * through d(). b() repeats the lookup while the field is still empty and keeps any value it finds.
 */
package com.bytedance.msdk.an.d;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class uo extends c {

    public String d;

    public uo() {
        super(null);
        com.bytedance.msdk.core.tc.d adBidInfo = h();
        if (adBidInfo != null) {
            d = adBidInfo.d();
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
        // The field is refreshed from h() only while it is empty.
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
