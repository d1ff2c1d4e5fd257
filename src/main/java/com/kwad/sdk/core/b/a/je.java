/*
 * Converts an AdMatrixInfo reward-video interact block to and from JSON: a template id, five
 * timing and limit ints, a style number, success and error messages, and a nested StyleInfo. a
 * reads the scalars with optInt and optString and rebuilds StyleInfo from the nested object. b
 * always emits the five ints that have parsed fallbacks, skips a zero style and empty strings, and
 * writes the nested model last through JsonUtils.putModel. The overrides cast a JsonModel and
 * delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class je implements JsonConverter {
    public static void a(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject rewardVideoInteractInfoJson) {
        // Null JSON leaves every field, styleInfo included, as it was.
        if (rewardVideoInteractInfoJson == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = rewardVideoInteractInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // These five fields fall back to integers parsed from StringHelper strings, not to 0, when
        // the key is missing or non-numeric; style below falls back to 0.
        rewardVideoInteractInfo.showTime = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.duration = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.rewardTime = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.intervalShow = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.dayMaxLimit = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.style = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""));
        rewardVideoInteractInfo.successfulMsg = rewardVideoInteractInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = rewardVideoInteractInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // A new StyleInfo replaces any earlier one on every parse, so nested values from a
        // previous call are not carried over; it is handed the result of optJSONObject, which is
        // null when the key is absent or not an object.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(rewardVideoInteractInfoJson.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject rewardVideoInteractInfoJson) {
        if (rewardVideoInteractInfoJson == null) {
            rewardVideoInteractInfoJson = new JSONObject();
        }
        // A null or empty template id is left out, which a reads back as an empty string.
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.templateId);
        }
        // The five timing ints are written even at 0 because a would otherwise substitute its
        // parsed fallback; for example, showTime 0 left out would read back as the fallback, not
        // 0.
        JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.dayMaxLimit);
        // style reads back as 0 when absent, so skipping 0 here loses nothing.
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.style);
        }
        // Messages follow the null-or-empty rule, matching a's turning of JSON null into an empty
        // string.
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            JsonUtils.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putModel(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.styleInfo);
        return rewardVideoInteractInfoJson;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        // Casts then delegates; a model of another type throws ClassCastException.
        a((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }
}
