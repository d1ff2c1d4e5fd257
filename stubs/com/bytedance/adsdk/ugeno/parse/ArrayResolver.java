// Stand-in for the ad SDK's template data binder: fills a node's string values from its parent's data, reads and joins JSON arrays.
package com.bytedance.adsdk.ugeno.parse;

import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArrayResolver {
    public static void resolve(JSONObject data, JSONObject target) {
        if (data == null || target == null) {
            return;
        }
        Iterator<String> keys = target.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = target.opt(key);
            if (value instanceof String) {
                try {
                    target.put(key, ExpressionResolver.resolve((String) value, data));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public static JSONArray parseArray(String text, JSONArray fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return fallback;
        }
    }

    public static void mergeArrays(JSONArray target, JSONArray source) {
        if (target == null || source == null) {
            return;
        }
        for (int i = 0; i < source.length(); i++) {
            target.put(source.opt(i));
        }
    }
}
