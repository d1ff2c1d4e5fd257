/*
 * Maps four splash end-card settings, two ints and two booleans, to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SplashEndCardTKInfoJsonParser implements JsonConverter {
    public static void readFields(AdMatrixInfo.SplashEndCardTKInfo row, JSONObject node) {
        if (node == null) {
            return;
        }
        // Missing or uncoercible values fall back to defaults parsed from StringHelper.getString
        // text. Integer's constructor throws NumberFormatException if that text is not a decimal
        // int, and Boolean's constructor yields true only for "true" in any letter case.
        row.endCardCountDaily = node.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        row.endCardShowSecond = node.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        row.endCardFullScreenClick = node.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        row.endCardShowCountDown = node.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
    }

    public static JSONObject writeFields(AdMatrixInfo.SplashEndCardTKInfo row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // All four fields are written even when they are 0 or false. Leaving a key out would make
        // readFields use the defaults above, which need not match the stored value.
        JsonUtils.putValue(node, StringHelper.getString(""), row.endCardCountDaily);
        JsonUtils.putValue(node, StringHelper.getString(""), row.endCardShowSecond);
        JsonUtils.putValue(node, StringHelper.getString(""), row.endCardFullScreenClick);
        JsonUtils.putValue(node, StringHelper.getString(""), row.endCardShowCountDown);
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((AdMatrixInfo.SplashEndCardTKInfo) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((AdMatrixInfo.SplashEndCardTKInfo) row, node);
    }
}
