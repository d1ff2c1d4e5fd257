/*
 * Holds a small record of ints and strings that is read from a JSON object and written back to
 * one. The static factory d(JSONObject) fills it through its setters. tt() rebuilds a JSON object
 * from the getters, and toString() serialises that object. Setters and getters are named apart
 * from the fields they touch, so check each body: d(int), for example, writes hc.
 */
package com.bytedance.sdk.openadsdk.core.sy;

import org.json.JSONObject;

import static app.download.core.StringHelper.getString;

public class nf {
    public int u;
    public int hc;
    public String b;
    public String c;
    public String h;
    public String d;
    public int an;
    public String gb;

    /**
     * Returns null only for a null input and otherwise always returns an instance. If a setter
     * call throws, the setters after it are skipped and the message is logged. optInt and
     * optString yield 0 and an empty string for absent keys, so a missing entry does not throw
     * here.
     */
    public static nf d(JSONObject json) {
        if (json == null) return null;
        nf info = new nf();
        try {
            // The setters store into differently named fields: d(int) into hc, d(String) into d,
            // hc(String) into b, b(String) into c, b(int) into an, c(String) into h and u(String)
            // into gb.
            info.d(json.optInt(getString("")));
            info.d(json.optString(getString("")));
            info.hc(json.optString(getString("")));
            info.b(json.optString(getString("")));
            info.b(json.optInt(getString("")));
            info.c(json.optString(getString("")));
            info.u(json.optString(getString("")));
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.hc(getString("") + e.getMessage());
        }
        return info;
    }

    public int an() {
        return an;
    }

    public String b() {
        return b;
    }

    public void b(int status) {
        this.an = status;
    }

    public void b(String content) {
        this.c = content;
    }

    public String c() {
        return c;
    }

    public void c(String tag) {
        this.h = tag;
    }

    public String d() {
        return d;
    }

    public void d(int level) {
        this.hc = level;
    }

    public void d(String url) {
        this.d = url;
    }

    public String gb() {
        return gb;
    }

    public String h() {
        return h;
    }

    public int hc() {
        return hc;
    }

    public void hc(int count) {
        this.u = count;
    }

    public void hc(String title) {
        this.b = title;
    }

    @Override
    public String toString() {
        return tt().toString();
    }

    /**
     * Puts seven getter values under keys from getString. If a put fails partway, the entries
     * before it stay in the returned object and the error is logged.
     */
    public JSONObject tt() {
        JSONObject json = new JSONObject();
        try {
            json.put(getString(""), hc());
            json.put(getString(""), d());
            json.put(getString(""), b());
            json.put(getString(""), c());
            json.put(getString(""), an());
            json.put(getString(""), h());
            json.put(getString(""), gb());
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.hc(getString("") + e.getMessage());
        }
        return json;
    }

    public int u() {
        return u;
    }

    public void u(String icon) {
        this.gb = icon;
    }
}
