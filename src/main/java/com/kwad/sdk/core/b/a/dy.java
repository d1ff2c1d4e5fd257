package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class dy implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.DynamicAdStyleInfo)model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdMatrixInfo.DynamicAdStyleInfo)model, json);
    }

    public static void a(AdMatrixInfo.DynamicAdStyleInfo info, JSONObject json) {
        if (json == null)
            return;
        info.slideInfo = new AdMatrixInfo.SlideInfo();
        info.slideInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(AdMatrixInfo.DynamicAdStyleInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        com.kwad.sdk.utils.z.a(result, StringHelper.getString(""), info.slideInfo);
        return result;
    }
}
