// Stand-in for the ad SDK's VideoConfig, written from its callers (the SDK's own class is not in this project); it is the video
// model (c) that the video cache store reads.
package com.bykv.vk.openvk.component.video.api.media;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One video to cache or play: its video (and a backup video), where it is cached, how much of it to
 * fetch, and the values that the loaders and reports hang on it.
 */
public class VideoConfig extends c {
    public String cacheDir;
    public VideoInfo videoInfo;
    public VideoInfo alternateVideoInfo;
    public int playerType;
    public int loadType;
    public String videoExtra;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public int writeTimeout = 10000;
    public int loadStatus;
    public int maxCacheSize;
    public int startCacheSize;
    public int playType;
    public boolean playable;
    public String slotId;
    public int source;
    public long startPosition;
    public boolean mute;
    public final JSONObject reportInfo = new JSONObject();
    public final Map<String, Object> extras = new HashMap<>();

    public VideoConfig(String cacheDir, VideoInfo videoInfo, VideoInfo alternateVideoInfo, int playerType, int loadType) {
        this.cacheDir = cacheDir;
        this.videoInfo = videoInfo;
        this.alternateVideoInfo = alternateVideoInfo;
        this.playerType = playerType;
        this.loadType = loadType;
    }

    /** The backup video is played when there is no main video. */
    public boolean isAlternate() {
        return videoInfo == null && alternateVideoInfo != null;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public VideoInfo getAlternateVideoInfo() {
        return alternateVideoInfo;
    }

    private VideoInfo current() {
        return isAlternate() ? alternateVideoInfo : videoInfo;
    }

    public String getUrl() {
        VideoInfo info = current();
        return info == null ? null : info.getUrl();
    }

    public String getCacheKey() {
        VideoInfo info = current();
        return info == null ? null : info.getCacheKey();
    }

    public String getKey() {
        return getCacheKey();
    }

    public String getFileName() {
        return getCacheKey();
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public long getFileSize() {
        VideoInfo info = current();
        return info == null ? 0 : info.getTotalBytes();
    }

    public long getTotalLength() {
        return getFileSize();
    }

    /** Bytes to fetch ahead of play. */
    public int getPreloadSize() {
        VideoInfo info = current();
        return info == null ? 0 : info.getBufferSize();
    }

    public int getRangeEnd() {
        return getPreloadSize();
    }

    /** Whether the bytes to fetch ahead cover the whole file. */
    public boolean isPreloadAll() {
        long size = getFileSize();
        return size > 0 && getPreloadSize() >= size;
    }

    public boolean isFullRange() {
        return isPreloadAll();
    }

    public boolean useFullSize() {
        return isPreloadAll();
    }

    /** Most bytes to cache, 0 for no limit. */
    public int getLimit() {
        return maxCacheSize;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public int getStartCacheSize() {
        return startCacheSize;
    }

    public int getWidth() {
        VideoInfo info = current();
        return info == null ? 0 : info.getWidth();
    }

    public int getHeight() {
        VideoInfo info = current();
        return info == null ? 0 : info.getHeight();
    }

    public int getPlayerType() {
        return playerType;
    }

    public int getLoadType() {
        return loadType;
    }

    /** 1 when the video is already in the cache, 0 while it is fetched. */
    public void setStatus(int status) {
        this.loadStatus = status;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public int getCacheFlag() {
        return loadStatus;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public void setVideoExtra(String videoExtra) {
        this.videoExtra = videoExtra;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public boolean isPlayable() {
        return playable;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public boolean isMute() {
        return mute;
    }

    public JSONObject getReportInfo() {
        return reportInfo;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public void setExtra(String key, Object value) {
        putExtra(key, value);
    }

    public void bindAdModel(String key, Object adModel) {
        putExtra(key, adModel);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public Object getTag(String key) {
        return getExtra(key);
    }

    /** The tag of this video's download request. */
    public String getTag() {
        return getKey();
    }

    @Override
    public String w() {
        return getKey();
    }

    /** The path of the cached file. */
    @Override
    public String u() {
        return new java.io.File(getCacheDir(), String.valueOf(getFileName())).getPath();
    }

    @Override
    public boolean uo() {
        return useFullSize();
    }

    @Override
    public int hc() {
        return getStartCacheSize();
    }

    @Override
    public int an() {
        return getMaxCacheSize();
    }

    @Override
    public long mq() {
        return getFileSize();
    }
}
