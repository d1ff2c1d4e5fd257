/*
 * Converts a video play result (d.a_2) between its fields and a JSONObject: a status code and
 * message, the video URL, the longs llsid, creativeId and UR, and the fields YH and YI. a reads
 * every field, resetting absent ones to 0 or "", and b writes only the fields that are non-zero or
 * non-empty. The interface overrides cast to d.a_2 and forward.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.video.a.d;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lt implements JsonConverter {
    public static void a(d.a_2 videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // code reads as 0 when missing, and b skips a code of 0, so a zero code has no key in the
        // output.
        videoPlayResult.code = jSONObject.optInt(StringHelper.getString(""));
        // msg and the other strings go through the "null" check, so a JSON null arrives as "".
        videoPlayResult.msg = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        // optLong keeps 64-bit values; these fields read as 0 when absent or not numeric.
        videoPlayResult.llsid = jSONObject.optLong(StringHelper.getString(""));
        videoPlayResult.creativeId = jSONObject.optLong(StringHelper.getString(""));
        videoPlayResult.UR = jSONObject.optLong(StringHelper.getString(""));
        videoPlayResult.YH = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.YH)) {
            videoPlayResult.YH = "";
        }
        videoPlayResult.YI = jSONObject.optInt(StringHelper.getString(""));
    }

    /**
     * Writes into the given object and returns it, or into a new one when null. Nothing is
     * removed, so a reused object keeps its keys for fields that are now 0 or empty.
     */
    public static JSONObject b(d.a_2 videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayResult.code != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.code);
        }
        if (!(videoPlayResult.msg == null || videoPlayResult.msg.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.msg);
        }
        if (!(videoPlayResult.videoUrl == null || videoPlayResult.videoUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.videoUrl);
        }
        if (videoPlayResult.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.creativeId);
        }
        if (videoPlayResult.UR != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.UR);
        }
        if (!(videoPlayResult.YH == null || videoPlayResult.YH.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.YH);
        }
        if (videoPlayResult.YI != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.YI);
        }
        return jSONObject;
    }

    /**
     * Casts to d.a_2; another JsonModel type throws ClassCastException.
     */
    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((d.a_2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((d.a_2) jsonModel, jSONObject);
    }
}
