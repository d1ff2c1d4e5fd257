/*
 * Holds display settings and exposes them through setters and getters named apart from their
 * fields, plus two inner value types read from JSON. Several setters fall back by the mode stored
 * in c: b(String) and d(String) pick default text from it, so h(int) should run before them. The
 * getters hc() and tt() check SdkSettings2 for modes 4 and 7 and overwrite hc or c when the check
 * fails, so reading them can change state. Screen width and height, converted to dp through
 * ViewUtils, bound the values accepted by gb(int) and by the inner d class.
 */
package com.bytedance.sdk.openadsdk.core.sy;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;

import org.json.JSONObject;

import static app.download.core.StringHelper.getString;

public class nw {
    public String tt = getString("");
    public int uo;
    /**
     * Set to true by d(String) when it had to substitute fallback text.
     */
    public boolean b = false;
    public int gb;
    public int u;
    public int h;
    public hc mq;
    public hc mk;
    public int d;
    public int c;
    public d k;
    public int an;
    public int e;
    public String hc;
    public String tc = getString("");

    /**
     * Reads the screen height in pixels from SdkContext on every call and converts it to dp.
     */
    private int cb() {
        int maxSize = ViewUtils.getScreenHeight(SdkContext.getContext());
        return ViewUtils.pxToDp(SdkContext.getContext(), maxSize);
    }

    public static int d(nw settings) {
        return settings.w();
    }

    public static int hc(nw settings) {
        return settings.cb();
    }

    private int w() {
        int i = ViewUtils.getScreenWidth(SdkContext.getContext());
        i = ViewUtils.pxToDp(SdkContext.getContext(), i);
        return i;
    }

    public int an() {
        return h;
    }

    public void an(int closeSize) {
        this.e = closeSize;
    }

    public void b(int actionType) {
        this.an = actionType;
    }

    /**
     * An empty hint is replaced by a fallback only for modes 7, 5 and 4; for any other mode tc
     * keeps its previous value.
     */
    public void b(String hint) {
        if (TextUtils.isEmpty(hint)) {
            if (c == 7) {
                hint = getString("");
            } else if (c == 5) {
                hint = getString("");
            } else if (c == 4) {
                hint = getString("");
            } else {
                return;
            }
            this.tc = hint;
        } else {
            this.tc = hint;
        }
    }

    public boolean b() {
        return b;
    }

    public int c() {
        return u;
    }

    public void c(int rotation) {
        this.h = rotation;
    }

    public int d() {
        return d;
    }

    public void d(int countdown) {
        this.d = countdown;
    }

    /**
     * Empty text sets b and picks a fallback: one shared by modes 4, 5 and 7, another for mode 3,
     * and a third for every other mode.
     */
    public void d(String buttonText) {
        if (TextUtils.isEmpty(buttonText)) {
            b = true;
            if (c == 4 || c == 5 || c == 7) {
                buttonText = getString("");
            } else if (c == 3) {
                buttonText = getString("");
            } else {
                buttonText = getString("");
            }
            this.hc = buttonText;
        } else {
            this.hc = buttonText;
        }
    }

    public void d(JSONObject sizeConfig) {
        this.mk = new hc(sizeConfig, 14);
    }

    public void d(JSONObject frequencyConfig, int adType) {
        this.k = new d(frequencyConfig, adType);
    }

    public int e() {
        return uo;
    }

    public int gb() {
        return e;
    }

    /**
     * Keeps limit only when it lies strictly between 0 and the screen height in dp. With a height
     * of 800 dp, 300 is kept, while 0 or 900 becomes 5.
     */
    public void gb(int limit) {
        if (limit <= 0 || limit >= cb()) {
            this.uo = 5;
        } else {
            this.uo = limit;
        }
    }

    public int h() {
        return gb;
    }

    public void h(int mode) {
        this.c = mode;
    }

    /**
     * Overwrites hc with a fallback when mode 4 is not enabled or mode 7 is not available in
     * SdkSettings2; the new value stays for later calls.
     */
    public String hc() {
        if ((c == 4 && !SdkSettings2.getInstance().isEnabled(SdkContext.getContext()))
                || (c == 7 && !SdkSettings2.getInstance().isAvailable(SdkContext.getContext()))) {
            hc = getString("");
        }

        return hc;
    }

