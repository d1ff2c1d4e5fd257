/*
 * Converts an AdStyleInfo.PlayDetailInfo to and from a JSONObject: an int type plus six nested
 * sub-models. Each sub-model parses itself through its own parseJson and is written back with
 * JsonUtils.putModel. With non-null json, reading replaces every nested field with a fresh
 * instance. Writing adds type only when it is nonzero and passes each sub-model to putModel under
 * its own key. The JsonConverter overrides cast the generic model and delegate to the static
 * methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class il implements JsonConverter {
    /**
     * Returns without touching the model when json is null.
     */
    public static void a(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for an absent key, the same value b leaves out.
        playDetailInfo.type = json.optInt(StringHelper.getString(""));
        // Each sub-model is created and stored in its field before parseJson runs, so the field
        // holds the new instance even when the nested key is missing.
        AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo = detailWebCardInfo;
        detailWebCardInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo = detailTopToolBarInfo;
        detailTopToolBarInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo = actionBarInfo;
        actionBarInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo = patchAdInfo;
        patchAdInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo = detailCommonInfo;
        detailCommonInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo = drawAdInfo;
        drawAdInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    /**
     * Fills the caller's object, or a new one when json is null, and returns it.
     */
    public static JSONObject b(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playDetailInfo.type;
        // Zero is omitted, so a type read from an absent key writes nothing back. For example,
        // type 2 writes the key with value 2.
        if (type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), type);
        }
        // Sub-models go through putModel in the same order that a parses them.
        JsonUtils.putModel(json, StringHelper.getString(""), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), playDetailInfo.drawAdInfo);
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a PlayDetailInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo) model, json);
    }
}
