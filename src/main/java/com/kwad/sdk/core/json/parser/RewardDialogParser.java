/*
 * Serialises a RewardDialog.RewardDialogModel to and from JSON. The model has one int style and
 * nine text fields, each under a key from StringHelper.getString. fromJson reads every string with
 * optString and replaces a JSON null, which comes back as "null", with "". toJson writes style
 * only when it is non-zero and each string only when it is non-null and non-empty. As a result,
 * every default value (0 or "") is absent from the output and is restored identically on the next
 * read. The JsonConverter overrides cast the JsonModel and call these two static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardDialog;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardDialogParser implements JsonConverter {

    /**
     * Returns early when the JSON is null. Otherwise all ten fields are reassigned, and a missing
     * key sets a string to "" and style to 0.
     */
    public static void fromJson(RewardDialog.RewardDialogModel object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // A missing or non-numeric style reads as 0, and a fractional one is truncated by optInt.
        object.style = jsonObject.optInt(StringHelper.getString(""));
        object.title = jsonObject.optString(StringHelper.getString(""));
        // For example, {"title": null} would give optString the text "null", which this check
        // turns into "". The same pattern repeats for each text field below.
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        object.leftText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.leftText)) {
            object.leftText = "";
        }
        object.rightText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.rightText)) {
            object.rightText = "";
        }
        object.closeText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.closeText)) {
            object.closeText = "";
        }
        object.continueText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.continueText)) {
            object.continueText = "";
        }
        object.cancelText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.cancelText)) {
            object.cancelText = "";
        }
        object.confirmText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.confirmText)) {
            object.confirmText = "";
        }
        // Keys are fetched on each call with StringHelper.getString, so reading and writing stay
        // in step only if it returns the same key for the same argument.
        object.tipText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.tipText)) {
            object.tipText = "";
        }
        object.hintText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.hintText)) {
            object.hintText = "";
        }
    }

    /**
     * Writes into the caller's JSONObject and returns it, creating one only when null is passed.
     * Keys already present and not overwritten stay in place.
     */
    public static JSONObject toJson(RewardDialog.RewardDialogModel object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // style 0 is never written, and a later fromJson sets it back to 0.
        if (object.style != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.style);
        }
        // Skipping null and "" means a dialog with only some texts set produces only those keys.
        // For example, setting just title and confirmText yields two string keys.
        if (object.title != null && !object.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.title);
        }
        if (object.leftText != null && !object.leftText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.leftText);
        }
        if (object.rightText != null && !object.rightText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.rightText);
        }
        if (object.closeText != null && !object.closeText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.closeText);
        }
        if (object.continueText != null && !object.continueText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.continueText);
        }
        if (object.cancelText != null && !object.cancelText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.cancelText);
        }
        if (object.confirmText != null && !object.confirmText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.confirmText);
        }
        if (object.tipText != null && !object.tipText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.tipText);
        }
        if (object.hintText != null && !object.hintText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.hintText);
        }
        return jsonObject;
    }

    /**
     * Only RewardDialogModel instances are accepted; anything else throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((RewardDialog.RewardDialogModel) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((RewardDialog.RewardDialogModel) model, jsonObject);
    }
}
