/*
 * Converts an a_2 model to and from a JSONObject, copying its eleven fields one key at a time. The
 * interface methods only cast the generic JsonModel and forward to the static a, which fills the
 * model, and b, which writes it out. Reading tolerates absent keys through the opt getters.
 * Writing skips fields at zero or empty, which the reader turns back into those same values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class dw implements JsonConverter {

    /**
     * The cast throws ClassCastException if the model is not an a_2; the same holds for b below.
     */
    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.ad.draw.a.a_2)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.ad.draw.a.a_2)model, json);
    }

    /**
     * A null json returns at once and leaves the model's earlier values in place. Absent keys give
     * 0 for ints and longs and an empty string for strings.
     */
    public static void a(com.kwad.components.ad.draw.a.a_2 info, JSONObject json) {
        if (json == null)
            return;
        info.status = json.optInt(StringHelper.getString(""));
        info.methodName = json.optString(StringHelper.getString(""));
        // optString renders a JSON null as the text "null", and this maps that text to an empty
        // string, as is done for materialUrl below.
        if (JSONObject.NULL.toString().equals(info.methodName))
            info.methodName = "";
        info.materialType = json.optInt(StringHelper.getString(""));
        info.materialUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.materialUrl))
            info.materialUrl = "";
        info.adNum = json.optInt(StringHelper.getString(""));
        info.loadTime = json.optLong(StringHelper.getString(""));
        info.renderTime = json.optLong(StringHelper.getString(""));
        info.bg = json.optLong(StringHelper.getString(""));
        info.renderType = json.optInt(StringHelper.getString(""));
        info.bh = json.optInt(StringHelper.getString(""));
        info.adStyle = json.optInt(StringHelper.getString(""));
    }

    /**
     * With a null json a fresh object is built; otherwise keys go into the caller's object and
     * that same instance is returned.
     */
    public static JSONObject b(com.kwad.components.ad.draw.a.a_2 info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // Each field is written only when non-zero or non-empty. For example, an a_2 with status 0
        // and adNum 3 yields only the adNum key, and reading that back sets status to 0 again.
        if (info.status != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.status);
        if (info.methodName != null && !info.methodName.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.methodName);
        if (info.materialType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.materialType);
        if (info.materialUrl != null && !info.materialUrl.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.materialUrl);
        if (info.adNum != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.adNum);
        if (info.loadTime != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.loadTime);
        if (info.renderTime != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.renderTime);
        if (info.bg != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.bg);
        if (info.renderType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.renderType);
        if (info.bh != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.bh);
        if (info.adStyle != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.adStyle);
        return result;
    }
}
