/*
 * Reads and writes the width and height of a material size as two ints, writing back only the ones
 * that are not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MaterialSizeConverter implements JsonConverter {
    
    public static void fillMaterialSize(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric width or height becomes 0 through optInt.
        materialSize.width = jSONObject.optInt(StringHelper.getString(""));
        materialSize.height = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject buildMaterialSizeJson(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: width 0 and height 720 yield an object holding only the height key, and parsing
        // it back gives width 0 again.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialSize.height);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // A model of another type makes this cast throw ClassCastException.
        fillMaterialSize((AdInfo.MaterialSize) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildMaterialSizeJson((AdInfo.MaterialSize) jsonModel, object);
    }
    
}
