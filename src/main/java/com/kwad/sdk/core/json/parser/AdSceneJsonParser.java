/*
 * Converts an AdSceneInfo, a scene id plus a list of package entries, to and from a JSONObject.
 * fromJson reads the id, turning a JSON null into an empty string. It then rebuilds the list by
 * handing each array element to ApkPackageInfo.parseJson. toJson writes the id only when it is
 * non-empty and always writes the list. The JsonModel overrides cast and forward to the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.g.model.AdSceneInfo;
import com.kwad.sdk.g.model.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdSceneJsonParser implements JsonConverter {
    public static void fromJson(AdSceneInfo adSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adSceneInfo.sceneId = jSONObject.optString(StringHelper.getString(""));
        // optString renders a JSON null as the text JSONObject.NULL.toString() ("null"). That case
        // is mapped to an empty string, which toJson then skips.
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced before the array is looked up, so a missing array leaves an empty
        // list rather than the previous entries. An array of three elements gives three entries in
        // the same order.
        adSceneInfo.apkPackageList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JsonParsable apkPackageInfo = new ApkPackageInfo();
                // optJSONObject returns null for an element that is not a JSON object, and that
                // null is passed on to parseJson.
                apkPackageInfo.parseJson(optJSONArray.optJSONObject(i));
                ((List) adSceneInfo.apkPackageList).add(apkPackageInfo);
            }
        }
    }

    public static JSONObject toJson(AdSceneInfo adSceneInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (adSceneInfo.sceneId != null && !adSceneInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adSceneInfo.sceneId);
        }
        // The list is written with no null or empty check, unlike sceneId.
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adSceneInfo.apkPackageList);
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdSceneInfo) jsonModel, jSONObject);
    }
}
