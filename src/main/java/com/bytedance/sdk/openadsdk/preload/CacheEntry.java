/*
 * Holds one cached file's metadata, read from JSON and written back to it: size, source URL, file
 * name, last access time and expiry. The file name is resolved under a directory the caller gives.
 * resolveFile rejects names whose canonical path escapes that directory, so getLastModified and
 * deleteFile act only on files inside it.
 */
package com.bytedance.sdk.openadsdk.preload;

import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class CacheEntry {
    public long size;
    public String url;
    public String fileName;
    public long lastAccessTime;
    public long expireTime;

    /**
     * Missing keys fall back to the opt defaults: 0 for the numbers and an empty string for the
     * text fields.
     */
    public CacheEntry(JSONObject js) {
        size = js.optLong(StringHelper.getString(""));
        url = js.optString(StringHelper.getString(""));
        fileName = js.optString(StringHelper.getString(""));
        lastAccessTime = js.optLong(StringHelper.getString(""));
        expireTime = js.optLong(StringHelper.getString(""));
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    /**
     * An expireTime of 0, as from a missing field, makes the entry count as expired at once.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() >= expireTime;
    }

    public long getLastModified(String videoCacheDir) {
        File file = resolveFile(videoCacheDir);
        if (file != null && file.exists()) {
            return file.lastModified();
        }
        // A missing or rejected file reports the current time, which places it after existing
        // files when sorting by earliest modification.
        return System.currentTimeMillis();
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Appending the separator before the prefix check stops a sibling such as cache2 from passing
     * as inside cache. For example, with directory /data/cache, the name ../x resolves to /data/x
     * and yields null.
     */
    private File resolveFile(String videoCacheDir) {
        File base = new File(videoCacheDir, "");
        File file = new File(videoCacheDir, fileName);
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Returns true only when an allowed, existing file was actually deleted; a delete that throws
     * gives false.
     */
    public boolean deleteFile(String videoCacheDir) {
        File file = resolveFile(videoCacheDir);
        if (file != null && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), size);
            json.put(StringHelper.getString(""), url);
            json.put(StringHelper.getString(""), fileName);
            json.put(StringHelper.getString(""), lastAccessTime);
            json.put(StringHelper.getString(""), expireTime);
        } catch (Exception e) {
            LogUtils.warn(StringHelper.getString(""), e.getMessage());
        }
        return json;
    }
}