    public void hc(int interval) {
        this.u = interval;
    }

    /**
     * Color.parseColor throws for text it cannot parse, and any Throwable sets tt to a fallback
     * instead of the input.
     */
    public void hc(String color) {
        try {
            Color.parseColor(color);
            this.tt = color;
        } catch (Throwable e) {
            this.tt = getString("");
        }
    }

    public void hc(JSONObject timeConfig) {
        this.mq = new hc(timeConfig, 20);
    }

    public d k() {
        return k;
    }

    public String mk() {
        return tc;
    }

    public hc mq() {
        return mk;
    }

    public String tc() {
        return tt;
    }

    /**
     * Resets c to 0 under the same SdkSettings2 checks as hc(). After one failed check, later
     * calls and the mode-based fallbacks in b(String) and d(String) see mode 0.
     */
    public int tt() {
        if ((c == 4 && !SdkSettings2.getInstance().isEnabled(SdkContext.getContext()))
                || (c == 7 && (!SdkSettings2.getInstance().isAvailable(SdkContext.getContext())))) {
            c = 0;
        }
        return c;
    }

    public int u() {
        return an;
    }

    public void u(int maxCount) {
        this.gb = maxCount;
    }

    public hc uo() {
        return mq;
    }

    /**
     * A non-static inner class that keeps 14 when json is null and otherwise reads one int with
     * defValue as its default. Through the outer setters, that default is 14 for d(JSONObject) and
     * 20 for hc(JSONObject).
     */
    public class hc {
        public int d = 14;

        public hc(JSONObject json, int defValue) {
            if (json == null) return;
            this.d = json.optInt(getString(""), defValue);
        }

        public JSONObject d() {
            JSONObject json = new JSONObject();
            try {
                json.put(getString(""), d);
            } catch (Exception e) {
            }
            return json;
        }

        public int hc() {
            return d;
        }
    }

    /**
     * Defaults are 150 and 40 for b and c, or 40 and 20 when adType is 2, and 30 for d and hc.
     * Being non-static, it reads screen size through the enclosing nw.
     */
    public class d {
        public int b = 150;
        public int d = 30;
        public int c = 40;
        public int hc = 30;

        public d(JSONObject config, int adType) {
            if (config == null) {
                if (adType == 2) {
                    this.b = 40;
                    this.c = 20;
                }
                return;
            }
            // d and hc must lie in the range from 0 to the screen width in dp; with a width of 400
            // dp, a value of 500 or -1 falls back to 30.
            this.d = config.optInt(getString(""), 30);
            if (this.d < 0 || this.d > nw.d(nw.this)) {
                this.d = 30;
            }

            this.hc = config.optInt(getString(""), 30);
            if (this.hc < 0 || this.hc > nw.d(nw.this)) {
                this.hc = 30;
            }

            // b and c are bounded by the screen height in dp instead, with defaults chosen by
            // adType in the same way as in the null case.
            if (adType == 2) {
                this.b = config.optInt(getString(""), 40);
                if (this.b < 0 || this.b > nw.hc(nw.this)) {
                    this.b = 40;
                }

                this.c = config.optInt(getString(""), 20);
                if (this.c < 0 || this.c > nw.hc(nw.this)) {
                    this.c = 20;
                }
            } else {
                this.b = config.optInt(getString(""), 150);
                if (this.b < 0 || this.b > nw.hc(nw.this)) {
                    this.b = 150;
                }

                this.c = config.optInt(getString(""), 40);
                if (this.c < 0 || this.c > nw.hc(nw.this)) {
                    this.c = 40;
                }
            }
        }

        public int b() {
            return b;
        }

        public int c() {
            return c;
        }

        public int d() {
            return d;
        }

        public int hc() {
            return hc;
        }

        public JSONObject u() {
            JSONObject json = new JSONObject();
            try {
                json.put(getString(""), 30);
                json.put(getString(""), 30);
                json.put(getString(""), 150);
                json.put(getString(""), 40);
            } catch (Exception e) {
            }
            return json;
        }
    }
}
