/*
 * Holds a flat record of strings, one int and one nested JSON object, copied from a JSON object by
 * the factory d(JSONObject); tt() rebuilds an object from the same fields. Absent keys become
 * empty strings, 0 or a null object through optString, optInt and optJSONObject.
 */
package com.bytedance.sdk.openadsdk.core.sy;

import org.json.JSONException;
import org.json.JSONObject;

import static app.download.core.StringHelper.getString;

public class qr {
    public String d;
    public String hc;
    public String b;
    public String h;
    public JSONObject u;
    public int an;
    public String gb;
    public String c;

    /**
     * Returns null only for a null input; otherwise every field is assigned.
     */
    public static qr d(JSONObject json) {
        if (json == null) return null;
        qr e = new qr();
        e.d = json.optString(getString(""));
        e.c = json.optString(getString(""));
        e.b = json.optString(getString(""));
        e.hc = json.optString(getString(""));
        e.h = json.optString(getString(""));
        e.an = json.optInt(getString(""));
        e.u = json.optJSONObject(getString(""));
        e.gb = json.optString(getString(""));
        return e;
    }

    /**
     * an() returns field h and h() returns field an, so any mapping to JSON keys must follow the
     * fields, not the getter names.
     */
    public String an() {
        return h;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String gb() {
        return gb;
    }

    public int h() {
        return an;
    }

    public String hc() {
        return hc;
    }

    /**
     * A JSON failure is logged, and the partly filled object is still returned.
     */
    public JSONObject tt() {
        JSONObject json = new JSONObject();
        try {
            json.put(getString(""), d);
            json.put(getString(""), hc);
            json.put(getString(""), b);
            json.put(getString(""), c);
            json.put(getString(""), an);
            json.put(getString(""), u);
            json.put(getString(""), h);
            json.put(getString(""), gb);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        return json;
    }

    public JSONObject u() {
        return u;
    }
}
