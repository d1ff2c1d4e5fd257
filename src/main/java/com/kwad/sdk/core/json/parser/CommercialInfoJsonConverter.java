/*
 * Maps a commercial callback record to and from JSON. parseCommercialInfo reads longs, ints and
 * strings with org.json's opt getters. writeCommercialInfo emits only fields that hold non-default
 * values. The interface methods cast the generic JsonModel and delegate, so a model of another
 * type fails with ClassCastException. Dropping zero numbers and empty strings on write still
 * round-trips, because the opt getters return 0 and empty for missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialInfoJsonConverter implements JsonConverter {
    public static void parseCommercialInfo(CommercialCallback commercialInfo, JSONObject origin) {
        // Null input returns before any field is set, leaving whatever values the model already
        // had.
        if (origin == null) return;
        commercialInfo.creativeId = origin.optLong(StringHelper.getString(""));
        commercialInfo.llsid = origin.optLong(StringHelper.getString(""));
        commercialInfo.posId = origin.optLong(StringHelper.getString(""));
        commercialInfo.templateId = origin.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text of JSONObject.NULL, and this check maps that
        // text back to an empty string, so a field sent as null ends up the same as a missing one.
        // A real string value with that same text is cleared too.
        if (JSONObject.NULL.toString().equals(commercialInfo.templateId))
            commercialInfo.templateId = "";
        commercialInfo.templateVersion = origin.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialInfo.templateVersion))
            commercialInfo.templateVersion = "";
        // Integer fields use optInt, which yields 0 for a missing key or a value it cannot read as
        // a number.
        commercialInfo.tkPublishType = origin.optInt(StringHelper.getString(""));
        commercialInfo.errorCode = origin.optInt(StringHelper.getString(""));
        commercialInfo.errorMsg = origin.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialInfo.errorMsg))
            commercialInfo.errorMsg = "";
        commercialInfo.campaignType = origin.optInt(StringHelper.getString(""));
        commercialInfo.ocpcActionType = origin.optInt(StringHelper.getString(""));
        commercialInfo.industryFirstLevelId = origin.optInt(StringHelper.getString(""));
        commercialInfo.adOperationType = origin.optInt(StringHelper.getString(""));
        commercialInfo.webUriSourceType = origin.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeCommercialInfo(CommercialCallback commercialInfo, JSONObject json) {
        // A null target makes a new JSONObject. Otherwise keys are added to the caller's object
        // and that same instance is returned.
        if (json == null) json = new JSONObject();
        if (commercialInfo.creativeId != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.creativeId);
        if (commercialInfo.llsid != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.llsid);
        if (commercialInfo.posId != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.posId);
        // Strings are written only when non-null and non-empty, which matches the parser mapping a
        // JSON null or missing key to empty.
        if (commercialInfo.templateId != null && !commercialInfo.templateId.equals(""))
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.templateId);
        if (commercialInfo.templateVersion != null && !commercialInfo.templateVersion.equals(""))
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.templateVersion);
        if (commercialInfo.tkPublishType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.tkPublishType);
        if (commercialInfo.errorCode != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.errorCode);
        if (commercialInfo.errorMsg != null && !commercialInfo.errorMsg.equals(""))
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.errorMsg);
        if (commercialInfo.campaignType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.campaignType);
        if (commercialInfo.ocpcActionType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.ocpcActionType);
        if (commercialInfo.industryFirstLevelId != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.industryFirstLevelId);
        if (commercialInfo.adOperationType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.adOperationType);
        if (commercialInfo.webUriSourceType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), commercialInfo.webUriSourceType);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCommercialInfo((CommercialCallback) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeCommercialInfo((CommercialCallback) jsonModel, json);
    }
}
