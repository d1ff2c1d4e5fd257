/*
 * Holds playback statistics for one play and turns them into a JSONObject. Most numeric fields
 * start at Integer.MIN_VALUE as an unset marker. toJson writes a field only when its value passes
 * a per-field test, so unset metrics are left out rather than written as large negative numbers.
 * JSON keys come from StringHelper.getString and are held in locals that shadow the fields, which
 * is why values are read through this.
 */
package com.bykv.vk.openvk.component.video.api.media;

import android.text.TextUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class PlayStats {
    public long firstFrameTime = Integer.MIN_VALUE;
    public double bufferRatio = Integer.MIN_VALUE;
    public int stallCount = Integer.MIN_VALUE;
    public String source;
    public String playId;
    /**
     * Starts at 0 instead of the marker, and setCount clamps negatives to 0, so toJson writes it
     * only once a positive count is set.
     */
    public int count;
    public long seekTime = Integer.MIN_VALUE;
    public double avgBitrate = Integer.MIN_VALUE;

    public double getAvgBitrate() {
        return avgBitrate;
    }

    /**
     * Returns null if JSON building throws, not a partial object.
     */
    public JSONObject toJson(){
        try {
            JSONObject json = new JSONObject();

            if(!TextUtils.isEmpty(source)){
                String source = StringHelper.getString("");
                json.putOpt(source, this.source);
            }
            if(!TextUtils.isEmpty(playId)){
                String playId = StringHelper.getString("");
                json.putOpt(playId, this.playId);
            }
            if(firstFrameTime > 0) {
                String firstFrameTime = StringHelper.getString("");
                json.put(firstFrameTime, this.firstFrameTime);
            }
            // Stall count and seek time use >= 0, so a real zero is written. First-frame time,
            // bitrate, buffer ratio and count need a strictly positive value.
            if(stallCount >= 0) {
                String stallCount = StringHelper.getString("");
                json.put(stallCount, this.stallCount);
            }
            if(seekTime >= 0) {
                String seekTime = StringHelper.getString("");
                json.put(seekTime, this.seekTime);
            }
            if(avgBitrate > 0) {
                String avgBitrate = StringHelper.getString("");
                json.put(avgBitrate, this.avgBitrate);
            }
            if(bufferRatio > 0) {
                String bufferRatio = StringHelper.getString("");
                json.put(bufferRatio, this.bufferRatio);
            }
            if(count > 0) {
                String count = StringHelper.getString("");
                json.put(count, this.count);
            }

            return json;
        }catch(Exception e){
            e.getMessage();
            return null;
        }
    }

    public void setCount(int count) {
        this.count = count;
        // A negative count such as -3 is stored as 0.
        if(this.count < 0){
            this.count = 0;
        }
    }

    public void setBufferRatio(double bufferRatio) {
        this.bufferRatio = bufferRatio;
    }

    public void setStallCount(int stallCount) {
        this.stallCount = stallCount;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }

    public void setAvgBitrate(double avgBitrate) {
        this.avgBitrate = avgBitrate;
    }

    public int getCount() {
        return count;
    }

    public String getPlayId() {
        return playId;
    }

    public double getBufferRatio() {
        return bufferRatio;
    }

    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setFirstFrameTime(long firstFrameTime) {
        this.firstFrameTime = firstFrameTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
