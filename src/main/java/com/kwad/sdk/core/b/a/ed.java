/*
 * Copies a crash model b, which has two ints and seven strings, between the object and a
 * JSONObject. The interface methods cast the generic JsonModel and forward to the static a, which
 * fills the model, and b, which writes it out. Each field's key comes from StringHelper and must
 * match in both methods for a round trip to work, so a key changed in one has to change in the
 * other.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ed implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.crash.model.b)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.crash.model.b)model, json);
    }

    /**
     * A null json returns at once and keeps the model's earlier values. An absent key reads as 0
     * or as an empty string.
     */
    public static void a(com.kwad.sdk.crash.model.b info, JSONObject json) {
        if (json == null)
            return;
        info.aMH = json.optInt(StringHelper.getString(""));
        info.aMI = json.optString(StringHelper.getString(""));
        // Every string field goes through this same check, where the text "null" from a JSON null
        // becomes an empty string. Since optString never returns null, no string field is null
        // after a read.
        if (JSONObject.NULL.toString().equals(info.aMI))
            info.aMI = "";
        info.aMJ = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.aMJ))
            info.aMJ = "";
        info.sdkType = json.optInt(StringHelper.getString(""));
        info.aMK = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.aMK))
            info.aMK = "";
        info.aML = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.aML))
            info.aML = "";
        info.version = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.version))
            info.version = "";
        info.aMM = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.aMM))
            info.aMM = "";
        info.aMN = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.aMN))
            info.aMN = "";
    }

    /**
     * Writes into the caller's object when one is given, else into a new one, and returns it.
     */
    public static JSONObject b(com.kwad.sdk.crash.model.b info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // Zero ints and null or empty strings are skipped. For example, a model whose only set
        // values are sdkType 2 and version "3" writes just those two keys.
        if (info.aMH != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aMH);
        if (info.aMI != null && !info.aMI.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aMI);
        if (info.aMJ != null && !info.aMJ.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aMJ);
        if (info.sdkType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.sdkType);
        if (info.aMK != null && !info.aMK.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aMK);
        if (info.aML != null && !info.aML.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aML);
        if (info.version != null && !info.version.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.version);
        if (info.aMM != null && !info.aMM.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aMM);
        if (info.aMN != null && !info.aMN.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aMN);
        return result;
    }
}
