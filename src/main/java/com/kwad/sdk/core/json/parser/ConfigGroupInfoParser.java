/*
 * Reads and writes a ConfigGroupInfo: an int group id plus a list of KeyValueInfo entries, each
 * parsed by its own parseJson. The JsonConverter overrides cast a JsonModel to ConfigGroupInfo and
 * call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.config.group.ConfigGroupInfo;
import com.kwad.sdk.trace.data.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * @see com.kwad.sdk.trace.config.group.ConfigGroupInfo
 */
public final class ConfigGroupInfoParser implements JsonConverter {

    public static void fromJson(ConfigGroupInfo configGroupInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        configGroupInfo.groupId = jSONObject.optInt(StringHelper.getString(""));
        // The list is replaced before reading, so a repeat parse never adds to old entries. A
        // missing array leaves an empty list, not null.
        configGroupInfo.keyValueInfos = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                KeyValueInfo keyValueInfo = new KeyValueInfo();
                // optJSONObject yields null for an element that is not an object, and that null is
                // passed on to parseJson.
                keyValueInfo.parseJson(optJSONArray.optJSONObject(i));
                configGroupInfo.keyValueInfos.add(keyValueInfo);
            }
        }
    }

    public static JSONObject toJson(ConfigGroupInfo configGroupInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int groupId = configGroupInfo.groupId;
        if (groupId != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), groupId);
        }
        // The list is always written, even when empty, because no check guards it, unlike groupId,
        // which is skipped at 0.
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), configGroupInfo.keyValueInfos);
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ConfigGroupInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ConfigGroupInfo) jsonModel, jSONObject);
    }
}
