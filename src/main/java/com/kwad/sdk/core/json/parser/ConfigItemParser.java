/*
 * Copies four integer settings between a ConfigItem and a JSONObject, using keys from
 * StringHelper. Unlike the other converters here, both the read defaults and the write rule are
 * unconditional.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.ConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ConfigItemParser
        implements JsonConverter {
    public static void readJson(ConfigItem paramConfigItem, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // When a key is missing or not numeric, the fallback is an int parsed from a StringHelper
        // string with new Integer. That parse runs even when the key is present, and it throws
        // NumberFormatException if the string is not a valid integer.
        paramConfigItem.intValue1 = paramJSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        paramConfigItem.intValue2 = paramJSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        paramConfigItem.intValue3 = paramJSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        paramConfigItem.intValue4 = paramJSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject writeJson(ConfigItem paramConfigItem, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        // All four values are written even when they are 0. The read default need not be 0, so
        // leaving a zero out could make it come back as a different value when the object is read
        // again.
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramConfigItem.intValue1);
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramConfigItem.intValue2);
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramConfigItem.intValue3);
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramConfigItem.intValue4);
        return paramJSONObject;
    }

    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((ConfigItem) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((ConfigItem) paramJsonModel, paramJSONObject);
    }
}
