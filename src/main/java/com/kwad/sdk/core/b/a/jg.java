/*
 * Fills an AdMatrixInfo.RewardWebTaskCloseInfo from a JSONObject and writes it back, covering a
 * template id string and an int card type. Reading resets both fields even when keys are absent,
 * and writing leaves out default values, so a default value comes back as an absent key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jg implements JsonConverter {
    public static void a(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key but the text "null" for a JSON null, so the check
        // below folds that text to "" and both cases read alike.
        info.templateId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        info.webConfirmCardType = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = info.templateId;
        // Null and "" are left out, which matches the "" that a missing key reads back as.
        if (templateId != null && !templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.templateId);
        }
        int webConfirmCardType = info.webConfirmCardType;
        if (webConfirmCardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.webConfirmCardType);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.RewardWebTaskCloseInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.RewardWebTaskCloseInfo) model, json);
    }
}
