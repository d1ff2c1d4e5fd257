/*
 * Converts AdMatrixInfo.SplashPlayCardTKInfo to and from JSON through its single field tkTimeout,
 * and its instance methods cast and delegate to the static pair.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kg implements JsonConverter {
    public static void a(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        // A null json leaves tkTimeout as it was. Otherwise optInt uses the parsed fallback only
        // when the key is missing or not numeric.
        if (json == null) {
            return;
        }
        // the default timeout comes from an encoded string
        splashPlayCardTKInfo.tkTimeout = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject b(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike kf and kh, this writer puts tkTimeout even when it is 0.
        JsonUtils.putValue(json, StringHelper.getString(""), splashPlayCardTKInfo.tkTimeout);
        return json;
    }

    /**
     * Casts to SplashPlayCardTKInfo and delegates, so another JsonModel type throws
     * ClassCastException.
     */
    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.SplashPlayCardTKInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.SplashPlayCardTKInfo) model, json);
    }
}
