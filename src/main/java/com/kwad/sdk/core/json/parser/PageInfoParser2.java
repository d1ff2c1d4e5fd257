/*
 * Copies one integer page type between a PageInfo and a JSONObject, using a key from StringHelper.
 * The static methods do the work, and parseJson and toJson cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PageInfoParser2
        implements JsonConverter {
    public static void readJson(PageInfo paramPageInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramPageInfo.pageType = paramJSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeJson(PageInfo paramPageInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        // A pageType of 0 writes no key. When read back, optInt returns 0 for the missing key, so
        // the value comes out the same.
        if (paramPageInfo.pageType != 0) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPageInfo.pageType);
        }
        return paramJSONObject;
    }

    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((PageInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((PageInfo) paramJsonModel, paramJSONObject);
    }
}
