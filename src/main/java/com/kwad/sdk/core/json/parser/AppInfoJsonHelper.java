package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AppInfoJsonHelper implements JsonConverter {
  public static void readFields(AppInfo appInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    appInfo.appName = jSONObject.optString(StringHelper.getString(""));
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

  public static JSONObject writeFields(AppInfo appInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String str = appInfo.appName;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.appName);
    }
    String str2 = appInfo.pkgName;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.pkgName);
    }
    String str3 = appInfo.version;
    if (str3 != null && !str3.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.version);
    }
    int i = appInfo.versionCode;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
    }
    long j = appInfo.fileSize;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j);
    }
    String str4 = appInfo.md5;
    if (str4 != null && !str4.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.md5);
    }
    String str5 = appInfo.url;
    if (str5 != null && !str5.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.url);
    }
    String str6 = appInfo.icon;
    if (str6 != null && !str6.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), appInfo.icon);
    }
    String str7 = appInfo.desc;
    if (str7 != null && !str7.equals("")) {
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
