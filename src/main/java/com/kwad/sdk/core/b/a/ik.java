package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ik implements d_2 {
    public static void a(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        photoInfo.mOriginJString = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        PhotoInfo.BaseInfo baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo = baseInfo;
        baseInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        PhotoInfo.VideoInfo videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo = videoInfo;
        videoInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String originJString = photoInfo.mOriginJString;
        if (originJString != null && !originJString.equals("")) {
            z.putValue(json, StringHelper.getString(""), photoInfo.mOriginJString);
        }
        z.a(json, StringHelper.getString(""), photoInfo.baseInfo);
        z.a(json, StringHelper.getString(""), photoInfo.videoInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((PhotoInfo) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((PhotoInfo) model, json);
    }
}
