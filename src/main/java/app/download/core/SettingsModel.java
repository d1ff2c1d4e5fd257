/*
 * Holds settings parsed from a JSON string, with nested app info and extra info objects, and turns
 * them back into JSON through toString. parse fills the model field by field with lenient opt
 * lookups and hands the nested objects to parseAppInfo and parseExtraInfo. Each parser catches
 * exceptions, logs them and returns whatever was filled in so far, so callers always get a
 * non-null object. appInfoToJson and toString write the same fields back. A missing nested object
 * is written as an empty JSON object.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsModel {

    /**
     * Parsed from an integer flag where only 1 means enabled; toString writes it back as 1 or 0.
     */
    public boolean enabled;
    public int intervalSeconds;
    /**
     * The default of 15 holds for a model built directly and for JSON without the key. A parse
     * that fails before reaching this key also leaves 15.
     */
    public int maxRetries = 15;
    public int priority;

    public AppInfo appInfo;
    public ExtraInfo extraInfo;

    public int type;
    public String url;
    public String title;
    public int status;
    public String packageName;
    public long timestamp;
    public String remark;
    public String text;
    public String label;

    /**
     * If the nested object is absent, code stays 0 and message stays null; if the object is
     * present but the key is missing, optString gives an empty message.
     */
    public static class ExtraInfo {
        public int code;
        public String message;
    }

    /**
     * String fields read with optString become empty strings when their key is missing, but stay
     * null when the whole object is absent.
     */
    public static class AppInfo {
        public String appName;
        public String versionName;
        public long startTime;
        public long endTime;
        public String source;
        /**
         * Null unless the JSON has the array; then it holds one entry for each element that is a
         * JSON object.
         */
        public List<AppInfoItem> items;
        public String iconUrl;
        public String coverUrl;
        public String description;
        public String downloadUrl;
        public String checksum;

        public static class AppInfoItem {
            public String key;
            public String value;
        }
    }

    /**
     * Reads the nested object from root; if that object is missing, the result is an AppInfo with
     * every field at its default.
     */
    public static AppInfo parseAppInfo(JSONObject root) {
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject appInfoJson = root.optJSONObject(StringHelper.getString(""));
            if (appInfoJson != null) {
                appInfo.appName = appInfoJson.optString(StringHelper.getString(""));
                appInfo.versionName = appInfoJson.optString(StringHelper.getString(""));
                appInfo.startTime = AdUtils.getLongFromJson(appInfoJson, StringHelper.getString(""));
                appInfo.endTime = AdUtils.getLongFromJson(appInfoJson, StringHelper.getString(""));
                appInfo.source = appInfoJson.optString(StringHelper.getString(""));
                appInfoJson.optString(StringHelper.getString(""));
                JSONArray itemsArray = appInfoJson.optJSONArray(StringHelper.getString(""));
                if (itemsArray != null) {
                    List<AppInfo.AppInfoItem> items = new ArrayList<>();
                    // Example: an array of [object, 5, object] gives two items, because
                    // optJSONObject returns null for the number.
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject itemJson = itemsArray.optJSONObject(i);
                        if (itemJson != null) {
                            AppInfo.AppInfoItem item = new AppInfo.AppInfoItem();
                            item.key = itemJson.optString(StringHelper.getString(""));
                            item.value = itemJson.optString(StringHelper.getString(""));
                            items.add(item);
                        }
                    }
                    appInfo.items = items;
                }
                appInfo.downloadUrl = appInfoJson.optString(StringHelper.getString(""));
                appInfo.iconUrl = appInfoJson.optString(StringHelper.getString(""));
                appInfo.coverUrl = appInfoJson.optString(StringHelper.getString(""));
                appInfo.description = appInfoJson.optString(StringHelper.getString(""));
                appInfo.checksum = appInfoJson.optString(StringHelper.getString(""));
            }
        } catch (Exception e) {
            // When an exception stops the parse partway, the fields set before it stay in place
            // and the partly filled object is still returned.
            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
        }
        return appInfo;
    }

    public static ExtraInfo parseExtraInfo(JSONObject root) {
        ExtraInfo extra = new ExtraInfo();
        try {
            JSONObject extraJson = root.optJSONObject(StringHelper.getString(""));
            if (extraJson != null) {
                extra.code = extraJson.optInt(StringHelper.getString(""));
                extra.message = extraJson.optString(StringHelper.getString(""));
            }
        } catch (Exception e) {
            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
        }
        return extra;
    }

    public static SettingsModel parse(String jsonStr) {
        SettingsModel model = new SettingsModel();
        try {
            // Invalid or null input throws here and is caught below. The result has the same
            // values as for an empty object, except that appInfo and extraInfo stay null.
            JSONObject json = new JSONObject(jsonStr);
            AppInfo appInfoJson = parseAppInfo(json);
            ExtraInfo extraJson = parseExtraInfo(json);
            model.appInfo = appInfoJson;
            model.extraInfo = extraJson;
            // Example: 1 gives true; 0, 2 or a missing key give false.
            model.enabled = json.optInt(StringHelper.getString(""), 0) == 1;
            model.intervalSeconds = json.optInt(StringHelper.getString(""));
            model.priority = json.optInt(StringHelper.getString(""));
            // A missing key falls back to 15, the same as the field initializer.
            model.maxRetries = json.optInt(StringHelper.getString(""), 15);
            model.type = json.optInt(StringHelper.getString(""));
            model.url = json.optString(StringHelper.getString(""));
            model.title = json.optString(StringHelper.getString(""));
            model.status = json.optInt(StringHelper.getString(""));
            model.packageName = json.optString(StringHelper.getString(""));
            model.timestamp = json.optLong(StringHelper.getString(""), 0);
            model.remark = json.optString(StringHelper.getString(""));
            model.text = json.optString(StringHelper.getString(""));
            model.label = json.optString(StringHelper.getString(""));
        } catch (Exception e) {
            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
        }
        return model;
    }

    /**
     * Throws JSONException instead of catching it, so toString handles it; a null appInfo gives an
     * empty object.
     */
    public static JSONObject appInfoToJson(AppInfo appInfo) throws JSONException {
        JSONObject json = new JSONObject();
        if (appInfo != null) {
            // putOpt skips null values, so unset fields are left out rather than written as JSON
            // null.
            json.putOpt(StringHelper.getString(""), appInfo.appName);
            json.putOpt(StringHelper.getString(""), appInfo.versionName);
            json.putOpt(StringHelper.getString(""), appInfo.startTime);
            json.putOpt(StringHelper.getString(""), appInfo.endTime);
            json.putOpt(StringHelper.getString(""), appInfo.source);
            json.putOpt(StringHelper.getString(""), appInfo.iconUrl);
            json.putOpt(StringHelper.getString(""), appInfo.coverUrl);
            json.putOpt(StringHelper.getString(""), appInfo.description);
            // The items array is always written, and is empty when the list is null or empty. So
            // after a round trip a null list becomes an empty one, because parsing an empty array
            // gives an empty list.
            JSONArray items = new JSONArray();
            List<AppInfo.AppInfoItem> list = appInfo.items;
            if (list != null && list.size() > 0) {
                for (AppInfo.AppInfoItem item : list) {
                    JSONObject object = new JSONObject();
                    object.putOpt(StringHelper.getString(""), item.key);
                    object.putOpt(StringHelper.getString(""), item.value);
                    items.put(object);
                }
            }
            json.putOpt(StringHelper.getString(""), items);
            json.putOpt(StringHelper.getString(""), appInfo.downloadUrl);
            json.putOpt(StringHelper.getString(""), appInfo.checksum);
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // The boolean is written as 1 or 0 so parse can read it back with optInt.
            json.putOpt(StringHelper.getString(""), enabled ? 1 : 0);
            json.putOpt(StringHelper.getString(""), intervalSeconds);
            json.putOpt(StringHelper.getString(""), priority);
            json.putOpt(StringHelper.getString(""), maxRetries);
            json.putOpt(StringHelper.getString(""), type);
            // Null strings are left out by putOpt; after a parse they come back as empty strings
            // from optString.
            json.putOpt(StringHelper.getString(""), url);
            json.putOpt(StringHelper.getString(""), title);
            json.putOpt(StringHelper.getString(""), status);
            json.putOpt(StringHelper.getString(""), packageName);
            json.putOpt(StringHelper.getString(""), timestamp);
            json.putOpt(StringHelper.getString(""), appInfoToJson(appInfo));
            String extraKey = StringHelper.getString("");
            ExtraInfo info = extraInfo;
            // Extra info is written as an empty object when absent, the same as appInfoToJson does
            // for app info.
            JSONObject jo = new JSONObject();
            if (info != null) {
                jo.putOpt(StringHelper.getString(""), info.code);
                jo.putOpt(StringHelper.getString(""), info.message);
            }
            json.putOpt(extraKey, jo);
            json.putOpt(StringHelper.getString(""), remark);
            json.putOpt(StringHelper.getString(""), text);
            json.putOpt(StringHelper.getString(""), label);
        } catch (JSONException e) {
            // On a JSON error, the fields written so far are still returned as a string.
            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
        }
        return json.toString();
    }
}
