/*
 * Converts an ImpInfo request model to and from JSON: long ids and scenes, int counts, sizes and
 * styles, several strings, and a nested URLPackage. loadFromJson reads every field with opt
 * getters and turns a JSON null string into "". It always replaces urlPackage with a fresh
 * URLPackage that parses its own sub-object. saveToJson follows the same order, writing numbers
 * only when non-zero and strings only when non-empty, while urlPackage goes to
 * JsonUtils.putJsonObject with no check. parseJson and toJson cast the JsonModel to ImpInfo and
 * forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ImpInfoJsonParser implements JsonConverter {
    public static void loadFromJson(ImpInfo impInfo, JSONObject jSONObject) {
        // A null object leaves every field, urlPackage included, as it was.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for a missing or unreadable key, which saveToJson later treats as no
        // value and leaves out.
        impInfo.pageScene = jSONObject.optLong(StringHelper.getString(""));
        impInfo.subPageScene = jSONObject.optLong(StringHelper.getString(""));
        impInfo.sdkExtraData = jSONObject.optString(StringHelper.getString(""));
        // optString returns the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jSONObject.optLong(StringHelper.getString(""));
        impInfo.entryScene = jSONObject.optLong(StringHelper.getString(""));
        impInfo.adNum = jSONObject.optInt(StringHelper.getString(""));
        impInfo.action = jSONObject.optInt(StringHelper.getString(""));
        impInfo.width = jSONObject.optInt(StringHelper.getString(""));
        impInfo.height = jSONObject.optInt(StringHelper.getString(""));
        // cpmBidFloor is read as a long, so a fractional JSON number is cut toward zero, for
        // example 12.9 becomes 12.
        impInfo.cpmBidFloor = jSONObject.optLong(StringHelper.getString(""));
        impInfo.adStyle = jSONObject.optInt(StringHelper.getString(""));
        // A new URLPackage is made on every load, so any earlier one is dropped before the nested
        // object is parsed.
        impInfo.urlPackage = new URLPackage();
        // optJSONObject gives null when the key is absent or holds something other than an object,
        // and that result goes straight to parseJson.
        impInfo.urlPackage.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        impInfo.promoteId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jSONObject.optLong(StringHelper.getString(""));
        impInfo.userCommRateSharing = jSONObject.optLong(StringHelper.getString(""));
        impInfo.screenOrientation = jSONObject.optInt(StringHelper.getString(""));
        impInfo.extraData = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    public static JSONObject saveToJson(ImpInfo impInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field below follows the same rule: 0 is omitted, and since optLong or
        // optInt reads a missing key as 0, the value still round-trips.
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.adStyle);
        }
        // urlPackage skips the zero and empty checks used for the other fields; what appears in
        // the output is left to putJsonObject.
        JsonUtils.putJsonObject(jSONObject, StringHelper.getString(""), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), impInfo.extraData);
        }
        // Returns the caller's object with the fields added, or a new one when null was passed.
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((ImpInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((ImpInfo) model, jSONObject);
    }
}
