/*
 * Parses a server reply into a status code and a map of per-ad JSON objects keyed by buildKey;
 * LoadStrategy looks up the entry for one ad in this map and checks the code with isSuccess.
 */
package com.bytedance.sdk.openadsdk.core.ad.cache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 服务端响应数据
 */
public class ServerResponse {
    /**
     * Entries whose two identifying fields give a null key are dropped during parsing, and a later
     * entry with the same key replaces an earlier one.
     */
    public Map<String, JSONObject> responses;
    public int code;

    /**
     * 解析 JSON 为 ServerResponse
     *
     * @param object JSON 对象
     * @return ServerResponse，传入 null 时返回 null
     */
    public static ServerResponse parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        int code = object.optInt(StringHelper.getString(""));
        JSONArray adModelsJson = object.optJSONArray(StringHelper.getString(""));
        HashMap<String, JSONObject> adModels = new HashMap<>();
        if (adModelsJson != null) {
            for (int i = 0; i < adModelsJson.length(); i++) {
                JSONObject adJson = adModelsJson.optJSONObject(i);
                if (adJson == null) {
                    continue;
                }
                String slotTag = adJson.optString(StringHelper.getString(""), "");
                String slotType = adJson.optString(StringHelper.getString(""), "");
                if (!TextUtils.isEmpty(buildKey(slotTag, slotType))) {
                    adModels.put(buildKey(slotTag, slotType), adJson);
                }
            }
        }
        ServerResponse response = new ServerResponse();
        response.responses = adModels;
        response.code = code;
        return response;
    }

    /**
     * Null when either part is empty; otherwise slotType and slotTag are combined through
     * UiStringHelper, so the argument order must match between storing and looking up for keys to
     * agree.
     */
    public static String buildKey(String slotTag, String slotType) {
        if (TextUtils.isEmpty(slotTag)) {
            return null;
        }
        if (TextUtils.isEmpty(slotType)) {
            return null;
        }
        return UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(slotType), slotTag);
    }

    /**
     * Exclusive bounds: 20001 to 99999 count as success, so 20000 and 100000 do not.
     */
    public boolean isSuccess() {
        return code > 20000 && code < 100000;
    }
}
