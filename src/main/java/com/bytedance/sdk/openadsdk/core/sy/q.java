/*
 * Parses play-related numbers and flags from one nested JSON object and a single boolean from
 * another, and writes the play values back. The static accessors fetch the instance from a dc
 * model through tt(dc), which calls dc.uf(). They return fixed defaults when the model or its
 * instance is missing.
 */
package com.bytedance.sdk.openadsdk.core.sy;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import static app.download.core.StringHelper.getString;

public class q {
    public int gb;
    public boolean an;
    public int hc;
    public int c;
    public int b;
    public int u;
    public boolean d;
    public int h;

    /**
     * When the play object is absent, only hc and b get the default 10; the other play fields stay
     * 0 or false. d becomes true only when the tag object has a non-empty string under its key.
     */
    public q(JSONObject config) {
        if (config == null) return;
        JSONObject playCfg = config.optJSONObject(getString(""));
        if (playCfg != null) {
            this.hc = playCfg.optInt(getString(""), 10);
            this.b = playCfg.optInt(getString(""), 10);
            this.c = playCfg.optInt(getString(""), 0);
            this.u = playCfg.optInt(getString(""), 0);
            this.an = playCfg.optBoolean(getString(""), false);
            this.h = playCfg.optInt(getString(""), 0);
            this.gb = playCfg.optInt(getString(""), 0);
        } else {
            this.hc = 10;
            this.b = 10;
        }
        JSONObject tagCfg = config.optJSONObject(getString(""));
        if (tagCfg != null) {
            this.d = !TextUtils.isEmpty(tagCfg.optString(getString("")));
        }
    }

    public static boolean an(dc model) {
        q config = tt(model);
        if (config == null) return false;
        return config.an;
    }

    /**
     * Zero or negative stored values also map to 10, so the result is always positive; hc(dc)
     * below applies the same rule.
     */
    public static int b(dc model) {
        q config = tt(model);
        if (config == null) return 10;
        return config.b > 0 ? config.b : 10;
    }

    public static int c(dc model) {
        q config = tt(model);
        if (config == null) return 0;
        return config.c;
    }


    public static boolean d(dc model) {
        q config = tt(model);
        if (config == null) return false;
        return config.d;
    }

    /**
     * Without a config this returns 25, while a config whose play object lacks the key holds 0.
     */
    public static int gb(dc model) {
        q config = tt(model);
        if (config == null) return 25;
        return config.gb;
    }

    /**
     * Starts from b(ad), and when h is 1 takes the larger of that and qy.an(ad), capped at 60.
     * With b at 10, a qy.an of 45 gives 45 and a qy.an of 90 gives 60.
     */
    public static int h(dc ad) {
        q config = tt(ad);
        if (config == null) {
            return 10;
        }
        int limit = b(ad);
        if (config.h == 1) {
            limit = (int) Math.max(qy.an(ad), limit);
            limit = Math.min(limit, 60);
        }
        return limit;
    }

    public static q tt(dc ad) {
        if (ad == null) return null;
        return ad.uf();
    }

    public static int hc(dc model) {
        q config = tt(model);
        if (config == null) return 10;
        return config.hc > 0 ? config.hc : 10;
    }

    public static int u(dc ad) {
        q config = tt(ad);
        if (config == null) return 0;
        return config.u;
    }

    /**
     * Serialises the seven play values into a new object stored under one key of config. A JSON
     * failure is logged, and config may then be left without the entry.
     */
    public void d(JSONObject config) {
        try {
            JSONObject json = new JSONObject();
            json.put(getString(""), hc);
            json.put(getString(""), b);
            json.put(getString(""), c);
            json.put(getString(""), u);
            json.put(getString(""), an);
            json.put(getString(""), h);
            json.put(getString(""), gb);
            config.put(getString(""), json);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
}
