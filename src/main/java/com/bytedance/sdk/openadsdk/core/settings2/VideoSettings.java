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


    public VideoSettings(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        JSONObject conf = jsonObject.optJSONObject(StringHelper.get(""));
        if (conf != null) {
            this.enabled = true;
            setTimeout(conf.optInt(StringHelper.get(""), 60));
            url = conf.optString(StringHelper.get(""));
            width = conf.optInt(StringHelper.get(""), -1);
            height = conf.optInt(StringHelper.get(""), -1);
            fileId = conf.optString(StringHelper.get(""));
            filePath = conf.optString(StringHelper.get(""));
            coverUrl = conf.optString(StringHelper.get(""));
            title = conf.optString(StringHelper.get(""));
            retryCount = conf.optInt(StringHelper.get(""));
            bufferSize = conf.optInt(StringHelper.get(""));
            frameRate = conf.optInt(StringHelper.get(""));
            bitrate = conf.optInt(StringHelper.get(""));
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
        return (conf == null) ? "" : conf.coverUrl;
    }

    public static String getFilePath(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? "" : conf.filePath;
    }

    public static int getHeight(AdModel adModel) {
        VideoSettings conf = getVideoSettings(adModel);
        return (conf == null) ? 0 : conf.timeout;
    }

    public static VideoSettings getVideoSettings(AdModel adModel) {
        return adModel == null ? null : adModel.getVideoSettings();
    }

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

    public void toJson(JSONObject jsonObject) {
        if (!enabled) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put(StringHelper.get(""), timeout);
            json.put(StringHelper.get(""), url);
            json.put(StringHelper.get(""), width);
            json.put(StringHelper.get(""), height);
            json.put(StringHelper.get(""), fileId);
            json.put(StringHelper.get(""), filePath);
            json.put(StringHelper.get(""), coverUrl);
            json.put(StringHelper.get(""), title);
            json.put(StringHelper.get(""), frameRate);
            json.put(StringHelper.get(""), bitrate);
            json.put(StringHelper.get(""), retryCount);
            json.put(StringHelper.get(""), bufferSize);
            jsonObject.put(StringHelper.get(""), json);
        } catch (Exception ignored) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
