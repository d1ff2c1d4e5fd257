/*
 * Describes one video: its URL, size, format, dimensions, cache settings and play state, mostly as
 * public fields with getters and setters. Two getters derive values and write them back.
 * getCacheKey hashes the URL through HexDigest on first use. getBufferSize replaces a negative
 * size with 307200 and caps it at totalBytes. toJson goes through those getters, so serialising
 * can change cacheKey and bufferSize. parseSize turns the resolution string into a width and
 * height pair.
 */
package com.bykv.vk.openvk.component.video.api.media;

import android.text.TextUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bykv.vk.openvk.component.video.api.util.HexDigest;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;

public class VideoInfo {
    public int state = 0;
    public int protocol = 1;
    public double ratio;
    public int width;
    public String format;
    public String title;
    public double duration;
    public long totalBytes;
    public int quality;
    public String url;
    public int status;
    public String ext;
    public String resolution;
    public int videoCodec;
    public float speed = -1;

    public double getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    /**
     * The adjusted value is written back to the field, so a later, larger totalBytes does not
     * restore the earlier size.
     */
    public int getBufferSize() {
        if(bufferSize < 0){
            bufferSize = 307200;
        }

        // Caps the buffer at the file size: with totalBytes 100000 and bufferSize 307200 the
        // result is 100000. Because totalBytes is then below bufferSize, the int cast cannot
        // overflow. With the default totalBytes of 0, any positive buffer becomes 0.
        if(bufferSize > totalBytes){
            bufferSize = (int) totalBytes;
        }

        return bufferSize;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCacheKey() {
        // Computed once from url and cached. A later setUrl keeps the old key unless setCacheKey
        // clears or replaces it. An empty url digests to an empty string, so the key stays empty
        // and is computed again on the next call.
        if(TextUtils.isEmpty(cacheKey)) {
            cacheKey = HexDigest.digestString(url);
        }
        return cacheKey;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public boolean isPreloadMode(){
        // Preload mode is only cacheMode 1; every other value counts as not preloading.
        return cacheMode == 1;
    }

    public double getRatio() {
        return ratio;
    }

    public int getWidth() {
        return width;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExt() {
        return ext;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getProgress() {
        return progress;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getResolution() {
        return resolution;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getFormat() {
        return format;
    }

    public int getState() {
        return state;
    }

    public boolean isOk(){
        // Only state 0, the default, counts as OK.
        return state == 0;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns {width, height}, or null when resolution is null, has no separator (indexOf gives -1
     * and substring throws) or either side is not an integer.
     */
    public int[] parseSize(){
        try{
            String separator = StringHelper.getString("");
            int i = resolution.indexOf(separator);
            String width = resolution.substring(0, i).trim();
            // Skips exactly one character after the separator's start, so the split assumes a
            // one-character separator; the trim calls allow spaces around it.
            String height = resolution.substring(i+1).trim();

            int w = Integer.parseInt(width);
            int h = Integer.parseInt(height);

            return new int[]{w, h};

        }catch(Throwable e){
            VideoLogger.error(StringHelper.getString(""), StringHelper.getString(""), e);
            return null;
        }

    }

    /**
     * Exceptions are swallowed, so on failure the keys put so far are still returned. coverUrl is
     * not written, and ratio is written only when positive.
     */
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            String width = StringHelper.getString("");
            json.put(width, getWidth());
            String title = StringHelper.getString("");
            json.put(title, getTitle());
            String height = StringHelper.getString("");
            json.put(height, getHeight());
            String format = StringHelper.getString("");
            json.put(format, getFormat());
            String cacheKey = StringHelper.getString("");
            json.put(cacheKey, getCacheKey());
            String resolution = StringHelper.getString("");
            json.put(resolution, getResolution());
            String totalBytes = StringHelper.getString("");
            json.put(totalBytes, getTotalBytes());
            String duration = StringHelper.getString("");
            json.put(duration, getDuration());
            String url = StringHelper.getString("");
            json.put(url, getUrl());
            String ext = StringHelper.getString("");
            json.put(ext, getExt());
            String status = StringHelper.getString("");
            json.put(status, getStatus());
            String progress = StringHelper.getString("");
            json.put(progress, getProgress());
            String quality = StringHelper.getString("");
            json.put(quality, getQuality());
            String bufferSize = StringHelper.getString("");
            // Goes through the getter, so this call can lower the stored bufferSize as a side
            // effect.
            json.put(bufferSize, getBufferSize());
            String state = StringHelper.getString("");
            json.put(state, getState());
            String cacheMode = StringHelper.getString("");
            json.put(cacheMode, getCacheMode());
            String videoCodec = StringHelper.getString("");
            json.put(videoCodec, getVideoCodec());
            String protocol = StringHelper.getString("");
            json.put(protocol, getProtocol());
            String speed = StringHelper.getString("");
            json.put(speed, getSpeed());
            if(getRatio() > 0) {
                String ratio = StringHelper.getString("");
                json.put(ratio, getRatio());
            }
        }catch(Exception e){
        }

        return json;
    }

    public String cacheKey;
    public int cacheMode;
    /**
     * 307200 is the same value getBufferSize falls back to when the size is negative.
     */
    public int bufferSize = 307200;
    public int height;
    public int progress;

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Alias for url: getVideoUrl and setVideoUrl read and write the same field as getUrl and
     * setUrl.
     */
    public String getVideoUrl() {
        return url;
    }

    public void setVideoUrl(String url) {
        this.url = url;
    }
    // Members that callers use and this piece lacks: plain values.
    public double getBitrate() { return 0; }
    public void setCacheFlag(int p0) {}
    // (end of added members)
}
