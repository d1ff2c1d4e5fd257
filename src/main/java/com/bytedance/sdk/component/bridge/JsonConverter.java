/*
 * Converts between Java objects and JSON text, handling org.json types itself and passing other
 * types to the JsonEngine. Both directions run checkJson, except toJson on null.
 */
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Json 转换器, 桥接 Java 语义与 JavaScript 语义
 */
public class JsonConverter {
    public JsonEngine serializer;

    public JsonConverter(JsonEngine serializer) {
        this.serializer = serializer;
    }

    public static JsonConverter create(JsonEngine serializer) {
        return new JsonConverter(serializer);
    }

    /**
     * When the start or end marker is missing, this only hands an IllegalArgumentException to
     * DebugLog.throwIfEnabled; whether anything is thrown depends on that call.
     */
    public static void checkJson(String json) {
        if (!json.startsWith(StringHelper.getString("")) || !json.endsWith(StringHelper.getString(""))) {
            DebugLog.throwIfEnabled(new IllegalArgumentException(StringHelper.getString("").concat(json)));
        }
    }

    public <T> T fromJson(String json, Type type) throws JSONException {
        checkJson(json);
        // JSONObject and its subclasses are parsed by org.json; a JSONArray type still goes to the
        // engine.
        if (type.equals(JSONObject.class) || (type instanceof Class<?> && JSONObject.class.isAssignableFrom((Class<?>) type))) {
            return (T)(new JSONObject(json));
        }
        return serializer.fromJson(json, type);
    }

    public <T> String toJson(T object) {
        // Null yields a fixed string without calling the engine or checkJson.
        if (object == null) {
            return StringHelper.getString("");
        }
        String json = (object instanceof JSONObject || object instanceof JSONArray) ? object.toString() : serializer.toJson(object);
        checkJson(json);
        return json;
    }

}
