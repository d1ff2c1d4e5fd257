/*
 * Maps a DynamicAdStyleInfo to and from JSON by delegating its one nested slideInfo to SlideInfo's
 * own parseJson and to JsonUtils.putModel; the interface methods cast and forward to the static
 * versions.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class dy implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.DynamicAdStyleInfo)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.DynamicAdStyleInfo)model, json);
    }

    public static void a(AdMatrixInfo.DynamicAdStyleInfo info, JSONObject json) {
        if (json == null)
            return;
        // A new SlideInfo replaces any earlier one on every non-null read, and optJSONObject hands
        // parseJson null when the key is absent or is not an object.
        info.slideInfo = new AdMatrixInfo.SlideInfo();
        info.slideInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(AdMatrixInfo.DynamicAdStyleInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringHelper.getString(""), info.slideInfo);
        return result;
    }
}
