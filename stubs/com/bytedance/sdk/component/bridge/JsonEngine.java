// Stand-in for the ad SDK's JsonEngine: the serializer that the bridge's JsonConverter hands plain objects to.
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

import org.json.JSONException;

public interface JsonEngine {
    <T> T fromJson(String json, Type type) throws JSONException;

    <T> String toJson(T object);
}
