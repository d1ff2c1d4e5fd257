/*
 * Holds per-ad stream settings parsed from one nested JSON object; static getters fetch them from
 * an AdModel and return 0 or empty text when the ad or its settings are missing. enabled becomes
 * true only when that nested object exists, and toJson writes the fields back only in that case.
 * VideoPlayInfo uses these getters for the live branch of its duration, url, title and cache-key
 * lookups.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class VideoSettings {

    public boolean enabled;

    public int timeout;
    public String url;
    public int width;
    public int height;
    public String filePath;
    public String fileId;
    public String coverUrl;
    public String title;
    public int frameRate;
    public int bitrate;
    public int retryCount;
    public int bufferSize;


    /**
     * A null argument or a missing nested object leaves every field at its Java default, with
     * enabled false. Otherwise width and height default to -1, timeout passes through setTimeout
     * with 60 as its fallback, and the other numbers default to 0.
     */
    public VideoSettings(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        JSONObject conf = jsonObject.optJSONObject(StringHelper.getString(""));
        if (conf != null) {
            this.enabled = true;
            setTimeout(conf.optInt(StringHelper.getString(""), 60));
            url = conf.optString(StringHelper.getString(""));
            width = conf.optInt(StringHelper.getString(""), -1);
            height = conf.optInt(StringHelper.getString(""), -1);
            fileId = conf.optString(StringHelper.getString(""));
            filePath = conf.optString(StringHelper.getString(""));
            coverUrl = conf.optString(StringHelper.getString(""));
            title = conf.optString(StringHelper.getString(""));
            retryCount = conf.optInt(StringHelper.getString(""));
            bufferSize = conf.optInt(StringHelper.getString(""));
            frameRate = conf.optInt(StringHelper.getString(""));
            bitrate = conf.optInt(StringHelper.getString(""));
        }
    }

    public static String getFileId(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? "" : conf.fileId;
    }

    public static String getUrl(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? "" : conf.url;
    }

    public static int getWidth(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.width;
    }

    // Values outside 1..300 fall back to 60
    public void setTimeout(int timeout) {
        this.timeout = timeout > 0 && timeout <= 300 ? timeout : 60;
    }

    public static boolean isEnabled(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? false : conf.enabled;
    }

    public static String getTitle(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        // Returns the coverUrl field; VideoPlayInfo uses it as the title of live videos.
        return (conf == null) ? "" : conf.coverUrl;
    }

    public static String getFilePath(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? "" : conf.filePath;
    }

    public static int getHeight(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        // Returns the timeout, which setTimeout keeps within 1 to 300; VideoPlayInfo treats it as
        // the live duration and doubles it for live type 9.
        return (conf == null) ? 0 : conf.timeout;
    }

    public static VideoSettings getVideoSettings(AdModel adModel) {
        return adModel == null ? null : adModel.getVideoSettings();
    }

    /**
     * This getter and the ones after it read these fields: getFrameRate reads bufferSize,
     * getBitrate frameRate, getBufferSize retryCount, getRetryCount title, getHeightValue height
     * and getFlag bitrate; getBitrate and getFlag give VideoPlayInfo.getVideoSize its two
     * dimensions for render style 166.
     */
    public static int getFrameRate(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.bufferSize;
    }

    public static int getBitrate(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.frameRate;
    }

    public static int getBufferSize(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.retryCount;
    }

    public static String getRetryCount(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? "" : conf.title;
    }

    public static int getHeightValue(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.height;
    }

    public static int getFlag(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.bitrate;
    }

    /**
     * Disabled settings add nothing, so reading the output back through the constructor keeps
     * enabled false. Otherwise all twelve fields go into a new object that is put under a single
     * key at the end. Any exception is swallowed, and the whole block is left out when it happens
     * before that final put.
     */
    public void toJson(JSONObject jsonObject) {
        if (!enabled) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), timeout);
            json.put(StringHelper.getString(""), url);
            json.put(StringHelper.getString(""), width);
            json.put(StringHelper.getString(""), height);
            json.put(StringHelper.getString(""), fileId);
            json.put(StringHelper.getString(""), filePath);
            json.put(StringHelper.getString(""), coverUrl);
            json.put(StringHelper.getString(""), title);
            json.put(StringHelper.getString(""), frameRate);
            json.put(StringHelper.getString(""), bitrate);
            json.put(StringHelper.getString(""), retryCount);
            json.put(StringHelper.getString(""), bufferSize);
            jsonObject.put(StringHelper.getString(""), json);
        } catch (Exception ignored) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
