// Stand-in for the ad SDK's video play session: when and how one play of an ad's video started, and what the player
// reports of it (PlayInfo).
package com.bytedance.sdk.openadsdk.stats;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;

import org.json.JSONArray;

public class PlaySession {
    private final long startTime;
    private final String sessionId;
    private final int playStartStatus;
    private final VideoConfig videoConfig;
    private final AdModel adModel;

    public PlaySession(long startTime, String sessionId, int playStartStatus, VideoConfig videoConfig, AdModel adModel) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.playStartStatus = playStartStatus;
        this.videoConfig = videoConfig;
        this.adModel = adModel;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getPlayStartStatus() {
        return playStartStatus;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    /** What the player reports of a play: positions and times in ms, counts, size and the items shown. */
    public static class PlayInfo {
        public int currentPosition;
        public long stayDuration;
        public long playedDuration;
        public long beginTime;
        public long markTime;
        public long startTime;
        public int position;
        public int errorCode;
        public int errorCount;
        public int count;
        public int width;
        public int height;
        public boolean sampled;
        public boolean progress;
        public boolean total;
        public JSONArray items;
        public long videoDuration;
        public int subCode;
        public boolean replay;
        public boolean rewardPlayAgain;
        public Map<String, Object> extraParams;
        public Map<String, Object> completionInfo;

        public void setPlayPosition(long position) {
            currentPosition = (int) position;
        }

        public void setPlayedDuration(long playedDuration) {
            this.playedDuration = playedDuration;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public void setEventCode(int code) {
            errorCode = code;
        }

        public void setSubCode(int subCode) {
            this.subCode = subCode;
        }

        public void setErrorDetails(JSONArray details) {
            items = details;
        }

        public void setReplay(boolean replay) {
            this.replay = replay;
        }

        public void setRewardPlayAgain(boolean rewardPlayAgain) {
            this.rewardPlayAgain = rewardPlayAgain;
        }

        public void setExtraParams(Map<String, Object> extraParams) {
            this.extraParams = extraParams;
        }

        public void setCompletionInfo(Map<String, Object> completionInfo) {
            this.completionInfo = completionInfo;
        }


        public int getCurrentPosition() {
            return currentPosition;
        }

        public long getStayDuration() {
            return stayDuration;
        }

        public long getPlayedDuration() {
            return playedDuration;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getMarkTime() {
            return markTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getPosition() {
            return position;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public int getCount() {
            return count;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isSampled() {
            return sampled;
        }

        public boolean hasProgress() {
            return progress;
        }

        public boolean hasTotal() {
            return total;
        }

        public JSONArray getItems() {
            return items;
        }
    }
}
