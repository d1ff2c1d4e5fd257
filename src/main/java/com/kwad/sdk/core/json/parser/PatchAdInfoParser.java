/*
 * Copies a PatchAdInfo between its JSON form and the model. It holds two groups of display
 * settings, each with its own texts, appear and show times as longs, and a close flag, plus an int
 * portrait code and a card URL. readJson fills every field with defaults for missing keys.
 * writeJson leaves out empty strings and zero numbers but always writes both close flags.
 * parseJson and toJson cast the generic model and delegate to these methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PatchAdInfoParser
        implements JsonConverter {
    public static void readJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo paramPatchAdInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // Each string field follows the same pattern: optString gives "" for a missing key, and
        // the text of JSONObject.NULL is turned back into "".
        paramPatchAdInfo.weakStyleIcon = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.weakStyleIcon)) {
            paramPatchAdInfo.weakStyleIcon = "";
        }
        paramPatchAdInfo.weakStyleTitle = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.weakStyleTitle)) {
            paramPatchAdInfo.weakStyleTitle = "";
        }
        paramPatchAdInfo.weakStyleDownloadingTitle = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.weakStyleDownloadingTitle)) {
            paramPatchAdInfo.weakStyleDownloadingTitle = "";
        }
        paramPatchAdInfo.weakStyleAdMark = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.weakStyleAdMark)) {
            paramPatchAdInfo.weakStyleAdMark = "";
        }
        // The times use optLong, which gives 0L when the key is missing or cannot be converted.
        paramPatchAdInfo.weakStyleAppearTime = paramJSONObject.optLong(StringHelper.getString(""));
        // The default for the close flag is new Boolean on a StringHelper string. That gives true
        // only when the string equals "true" ignoring case, and false otherwise, so it never
        // throws. strongStyleEnableClose below uses the same kind of default.
        paramPatchAdInfo.weakStyleEnableClose = paramJSONObject.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        paramPatchAdInfo.typePortrait = paramJSONObject.optInt(StringHelper.getString(""));
        paramPatchAdInfo.strongStyleCardUrl = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.strongStyleCardUrl)) {
            paramPatchAdInfo.strongStyleCardUrl = "";
        }
        paramPatchAdInfo.strongStyleAppearTime = paramJSONObject.optLong(StringHelper.getString(""));
        paramPatchAdInfo.strongStyleTitle = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.strongStyleTitle)) {
            paramPatchAdInfo.strongStyleTitle = "";
        }
        paramPatchAdInfo.strongStyleSubTitle = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.strongStyleSubTitle)) {
            paramPatchAdInfo.strongStyleSubTitle = "";
        }
        paramPatchAdInfo.strongStyleAdMark = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramPatchAdInfo.strongStyleAdMark)) {
            paramPatchAdInfo.strongStyleAdMark = "";
        }
        paramPatchAdInfo.strongStyleEnableClose = paramJSONObject.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        paramPatchAdInfo.weakStyleShowTime = paramJSONObject.optLong(StringHelper.getString(""));
        paramPatchAdInfo.strongStyleShowTime = paramJSONObject.optLong(StringHelper.getString(""));
    }

    /**
     * When the caller passes null, this builds a new JSONObject. Otherwise it adds keys to the
     * caller's object and returns that same instance.
     */
    public static JSONObject writeJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo paramPatchAdInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if ((paramPatchAdInfo.weakStyleIcon != null) && (!paramPatchAdInfo.weakStyleIcon.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleIcon);
        }
        if ((paramPatchAdInfo.weakStyleTitle != null) && (!paramPatchAdInfo.weakStyleTitle.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleTitle);
        }
        if ((paramPatchAdInfo.weakStyleDownloadingTitle != null) && (!paramPatchAdInfo.weakStyleDownloadingTitle.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleDownloadingTitle);
        }
        if ((paramPatchAdInfo.weakStyleAdMark != null) && (!paramPatchAdInfo.weakStyleAdMark.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleAdMark);
        }
        // A zero time is left out because optLong reads a missing key back as 0L. For example,
        // weakStyleAppearTime 0 writes nothing, and reading the object again gives 0 again.
        if (paramPatchAdInfo.weakStyleAppearTime != 0L) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleAppearTime);
        }
        // The close flags are always written, even when they are false. Their read default comes
        // from a string and could be true, so leaving out a false value could make it read back as
        // true.
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleEnableClose);
        if (paramPatchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.typePortrait);
        }
        if ((paramPatchAdInfo.strongStyleCardUrl != null) && (!paramPatchAdInfo.strongStyleCardUrl.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleCardUrl);
        }
        if (paramPatchAdInfo.strongStyleAppearTime != 0L) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleAppearTime);
        }
        if ((paramPatchAdInfo.strongStyleTitle != null) && (!paramPatchAdInfo.strongStyleTitle.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleTitle);
        }
        if ((paramPatchAdInfo.strongStyleSubTitle != null) && (!paramPatchAdInfo.strongStyleSubTitle.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleSubTitle);
        }
        if ((paramPatchAdInfo.strongStyleAdMark != null) && (!paramPatchAdInfo.strongStyleAdMark.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleAdMark);
        }
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleEnableClose);
        if (paramPatchAdInfo.weakStyleShowTime != 0L) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.weakStyleShowTime);
        }
        if (paramPatchAdInfo.strongStyleShowTime != 0L) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramPatchAdInfo.strongStyleShowTime);
        }
        return paramJSONObject;
    }

    /**
     * The cast throws ClassCastException for any model that is not a PatchAdInfo.
     */
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) paramJsonModel, paramJSONObject);
    }
}
