/*
 * Moves the two string fields of an EndTopToolBarInfo, callButtonDescription and rewardIconUrl,
 * between the model and a JSONObject; the interface methods cast the JsonModel and forward to the
 * static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ea implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo)model, json);
    }

    public static void a(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo info, JSONObject json) {
        if (json == null)
            return;
        // A missing key gives an empty string. The text "null" that optString returns for a JSON
        // null is also replaced by an empty string.
        info.callButtonDescription = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.callButtonDescription))
            info.callButtonDescription = "";
        info.rewardIconUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.rewardIconUrl))
            info.rewardIconUrl = "";
    }

    public static JSONObject b(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // Null or empty strings are not written, so reading the result back yields an empty string
        // for them rather than null.
        if (info.callButtonDescription != null && !info.callButtonDescription.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.callButtonDescription);
        if (info.rewardIconUrl != null && !info.rewardIconUrl.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.rewardIconUrl);
        return result;
    }
}
