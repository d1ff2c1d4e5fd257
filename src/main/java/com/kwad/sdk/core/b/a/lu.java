/*
 * Converts video play info (d.b) between its fields and a JSONObject. It shares videoUrl, llsid,
 * creativeId, UR, YH and YI with d.a_2 in lt, and adds YJ, YK, YL, videoDuration, Yo and adStyle.
 * a overwrites every listed field, so missing keys become 0 or "", and b writes only the fields
 * that differ from 0, null or empty. The interface overrides cast the JsonModel to d.b and call
 * the static pair.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.video.a.d;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lu implements JsonConverter {
    /**
     * A null object leaves the record as it was; otherwise every field below is replaced, even
     * when its key is absent.
     */
    public static void a(d.b videoPlayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // YJ, YK, YL and videoDuration are read as longs and become 0 when missing or not numeric.
        videoPlayInfo.YJ = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.YK = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.YL = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.videoDuration = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.Yo = jSONObject.optInt(StringHelper.getString(""));
        videoPlayInfo.videoUrl = jSONObject.optString(StringHelper.getString(""));
        // optString yields the text "null" for a JSON null; this check maps it to "" like the
        // other string fields.
        if (JSONObject.NULL.toString().equals(videoPlayInfo.videoUrl)) {
            videoPlayInfo.videoUrl = "";
        }
        videoPlayInfo.llsid = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.creativeId = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.UR = jSONObject.optLong(StringHelper.getString(""));
        videoPlayInfo.YH = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayInfo.YH)) {
            videoPlayInfo.YH = "";
        }
        // adStyle and YI read as 0 when absent, the same value b leaves out.
        videoPlayInfo.adStyle = jSONObject.optInt(StringHelper.getString(""));
        videoPlayInfo.YI = jSONObject.optInt(StringHelper.getString(""));
    }

    /**
     * Mirrors a: each field goes out only when it is not 0, null or empty. For example, a zero YJ
     * writes no key and reads back as 0. A passed-in object is reused, and any keys it already
     * holds are kept.
     */
    public static JSONObject b(d.b videoPlayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayInfo.YJ != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.YJ);
        }
        if (videoPlayInfo.YK != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.YK);
        }
        if (videoPlayInfo.YL != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.YL);
        }
        if (videoPlayInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.videoDuration);
        }
        if (videoPlayInfo.Yo != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.Yo);
        }
        if (!(videoPlayInfo.videoUrl == null || videoPlayInfo.videoUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.videoUrl);
        }
        if (videoPlayInfo.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.llsid);
        }
        if (videoPlayInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.creativeId);
        }
        if (videoPlayInfo.UR != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.UR);
        }
        if (!(videoPlayInfo.YH == null || videoPlayInfo.YH.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.YH);
        }
        if (videoPlayInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.adStyle);
        }
        if (videoPlayInfo.YI != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayInfo.YI);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException when the model is not a d.b.
     */
    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((d.b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((d.b) jsonModel, jSONObject);
    }
}
