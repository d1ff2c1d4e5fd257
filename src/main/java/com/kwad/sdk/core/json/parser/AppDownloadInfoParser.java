/*
 * Copies an app-package record (identifiers, file path, checksum, download URL, version, name, two
 * integer codes and an installed flag) between an ApkPackageInfo model and a JSONObject. The
 * static readJson and writeJson do the work, and parseJson and toJson only cast the generic
 * JsonModel and delegate, so the converter can be used through the JsonConverter interface. Every
 * JSON key comes from StringHelper.getString. Reading fills unset values with "" or 0 or false,
 * and writing leaves those same values out, so the two directions stay consistent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.g.model.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AppDownloadInfoParser
        implements JsonConverter {
    /**
     * Overwrites each field of the given model in place from the JSON. A null JSON object returns
     * at once and leaves the model unchanged. A missing key does not throw: optString gives "",
     * optInt gives 0 and optBoolean gives false.
     */
    public static void readJson(ApkPackageInfo paramAdLogInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramAdLogInfo.packageId = paramJSONObject.optString(StringHelper.getString(""));
        // optString turns an explicit JSON null into the text of JSONObject.NULL rather than "".
        // This check maps that text back to "", so a null value and an absent key end up the same.
        // The same pattern repeats for each string field below.
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.packageId)) {
            paramAdLogInfo.packageId = "";
        }
        paramAdLogInfo.filePath = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.filePath)) {
            paramAdLogInfo.filePath = "";
        }
        paramAdLogInfo.md5 = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.md5)) {
            paramAdLogInfo.md5 = "";
        }
        paramAdLogInfo.packageUrl = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.packageUrl)) {
            paramAdLogInfo.packageUrl = "";
        }
        paramAdLogInfo.version = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.version)) {
            paramAdLogInfo.version = "";
        }
        paramAdLogInfo.appName = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramAdLogInfo.appName)) {
            paramAdLogInfo.appName = "";
        }
        // No null handling is needed for the numeric and boolean fields, because optInt and
        // optBoolean already fall back to 0 and false when a value is missing or cannot be
        // converted.
        paramAdLogInfo.loadType = paramJSONObject.optInt(StringHelper.getString(""));
        paramAdLogInfo.packageType = paramJSONObject.optInt(StringHelper.getString(""));
        paramAdLogInfo.installed = paramJSONObject.optBoolean(StringHelper.getString(""));
    }

    /**
     * When the caller passes null, this builds a new JSONObject. Otherwise it adds keys to the
     * caller's object and returns that same instance, so several converters can fill one object in
     * turn.
     */
    public static JSONObject writeJson(ApkPackageInfo paramAdLogInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if ((paramAdLogInfo.packageId != null) && (!paramAdLogInfo.packageId.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.packageId);
        }
        if ((paramAdLogInfo.filePath != null) && (!paramAdLogInfo.filePath.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.filePath);
        }
        if ((paramAdLogInfo.md5 != null) && (!paramAdLogInfo.md5.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.md5);
        }
        if ((paramAdLogInfo.packageUrl != null) && (!paramAdLogInfo.packageUrl.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.packageUrl);
        }
        if ((paramAdLogInfo.version != null) && (!paramAdLogInfo.version.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.version);
        }
        if ((paramAdLogInfo.appName != null) && (!paramAdLogInfo.appName.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.appName);
        }
        // Zero is left out because readJson would produce 0 for the missing key anyway. For
        // example, loadType 0 writes no key, and reading that object back gives loadType 0 again.
        if (paramAdLogInfo.loadType != 0) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.loadType);
        }
        if (paramAdLogInfo.packageType != 0) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.packageType);
        }
        if (paramAdLogInfo.installed) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramAdLogInfo.installed);
        }
        return paramJSONObject;
    }

    /**
     * The cast throws ClassCastException if the model passed in is not an ApkPackageInfo.
     */
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((ApkPackageInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((ApkPackageInfo) paramJsonModel, paramJSONObject);
    }
}
