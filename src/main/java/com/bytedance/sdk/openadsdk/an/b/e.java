/*
 * Holds eleven values for one record and writes them into a caller's JSONObject when a_ runs. Five
 * d overloads and two each of b, c and hc fill separate fields, chosen only by argument type. A
 * null target is ignored, and failures go to mq.d.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class e implements c {
    public long d;
    public long hc;
    public int b;
    public int c;
    public String u;
    public JSONArray an;
    public boolean mk;
    public int h;
    public long gb;
    public long tt;
    public int tc;
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
            json.put(StringHelper.getString(""), c);
            // u and an may still be null; in Android's org.json a put with null removes the key
            // instead of storing a null.
            json.put(StringHelper.getString(""), u);
            json.put(StringHelper.getString(""), an);
            json.put(StringHelper.getString(""), h);
            json.put(StringHelper.getString(""), gb);
            json.put(StringHelper.getString(""), tt);
            json.put(StringHelper.getString(""), tc);
            // mk is written last, so a failure in any earlier put leaves it out.
            json.put(StringHelper.getString(""), mk);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    public void b(int width) {
        this.b = width;
    }
    public void b(long startTime) {
        this.d = startTime;
    }
    public void c(int height) {
        this.c = height;
    }
    public void c(long endTime) {
        this.hc = endTime;
    }
    /**
     * d(3) sets tc, d(3L) sets tt, d("x") sets u and d(true) sets mk; a mistyped argument fills a
     * different field with no error.
     */
    public void d(int status) {
        this.tc = status;
    }
    public void d(long showTime) {
        this.tt = showTime;
    }
    public void d(String adId) {
        this.u = adId;
    }
    public void d(JSONArray items) {
        this.an = items;
    }
    public void d(boolean clicked) {
        this.mk = clicked;
    }
    /**
     * hc(2) sets h while hc(2L) sets gb.
     */
    public void hc(int index) {
        this.h = index;
    }
    public void hc(long loadTime) {
        this.gb = loadTime;
    }
}
