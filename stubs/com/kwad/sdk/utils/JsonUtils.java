// Stand-in for the ad SDK's JSON helper: puts values, models and lists into JSON objects
package com.kwad.sdk.utils;

import android.text.TextUtils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.ParserFactory;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException ignored) {
        }
    }

    public static void putDouble(JSONObject json, String key, double value) {
        putValue(json, key, value);
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void putJsonObject(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void copyValue(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static void addToArray(JSONArray array, Object value) {
        if (array != null && value != null) {
            array.put(toJsonValue(value));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T parse(String json, ParserFactory factory) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonModel model = factory.create();
            model.parseJson(new JSONObject(json));
            return (T) model;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
