/*
 * Parses a style block nested in a JSON object into a type code, two text fields, two further
 * strings and a list of ph entries, and can write the same block back. The static helpers take a
 * dc model and fetch its nv through an(dc), which calls dc.nx(). They return the stored list, a
 * composed label string, or whether the type code and a non-empty hc enable the style, with
 * fallbacks when the model or its block is absent. d(dc) also consults q.d, so a model whose q
 * flag is set never counts as enabled.
 */
package com.bytedance.sdk.openadsdk.core.sy;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.UiStringHelper;

import static app.download.core.StringHelper.getString;

public class nv {
    private static final int DEF_TYPE = 0;
    public String u;
    public String hc;
    /**
     * b and c start from getString fallbacks and keep them when the nested block lacks their keys.
     */
    public String b = getString("");
    public String c = getString("");
    public int d = DEF_TYPE;
    public ArrayList<ph> an = new ArrayList<>();

    /**
     * Every field keeps its default when storage is null or lacks the nested object. When the
     * array is present, the list is replaced and non-object elements are skipped, so an array of
     * three with one number in it yields two ph entries.
     */
    public nv(JSONObject storage) {
        if (storage == null) return;
        JSONObject json = storage.optJSONObject(getString(""));
        if (json == null) {
            return;
        }
        this.d = json.optInt(getString(""), DEF_TYPE);
        this.b = json.optString(getString(""), getString(""));
        this.c = json.optString(getString(""), getString(""));
        this.hc = json.optString(getString(""));
        this.u = json.optString(getString(""));
        JSONArray arr = json.optJSONArray(getString(""));
        if (arr != null) {
            this.an = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                if (item != null) {
                    ph cfg = new ph(item);
                    an.add(cfg);
                }
            }
        }
    }

    public static nv an(dc ad) {
        if (ad == null) return null;
        return ad.nx();
    }

    public static String b(dc ad) {
        nv config = an(ad);
        if (config == null) return null;
        return config.hc;
    }

    public static String c(dc ad) {
        nv config = an(ad);
        if (config == null) return null;
        return config.u;
    }

    /**
     * With no config, both value and label empty gives a fallback string; otherwise label and
     * value go to UiStringHelper. With config, the result starts with config.b, or a fallback when
     * that is empty. It then gets config.c (or a fallback) when both inputs are empty, or label
     * followed by value otherwise.
     */
    public static String d(dc ad, String value, String label) {
        nv config = an(ad);
        if (config == null) {
            if (TextUtils.isEmpty(value) && TextUtils.isEmpty(label)) {
                return getString("");
            } else {
                return UiStringHelper.appendTwoStringsAndBuild(new StringBuilder(getString("")), label, value);
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(config.b) ? getString("") : config.b);
        if (TextUtils.isEmpty(value) && TextUtils.isEmpty(label)) {
            builder.append(TextUtils.isEmpty(config.c) ? getString("") : config.c);
        } else {
            builder.append(label);
            builder.append(value);
        }
        return builder.toString();
    }

    public static String d(String input) {
        String value = "";
        value = UiStringHelper.appendDecodedAndBuild(value, UiStringHelper.newBuilderWithString(input));
        return value;
    }

    /**
     * True only when the model has a config, q.d(ad) is false, the type code is 1, 2 or 3, and hc
     * is non-empty. For example, type 2 with hc set gives true, while type 0 gives false.
     */
    public static boolean d(dc ad) {
        nv config = an(ad);
        if (config == null) return false;
        if (q.d(ad)) {
            return false;
        }
        return (config.d == 3 || config.d == 1 || config.d == 2) && !TextUtils.isEmpty(config.hc);
    }

    public static String hc(String input) {
        String value = "";
        value = UiStringHelper.appendDecodedAndBuild(value, UiStringHelper.newBuilderWithString(input));
        return value;
    }

    /**
     * Narrows d(dc) to type codes 1 and 3, so type 2 passes d(dc) but returns false here.
     */
    public static boolean hc(dc model) {
        nv config = an(model);
        if (config == null) return false;
        return (config.d == 1 || config.d == 3) && d(model);
    }

    /**
     * Returns the config's own list, so changes by the caller alter the config; without a config a
     * fresh empty list is returned.
     */
    public static ArrayList<ph> u(dc ad) {
        nv config = an(ad);
        if (config != null) {
            return config.an;
        }
        return new ArrayList<>();
    }

    /**
     * Each put has its own try, so a failure on one key is logged and the other keys are still
     * written; only the array step rethrows, as a RuntimeException. A null or empty list writes an
     * empty array. Each element is serialised through ph.d(), which returns the JSON object the
     * element was built from.
     */
    public void d(JSONObject config) {
        JSONObject styles = new JSONObject();
        try {
            styles.put(getString(""), d);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        try {
            styles.put(getString(""), b);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        try {
            styles.put(getString(""), c);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        try {
            styles.put(getString(""), hc);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        try {
            styles.put(getString(""), u);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        try {
            JSONArray arr = new JSONArray();
            if (!(an == null || an.size() == 0)) {
                for (ph item : an) {
                    JSONObject json = item.d();
                    arr.put(json);
                }
            }
            styles.put(getString(""), arr);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            config.put(getString(""), styles);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
}
