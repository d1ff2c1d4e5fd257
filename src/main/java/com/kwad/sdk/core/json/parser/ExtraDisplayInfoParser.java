/*
 * Converts an AdStyleInfo.ExtraDisplayInfo, whose only field is a list of ExposeTagInfo entries,
 * to and from JSON. On read, each array element is parsed by its own ExposeTagInfo.parseJson; on
 * write, the whole list goes back through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ExtraDisplayInfoParser implements JsonConverter {
    public static void readFromJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on every read with a non-null json, so a missing or non-array key
        // yields an empty list rather than keeping old entries.
        extraDisplayInfo.exposeTagInfoList = new ArrayList();
        JSONArray tagArray = json.optJSONArray(StringHelper.getString(""));
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                // optJSONObject returns null for an element that is not an object, but an entry is
                // still added, so the list length always matches the array length.
                exposeTagInfo.parseJson(tagArray.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    public static JSONObject writeToJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringHelper.getString(""), extraDisplayInfo.exposeTagInfoList);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdStyleInfo.ExtraDisplayInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdStyleInfo.ExtraDisplayInfo) jsonModel, json);
    }
}
