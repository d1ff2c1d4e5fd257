/*
 * Record that adds three strings, two longs and an int to the player values inherited from d. a_
 * writes its own fields first and then calls the inherited d(JSONObject) to append the player
 * data.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class mk extends d {
    /**
     * Hides the inherited player field of the same name, so inside this class d in an expression
     * means this String.
     */
    public String d;
    public long hc;
    public long b;
    public int c;
    public String u;
    public String an;
    
    @Override
    public void a_(JSONObject json) {
        if (json == null){
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
            json.put(StringHelper.getString(""), c);
            json.put(StringHelper.getString(""), u);
            json.put(StringHelper.getString(""), an);
            // Resolves to the inherited d(JSONObject), which reads the inherited player field, not
            // the String declared here.
            d(json);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    public void b(String source) {
        this.an = source;
    }
    public void d(int clickCount) {
        this.c = clickCount;
    }
    public void d(long startTime) {
        this.hc = startTime;
    }
    /**
     * Because d(String), the inherited d(JSONObject) and the inherited player setter all take one
     * reference argument, calling d(null) does not compile without a cast.
     */
    public void d(String url) {
        this.d = url;
    }
    public void hc(long endTime) {
        this.b = endTime;
    }
    public void hc(String target) {
        this.u = target;
    }
}
