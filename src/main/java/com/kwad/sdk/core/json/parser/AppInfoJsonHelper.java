/*
 * Reads and writes an AppInfo, seven string fields plus an int version code and a long file size,
 * as a flat JSONObject keyed by StringHelper.getString values. readFields normalises each string
 * so it is never null or "null". writeFields leaves out every field still at its default (null or
 * empty string, zero number), so reading the output back restores the same values with "" in place
 * of null. The overrides cast the JsonModel to AppInfo and forward to the two static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AppInfoJsonHelper implements JsonConverter {
  /**
   * Null input returns without touching any field; a non-null object overwrites all nine fields,
   * using "" or 0 for keys it lacks.
   */
  public static void readFields(AppInfo appInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    appInfo.appName = jSONObject.optString(StringHelper.getString(""));
    // Maps both a JSON null and the literal text null to "".
    if (JSONObject.NULL.toString().equals(appInfo.appName)) {
      appInfo.appName = "";
    }
    appInfo.pkgName = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
      appInfo.pkgName = "";
    }
    appInfo.version = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(appInfo.version)) {
      appInfo.version = "";
    }
    // optInt and optLong return 0 for a missing or non-numeric value, and a JSON number with a
    // fraction is truncated; for example, 3.9 becomes 3.
    appInfo.versionCode = jSONObject.optInt(StringHelper.getString(""));
    appInfo.fileSize = jSONObject.optLong(StringHelper.getString(""));
    appInfo.md5 = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(appInfo.md5)) {
      appInfo.md5 = "";
    }
    appInfo.url = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(appInfo.url)) {
      appInfo.url = "";
    }
    appInfo.icon = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(appInfo.icon)) {
      appInfo.icon = "";
    }
    appInfo.desc = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(appInfo.desc)) {
      appInfo.desc = "";
    }
  }

  /**
   * Returns the object it filled, creating one when given null.
   */
  public static JSONObject writeFields(AppInfo appInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String appName = appInfo.appName;
    if (appName != null && !appName.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.appName);
    }
    String pkgName = appInfo.pkgName;
    if (pkgName != null && !pkgName.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.pkgName);
    }
    String version = appInfo.version;
    if (version != null && !version.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.version);
    }
    int versionCode = appInfo.versionCode;
    // A zero versionCode or fileSize is not written, since it reads back as 0 anyway.
    if (versionCode != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), versionCode);
    }
    long fileSize = appInfo.fileSize;
    if (fileSize != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), fileSize);
    }
    String md5 = appInfo.md5;
    if (md5 != null && !md5.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.md5);
    }
    String url = appInfo.url;
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.url);
    }
    String icon = appInfo.icon;
    if (icon != null && !icon.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.icon);
    }
    String desc = appInfo.desc;
    if (desc != null && !desc.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.desc);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((AppInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((AppInfo) jsonModel, jSONObject);
  }
}
