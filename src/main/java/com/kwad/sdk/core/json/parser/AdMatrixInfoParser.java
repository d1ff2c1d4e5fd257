/*
 * Maps an AdMatrixInfo to and from JSON: two nested objects, styles and adDataV2, and a list of
 * MatrixTag entries. Each nested object parses itself through its own parseJson, so this class
 * only picks the sub-object or array out of the parent and hands it on. toJson reverses that path
 * through JsonUtils. The JsonModel overrides cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdMatrixInfoParser implements JsonConverter {
    public static void fromJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // Fresh instances are made before parsing, so styles and adDataV2 are never null after
        // fromJson, even when their keys are absent. In that case parseJson receives the null that
        // optJSONObject returns.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(json.optJSONObject(StringHelper.getString("")));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(json.optJSONObject(StringHelper.getString("")));
        adMatrixInfo.tag = new ArrayList<>();
        JSONArray tagArray = json.optJSONArray(StringHelper.getString(""));
        if (tagArray != null) {
            // An entry that is not a JSON object reaches parseJson as null but is still added, so
            // the list length always equals the array length.
            for (int i = 0; i < tagArray.length(); i++) {
                AdMatrixInfo.MatrixTag tagItem = new AdMatrixInfo.MatrixTag();
                tagItem.parseJson(tagArray.optJSONObject(i));
                adMatrixInfo.tag.add(tagItem);
            }
        }
    }

    public static JSONObject toJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putObject(json, StringHelper.getString(""), adMatrixInfo.styles);
        JsonUtils.putObject(json, StringHelper.getString(""), adMatrixInfo.adDataV2);
        JsonUtils.putValue(json, StringHelper.getString(""), adMatrixInfo.tag);
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo) jsonModel, jSONObject);
    }
}
