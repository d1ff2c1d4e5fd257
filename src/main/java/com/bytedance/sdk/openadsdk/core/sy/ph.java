/*
 * Wraps one element of the list parsed by nv. It keeps the source JSON object, which both d() and
 * hc() return unchanged and which nv uses to serialise the list, and it reads an int and two
 * strings from that object. The selection flag u starts false and changes only through d(boolean).
 */
package com.bytedance.sdk.openadsdk.core.sy;

import org.json.JSONObject;

import static app.download.core.StringHelper.getString;

public class ph {
    public String b;
    public JSONObject d;
    public int hc;
    public String c;
    public boolean u;

    public ph(JSONObject json) {
        if (json != null) {
            this.d = json;
            this.hc = json.optInt(getString(""));
            this.b = json.optString(getString(""));
            this.c = json.optString(getString(""));
        }
        com.bytedance.sdk.openadsdk.core.ugeno.an.d data = new com.bytedance.sdk.openadsdk.core.ugeno.an.d();
        data.hc(u());
        data.b(c());
    }

    public boolean an() {
        return u;
    }

    public int b() {
        return hc;
    }

    public String c() {
        return b;
    }

    public JSONObject d() {
        return d;
    }

    public void d(boolean selected) {
        this.u = selected;
    }

    public JSONObject hc() {
        return d;
    }

    public String u() {
        return c;
    }
}
