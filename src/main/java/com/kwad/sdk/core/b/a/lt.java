package com.kwad.sdk.core.b.a;

import com.kwad.components.core.video.a.d;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lt implements d_2 {
    public static void a(d.a_2 videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoPlayResult.code = jSONObject.optInt(StringHelper.getString(""));
        videoPlayResult.msg = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        videoPlayResult.llsid = jSONObject.optLong(StringHelper.getString(""));
        videoPlayResult.creativeId = jSONObject.optLong(StringHelper.getString(""));
        videoPlayResult.UR = jSONObject.optLong(StringHelper.getString(""));
        videoPlayResult.YH = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.YH)) {
            videoPlayResult.YH = "";
        }
        videoPlayResult.YI = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(d.a_2 videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayResult.code != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.code);
        }
        if (!(videoPlayResult.msg == null || videoPlayResult.msg.equals(""))) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.msg);
        }
        if (!(videoPlayResult.videoUrl == null || videoPlayResult.videoUrl.equals(""))) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.videoUrl);
        }
        if (videoPlayResult.llsid != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.creativeId);
        }
        if (videoPlayResult.UR != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.UR);
        }
        if (!(videoPlayResult.YH == null || videoPlayResult.YH.equals(""))) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.YH);
        }
        if (videoPlayResult.YI != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), videoPlayResult.YI);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((d.a_2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((d.a_2) jsonModel, jSONObject);
    }
}
