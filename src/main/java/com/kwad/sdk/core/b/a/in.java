/*
 * Converts an AdStyleInfo.PlayEndInfo to and from a JSONObject: two int fields and two nested
 * models, AdWebCardInfo and EndTopToolBarInfo. The nested models parse themselves and are written
 * back with JsonUtils.putModel. Reading returns early on null json and otherwise replaces every
 * field. Writing fills the given object, or a new one, and returns it. The overrides cast the
 * generic model and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class in implements JsonConverter {
    public static void a(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both ints default to 0 when their key is absent, and b omits 0, so an absent key stays
        // absent after writing back.
        playEndInfo.type = json.optInt(StringHelper.getString(""));
        playEndInfo.showLandingPage3 = json.optInt(StringHelper.getString(""));
        // Fresh nested instances are assigned before parsing, so the previous ones are dropped on
        // every call with non-null json.
        AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo = adWebCardInfo;
        adWebCardInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo = endTopToolBarInfo;
        endTopToolBarInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playEndInfo.type;
        // For example, type 0 with showLandingPage3 1 writes only the second key.
        if (type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        if (showLandingPage3 != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), showLandingPage3);
        }
        // Nested models are written in the order a reads them.
        JsonUtils.putModel(json, StringHelper.getString(""), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), playEndInfo.endTopToolBarInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((AdStyleInfo.PlayEndInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdStyleInfo.PlayEndInfo) model, json);
    }
}
