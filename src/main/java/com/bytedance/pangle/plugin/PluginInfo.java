/*
 * Holds one plugin's metadata, read from a JSON object, together with the plugin's folder and file
 * list, and checks the plugin before use. fromJson fills the fields. getVersion turns the version
 * text into an int. verify first asks PluginListenerRegistry whether the package is recorded as
 * installed, and only then compares each file's MD5 digest with the value stored under that file's
 * name in extras. All fields are public, so every getter returns whatever was last assigned.
 */
package com.bytedance.pangle.plugin;

import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.PluginListenerRegistry;
import com.bytedance.pangle.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class PluginInfo {
    public String version;
    public String packageName;
    public JSONObject extras;
    public List<File> files;
    public File file;
    public JSONObject json;
    public String hash;

    /**
     * Absent keys give empty strings through optString, and extras is null when absent. The given
     * list and folder references are stored directly, so later changes to the list show up in
     * verify.
     */
    public static PluginInfo fromJson(JSONObject jsonObject, File pluginFolder, List<File> fileList) {
        PluginInfo pmi = new PluginInfo();
        pmi.version = jsonObject.optString(StringHelper.getString(""));
        pmi.packageName = jsonObject.optString(StringHelper.getString(""));
        pmi.extras = jsonObject.optJSONObject(StringHelper.getString(""));
        pmi.hash = jsonObject.optString(StringHelper.getString(""));
        pmi.files = fileList;
        pmi.file = pluginFolder;
        pmi.json = jsonObject;
        return pmi;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Strips a StringHelper-supplied substring from version and parses the rest as an int. If the
     * rest is "12" this returns 12. Null or empty text, text that becomes empty after stripping,
     * and non-numeric text such as "1a" all give -1.
     */
    public int getVersion() {
        if (!TextUtils.isEmpty(version)) {
            String versionNameStr = version.replace(StringHelper.getString(""), "");
            if (!TextUtils.isEmpty(versionNameStr)) {
                try {
                    return Integer.valueOf(versionNameStr);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public List<File> getFiles() {
        return files;
    }

    /**
     * Returns an empty string rather than null for an empty key, missing extras or an absent key,
     * so callers can compare the result directly.
     */
    public String getExtra(String key) {
        if (!TextUtils.isEmpty(key) && extras != null && extras.has(key)) {
            return extras.optString(key);
        }
        return "";
    }

    public boolean verify() {
        // The && short-circuits, so no file is hashed when the registry lookup fails.
        return isCached() && verifyFiles();
    }

    private boolean isCached() {
        Map<String, JSONObject> installedPluginInfo = PluginListenerRegistry.getInstance().getInstalledPluginInfo();
        if (installedPluginInfo != null && installedPluginInfo.size() > 0) {
            // The registry entry is found by packageName and must also hold a field whose value
            // equals packageName. A null or empty map fails at once.
            JSONObject jsonObject = installedPluginInfo.get(packageName);
            if (jsonObject != null && jsonObject.has(StringHelper.getString("")) && TextUtils.equals(jsonObject.optString(StringHelper.getString("")), packageName)) {
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + packageName);
                return true;
            }
        }
        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + packageName + StringHelper.getString("") + installedPluginInfo);
        return false;
    }

    // Every file's hash must match its entry in extras, and every entry must be consumed.
    private boolean verifyFiles() {
        // A plugin with no files or no extras entries can never verify.
        if (files == null || files.size() == 0 || extras == null || extras.length() == 0) {
            String tag = StringHelper.getString("");
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, packageName, "");
            builder.append(files).append(StringHelper.getString("")).append(files == null ? -1 : files.size());
            ZeusLogger.w(tag, builder.toString());
            return false;
        }
        int leftFileSize = files.size();
        int leftExtrasSize = extras.length();
        // Each matching file uses up one file and one extras entry. With 3 matching files and 4
        // extras entries, the counts end at 0 and 1, so verification fails.
        for (File file : files) {
            String md5 = FileUtils.getMd5(file);
            if (md5 != null) {
                // Lowercasing means the expected digests in extras must be lowercase hex. A null
                // digest never equals getExtra's non-null result, so a file that cannot be hashed
                // counts as a mismatch.
                md5 = md5.toLowerCase();
            }
            String expectedMD5 = getExtra(file.getName());
            if (TextUtils.equals(expectedMD5, md5)) {
                --leftFileSize;
                --leftExtrasSize;
            } else {
                ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + packageName + StringHelper.getString("") + md5 + StringHelper.getString("") + expectedMD5);
            }
        }
        boolean verified = leftFileSize == 0 && leftExtrasSize == 0;
        ZeusLogger.i(StringHelper.getString(""), StringHelper.getString("") + StringHelper.getString(verified ? "" : "") + StringHelper.getString("") + packageName + StringHelper.getString("") + leftFileSize + StringHelper.getString("") + leftExtrasSize);
        return verified;
    }

    public String getHash() {
        return hash;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        // Builds the text from version and packageName, each wrapped in single quotes, and closes
        // it with a brace.
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(builder, version, '\'', "");
        return UiStringHelper.appendTwoCharsAndBuild(builder, packageName, '\'', '}');
    }

    public File getFile() {
        return file;
    }
}
