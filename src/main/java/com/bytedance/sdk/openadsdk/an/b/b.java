/*
 * Holds seven numeric values, filled by overloaded setters, and writes them into a caller's
 * JSONObject in a fixed order when a_ runs. A null target is ignored, and any failure is passed to
 * mq.d.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class b implements c {
    public long d;
    public long hc;
    public int b;
    public int c;
    public long u;
    public long an;
    public int h;
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        // Puts run in field order inside one try, so one failing put skips every later key while
        // earlier keys stay written.
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
            json.put(StringHelper.getString(""), c);
            json.put(StringHelper.getString(""), u);
            json.put(StringHelper.getString(""), an);
            json.put(StringHelper.getString(""), h);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    /**
     * The overload is chosen by argument type: b(5) with an int sets c, while b(5L) sets d.
     * Passing an int where a long was meant silently fills the wrong field.
     */
    public void b(int duration) {
        this.c = duration;
    }
    public void b(long startTime) {
        this.d = startTime;
    }
    public void c(long endTime) {
        this.hc = endTime;
    }
    public void d(int errorCount) {
        this.h = errorCount;
    }
    public void d(long watchTime) {
        this.an = watchTime;
    }
    /**
     * The int overload sets b and the long overload sets u, so the argument type decides which
     * field changes.
     */
    public void hc(int position) {
        this.b = position;
    }
    public void hc(long pauseTime) {
        this.u = pauseTime;
    }
}
