/*
 * Parses and serves the media description attached to an ad: a primary VideoInfo, a backup
 * VideoInfo and PlayStats, each built from its own nested JSON object and written back by
 * writeToJson. Most static helpers first fetch the AdModel's VideoPlayInfo through
 * getVideoPlayInfo. Several then choose a source by ad kind: VideoSettings when
 * LiveMetricsHelper.canShowLive holds, PlayStats when AdTypeChecker.isPlayable holds, and the
 * primary VideoInfo otherwise. createVideoModelWithType combines these into a VideoConfig, and
 * getOrCreateVideoInfo may store a VideoInfo it builds back into the shared object.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.PlayStats;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bykv.vk.openvk.component.video.api.util.HexDigest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.zw.tt;

import app.download.core.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayInfo {

    /**
     * Primary stream description; it stays null when the input lacks its nested object, and most
     * getters then return 0, empty or false.
     */
    public VideoInfo videoInfo;
    /**
     * Alternate stream; getVideoSize reads it for video type 1 subtype 1, and it is passed
     * uncopied into VideoConfig.
     */
    public VideoInfo backupVideoInfo;
    /**
     * Stats for playable ads; several helpers reuse its fields as the url, cache key, byte count
     * and duration of a VideoInfo they build.
     */
    public PlayStats playableInfo;

    public VideoPlayInfo() {

    }

    /**
     * Each of the three sections is parsed only when its nested object is present, so any of them
     * may remain null; jsonObject itself must not be null.
     */
    public VideoPlayInfo(JSONObject jsonObject) {
        JSONObject vJson = jsonObject.optJSONObject(StringHelper.getString(""));
        if (vJson != null) {
            VideoInfo info = new VideoInfo();
            info.setWidth(vJson.optInt(StringHelper.getString("")));
            info.setHeight(vJson.optInt(StringHelper.getString("")));
            info.setResolution(vJson.optString(StringHelper.getString("")));
            info.setTotalBytes(vJson.optLong(StringHelper.getString("")));
            info.setDuration(vJson.optDouble(StringHelper.getString("")));
            info.setTitle(vJson.optString(StringHelper.getString("")));
            info.setUrl(vJson.optString(StringHelper.getString("")));
            info.setFormat(vJson.optString(StringHelper.getString("")));
            info.setCacheKey(vJson.optString(StringHelper.getString("")));
            // Absent fields take explicit defaults here: speed and ratio -1, quality, state and
            // cache mode 0, buffer size 307200; the rest fall back to optInt/optLong's 0,
            // optString's empty text or optDouble's NaN.
            info.setSpeed((float) vJson.optDouble(StringHelper.getString(""), -1));
            info.setQuality(vJson.optInt(StringHelper.getString(""), 0));
            info.setBufferSize(vJson.optInt(StringHelper.getString(""), 307200));
            info.setState(vJson.optInt(StringHelper.getString(""), 0));
            info.setCacheMode(vJson.optInt(StringHelper.getString(""), 0));
            info.setRatio(vJson.optDouble(StringHelper.getString(""), -1));
            videoInfo = info;
        }

        // The backup section uses the same keys, field order and defaults as the primary one, so a
        // field added to one block has to be added to the other.
        JSONObject bVJson = jsonObject.optJSONObject(StringHelper.getString(""));
        if (bVJson != null) {
            VideoInfo info = new VideoInfo();
            info.setWidth(bVJson.optInt(StringHelper.getString("")));
            info.setHeight(bVJson.optInt(StringHelper.getString("")));
            info.setResolution(bVJson.optString(StringHelper.getString("")));
            info.setTotalBytes(bVJson.optLong(StringHelper.getString("")));
            info.setDuration(bVJson.optDouble(StringHelper.getString("")));
            info.setTitle(bVJson.optString(StringHelper.getString("")));
            info.setUrl(bVJson.optString(StringHelper.getString("")));
            info.setFormat(bVJson.optString(StringHelper.getString("")));
            info.setCacheKey(bVJson.optString(StringHelper.getString("")));
            info.setSpeed((float) bVJson.optDouble(StringHelper.getString(""), -1));
            info.setQuality(bVJson.optInt(StringHelper.getString(""), 0));
            info.setBufferSize(bVJson.optInt(StringHelper.getString(""), 307200));
            info.setState(bVJson.optInt(StringHelper.getString(""), 0));
            info.setCacheMode(bVJson.optInt(StringHelper.getString(""), 0));
            info.setRatio(bVJson.optDouble(StringHelper.getString(""), -1));
            backupVideoInfo = info;
        }

        JSONObject pJson = jsonObject.optJSONObject(StringHelper.getString(""));
        if (pJson != null) {
            PlayStats playStats = new PlayStats();
            playStats.setSource(pJson.optString(StringHelper.getString("")));
            // Missing stall count, seek time and first-frame time default to Integer.MIN_VALUE
            // (widened to long for the two times), and average bitrate to the same value as a
            // double; buffer ratio defaults to -1 and count to 0.
            playStats.setStallCount(pJson.optInt(StringHelper.getString(""), Integer.MIN_VALUE));
            playStats.setSeekTime(pJson.optLong(StringHelper.getString(""), -2147483648L));
            playStats.setFirstFrameTime(pJson.optLong(StringHelper.getString(""), -2147483648L));
            playStats.setPlayId(pJson.optString(StringHelper.getString("")));
            playStats.setAvgBitrate(pJson.optDouble(StringHelper.getString(""), -2.147483648E09));
            playStats.setBufferRatio(pJson.optDouble(StringHelper.getString(""), -1));
            playStats.setCount(pJson.optInt(StringHelper.getString(""), 0));
            playableInfo = playStats;
        }
    }

    /**
     * Live ads take the VideoSettings timeout through getHeight, doubled for live type 9 (60
     * becomes 120). Playable ads multiply count + 1 by the average bitrate truncated to int (count
     * 2 and 10.7 give 3 × 10 = 30). Other ads use the primary duration, or 0 when it is missing.
     */
    public static double getDurationSeconds(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return 0;
        }

        if (LiveMetricsHelper.canShowLive(adModel)) {
            int bufferSize = VideoSettings.getHeight(adModel);
            com.bytedance.sdk.openadsdk.live.ad.data.LiveAdData liveAdData = adModel.getLiveAdData();
            return liveAdData != null && liveAdData.getLiveType() == 9 ? bufferSize * 2 : bufferSize;
        } else if (AdTypeChecker.isPlayable(adModel)) {
            int avgBitrate = (int) getPlayableInfo(adModel).getAvgBitrate();
            return (getPlayableInfo(adModel).getCount() + 1) * avgBitrate;
        } else {
            VideoInfo videoInfo = videoPlayInfo.videoInfo;
            if (videoInfo == null) {
                return 0;
            }

            return videoInfo.getDuration();
        }
    }

    /**
     * Reads only the primary VideoInfo, with no live or playable branch, and returns 0 when either
     * level is missing; getVideoHeight works the same way.
     */
    public static int getVideoWidth(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return 0;
        }

        VideoInfo videoInfo = videoPlayInfo.videoInfo;
        if (videoInfo == null) {
            return 0;
        }

        return videoInfo.getWidth();
    }

    public static int getVideoHeight(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return 0;
        }
        VideoInfo videoInfo = videoPlayInfo.videoInfo;
        if (videoInfo == null) {
            return 0;
        }

        return videoInfo.getHeight();
    }

    /**
     * Null when the ad or its play info is missing, or when the PlayStats section was absent from
     * the JSON.
     */
    public static PlayStats getPlayableInfo(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        return videoPlayInfo == null ? null : videoPlayInfo.playableInfo;
    }

    /**
     * Returns a new VideoInfo, so callers can change it without touching the stored one. It starts
     * as a field-by-field copy of the primary info, or keeps VideoInfo's own defaults when that is
     * null. The live overrides and then the playable overrides follow, so for an ad that is both,
     * the playable values win on the shared fields.
     */
    public static VideoInfo copyVideoInfo(AdModel adModel, final int cacheMode) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return null;
        }

        VideoInfo videoInfo = new VideoInfo();
        VideoInfo orgInfo = videoPlayInfo.videoInfo;
        if (orgInfo != null) {
            videoInfo.setWidth(orgInfo.getWidth());
            videoInfo.setHeight(orgInfo.getHeight());
            videoInfo.setResolution(orgInfo.getResolution());
            videoInfo.setTotalBytes(orgInfo.getTotalBytes());
            videoInfo.setDuration(orgInfo.getDuration());
            videoInfo.setTitle(orgInfo.getTitle());
            videoInfo.setUrl(orgInfo.getUrl());
            videoInfo.setFormat(orgInfo.getFormat());
            videoInfo.setCacheKey(orgInfo.getCacheKey());
            videoInfo.setQuality(orgInfo.getQuality());
            videoInfo.setBufferSize(orgInfo.getBufferSize());
            videoInfo.setState(orgInfo.getState());
            videoInfo.setCacheMode(orgInfo.getCacheMode());
            videoInfo.setSpeed(orgInfo.getSpeed());
            videoInfo.setRatio(orgInfo.getRatio());
        }

        // Live overrides: the title is VideoSettings' coverUrl, the url is filePath and the cache
        // key is the HexDigest of that path; the size is -1, the duration is the timeout, the
        // buffer is 0 and the state is 1.
        if (LiveMetricsHelper.canShowLive(adModel)) {
            videoInfo.setTitle(VideoSettings.getTitle(adModel));
            videoInfo.setUrl(VideoSettings.getFilePath(adModel));
            videoInfo.setCacheKey(HexDigest.digestString(VideoSettings.getFilePath(adModel)));
            videoInfo.setTotalBytes(-1L);
            videoInfo.setDuration((double) VideoSettings.getHeight(adModel));
            videoInfo.setBufferSize(0);
            videoInfo.setState(1);
        }

        // PlayStats fields are reused here: first-frame time becomes total bytes, and duration is
        // average bitrate × (count + 1) without truncation, so 1.5 with count 3 gives 6.0.
        if (AdTypeChecker.isPlayable(adModel)) {
            videoInfo.setUrl(videoPlayInfo.playableInfo.getSource());
            videoInfo.setState(0);
            videoInfo.setBufferSize(0);
            videoInfo.setCacheKey(videoPlayInfo.playableInfo.getPlayId());
            videoInfo.setTotalBytes(videoPlayInfo.playableInfo.getFirstFrameTime());
            videoInfo.setRatio(videoPlayInfo.playableInfo.getBufferRatio());
            videoInfo.setDuration(videoPlayInfo.playableInfo.getAvgBitrate() * (videoPlayInfo.playableInfo.getCount() + 1));
        }

        return videoInfo;
    }

    public static VideoConfig createVideoModel(int cacheType, AdModel adModel) {
        return createVideoModelWithType(cacheType, adModel, 0);
    }

    /**
     * Mutates the ad before building: video type 1 drops to 0 when SdkConfig reports it
     * unsupported, and playable ads are forced to 0, so every later read of getVideoType sees the
     * adjusted value.
     */
    public static VideoConfig createVideoModelWithType(int cacheType, AdModel adModel, final int cacheMode) {
        if (adModel.getVideoType() == 1 && !SdkConfig.isVideoTypeSupported()) {
            adModel.setVideoType(0);
        }

        if (AdTypeChecker.isPlayable(adModel)) {
            adModel.setVideoType(0);
        }

        // The cache directory depends on the requested cache type
        String imageId = "";
        // Any cacheType other than 1 to 4 leaves imageId at its initial value.
        if (cacheType == 1) {
            imageId = tt.d(adModel.getVideoType()).hc();
        } else if (cacheType == 2) {
            imageId = tt.d(adModel.getVideoType()).b();
        } else if (cacheType == 3) {
            imageId = tt.d(adModel.getVideoType()).d();
        } else if (cacheType == 4) {
            imageId = tt.d(adModel.getVideoType()).c();
        }

        // The primary info is a copy with live or playable overrides, while the backup is the
        // stored object itself.
        VideoConfig videoConfig = new VideoConfig(
                imageId,
                copyVideoInfo(adModel, cacheMode),
                getBackupVideoInfo(adModel),
                adModel.getVideoType(),
                adModel.getVideoSubType()
        );
        videoConfig.setVideoExtra(adModel.getVideoExtra());
        return videoConfig;
    }

    /**
     * Follows the same source order as getDurationSeconds: the live file path, then the PlayStats
     * source, then the primary url, or empty when play info or primary info is missing.
     */
    public static String getVideoUrl(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return "";
        }


        if (LiveMetricsHelper.canShowLive(adModel)) {
            return VideoSettings.getFilePath(adModel);
        } else if (AdTypeChecker.isPlayable(adModel)) {
            return getPlayableInfo(adModel).getSource();
        } else {
            VideoInfo videoInfo = videoPlayInfo.videoInfo;
            if (videoInfo == null) {
                return "";
            }

            return videoInfo.getUrl();
        }
    }

    public static VideoInfo getBackupVideoInfo(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        return videoPlayInfo == null ? null : videoPlayInfo.backupVideoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Each section is put under its own key in a separate try, so a failure on one still lets the
     * others be written; null sections are left out, which the constructor reads back as null.
     */
    public void writeToJson(JSONObject jsonObject) {
        try {
            if (videoInfo != null) {
                jsonObject.put(StringHelper.getString(""), videoInfo.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        try {
            if (backupVideoInfo != null) {
                jsonObject.put(StringHelper.getString(""), backupVideoInfo.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        try {
            if (playableInfo != null) {
                jsonObject.put(StringHelper.getString(""), playableInfo.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    // Returns 413 when there is no play info, 414 without a url, 415 without a title, else 200
    public static int validateVideoInfo(AdModel adModel) {
        // The checks run in this order, so an ad lacking both url and title reports 414; the title
        // comes from getVideoId, which for live ads reads VideoSettings' coverUrl.
        VideoPlayInfo playInfo = getVideoPlayInfo(adModel);
        if (playInfo == null) {
            return 413;
        } else if (TextUtils.isEmpty(getVideoUrl(adModel))) {
            return 414;
        } else if (TextUtils.isEmpty(getVideoId(adModel))) {
            return 415;
        }

        return 200;
    }

    /**
     * Returns the primary info's format field and ignores the live and playable cases.
     */
    public static String getVideoKey(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return "";
        }

        VideoInfo videoInfo = videoPlayInfo.videoInfo;
        return videoInfo == null ? "" : videoInfo.getFormat();
    }

    /**
     * Returns a cache key: the HexDigest of the live file path, the PlayStats play id, or the
     * primary info's cache key, in that priority.
     */
    public static String getPlayableUrl(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        String cacheKey = "";

        if (videoPlayInfo == null) {
            return cacheKey;
        }

        if (LiveMetricsHelper.canShowLive(adModel)) {
            cacheKey = HexDigest.digestString(VideoSettings.getFilePath(adModel));
        } else if (AdTypeChecker.isPlayable(adModel)) {
            cacheKey = getPlayableInfo(adModel).getPlayId();
        } else {
            cacheKey = videoPlayInfo.videoInfo.getCacheKey();
        }

        return cacheKey;
    }

    /**
     * Returns a title: VideoSettings.getTitle, which reads coverUrl, for live ads, otherwise the
     * primary title; playable ads get no special case.
     */
    public static String getVideoId(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        String title = "";

        if (videoPlayInfo == null) {
            return title;
        }

        if (LiveMetricsHelper.canShowLive(adModel)) {
            title = VideoSettings.getTitle(adModel);
        } else {
            VideoInfo videoInfo = videoPlayInfo.videoInfo;
            if (videoInfo == null) {
                return title;
            }

            title = videoInfo.getTitle();
        }

        return title;
    }

    /**
     * False when there is no play info; otherwise the answer comes from isPreloadMode on the
     * primary VideoInfo.
     */
    public static boolean isPreloadable(AdModel adModel) {
        VideoPlayInfo playInfo = getVideoPlayInfo(adModel);
        return playInfo == null ? false : playInfo.videoInfo.isPreloadMode();
    }

    /**
     * Returns null without play info; otherwise it returns a new copy with the live or playable
     * overrides, not the stored primary object.
     */
    public static VideoInfo getVideoInfo(AdModel adModel) {
        return copyVideoInfo(adModel, 0);
    }

    /**
     * Builds with cache type 4 and marks the config playable. When PlayStats exist, it then
     * overwrites the copied info with the playable fields, including buffer ratio, whether or not
     * isPlayable holds for the ad.
     */
    public static VideoConfig createVideoModelFromContext(AdModel adModel) {
        VideoConfig videoConfig = createVideoModel(4, adModel);
        videoConfig.setPlayable(true);
        if (adModel != null) {
            VideoPlayInfo videoPlayInfo = adModel.getVideoPlayInfo();
            if (videoPlayInfo != null) {

                VideoInfo videoInfo = videoConfig.getVideoInfo();
                PlayStats playableInfo = videoPlayInfo.playableInfo;
                if (playableInfo != null && videoInfo != null) {
                    videoInfo.setUrl(playableInfo.getSource());
                    videoInfo.setState(0);
                    videoInfo.setBufferSize(0);
                    videoInfo.setCacheKey(playableInfo.getPlayId());
                    videoInfo.setTotalBytes(playableInfo.getFirstFrameTime());
                    videoInfo.setRatio(playableInfo.getBufferRatio());
                    videoInfo.setDuration(playableInfo.getAvgBitrate() * (playableInfo.getCount() + 1));
                }

            }
        }

        return videoConfig;
    }

    /**
     * Shared lookup for most helpers here; a null ad gives null instead of throwing.
     */
    public static VideoPlayInfo getVideoPlayInfo(AdModel adModel) {
        return adModel == null ? null : adModel.getVideoPlayInfo();
    }

    public static boolean hasPlayableInfo(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        return videoPlayInfo == null ? false : videoPlayInfo.playableInfo != null;
    }

    /**
     * Returns the stored primary info when present. Without it, non-playable ads and playable ads
     * of NativeConfig subtype 3 get null. Other playable ads get a new VideoInfo built from
     * PlayStats without the buffer ratio; it is saved into the shared play info, so later calls
     * return the same object.
     */
    public static VideoInfo getOrCreateVideoInfo(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return null;
        }

        VideoInfo videoInfo = videoPlayInfo.videoInfo;

        if (videoInfo != null) {
            return videoInfo;
        }

        if (AdTypeChecker.isPlayable(adModel) && NativeConfig.getSubType(adModel) == 3) {
            return videoInfo;
        } else if (!AdTypeChecker.isPlayable(adModel)) {
            return videoPlayInfo.videoInfo;
        } else {
            videoInfo = new VideoInfo();
            if (AdTypeChecker.isPlayable(adModel)) {
                videoInfo.setUrl(videoPlayInfo.playableInfo.getSource());
                videoInfo.setState(0);
                videoInfo.setBufferSize(0);
                videoInfo.setCacheKey(videoPlayInfo.playableInfo.getPlayId());
                videoInfo.setTotalBytes(videoPlayInfo.playableInfo.getFirstFrameTime());
                videoInfo.setDuration(videoPlayInfo.playableInfo.getAvgBitrate() * (videoPlayInfo.playableInfo.getCount() + 1));
            }
            videoPlayInfo.videoInfo = videoInfo;
            return videoInfo;
        }
    }

    /**
     * True only when the primary info's quality field is exactly 1; a missing play info or primary
     * info gives false.
     */
    public static boolean isAutoPlay(AdModel adModel) {
        VideoPlayInfo videoPlayInfo = getVideoPlayInfo(adModel);
        if (videoPlayInfo == null) {
            return false;
        }

        VideoInfo videoInfo = videoPlayInfo.videoInfo;
        if (videoInfo == null) {
            return false;
        }

        return videoInfo.getQuality() == 1;
    }

    /**
     * Sources in priority order: for render style 166 with enabled VideoSettings, the array is
     * {frameRate field, bitrate field}, read through getBitrate and getFlag. For video type 1
     * subtype 1, the backup info is used when present. Otherwise the primary info is used,
     * possibly created from PlayStats by getOrCreateVideoInfo. VideoInfo.parseSize does the
     * parsing.
     */
    public static int[] getVideoSize(AdModel adModel) {
        if (adModel == null) {
            return null;
        } else {
            if (adModel.getRenderStyle() == 166 && VideoSettings.isEnabled(adModel)) {
                int height = VideoSettings.getFlag(adModel);
                return new int[]{VideoSettings.getBitrate(adModel), height};
            }

            if (adModel.getVideoType() == 1 && adModel.getVideoSubType() == 1) {
                VideoInfo backupVideoInfo = getBackupVideoInfo(adModel);
                if (backupVideoInfo != null) {
                    return backupVideoInfo.parseSize();
                }
            }

            VideoInfo orCreateVideoInfo = getOrCreateVideoInfo(adModel);
            return orCreateVideoInfo == null ? null : orCreateVideoInfo.parseSize();
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static LoopConfig getLoopConfig(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return new LoopConfig(); }
    /**
     * Reads the buffer size of a copy from getVideoInfo, so live and playable ads report 0. Other
     * ads report the parsed value, or 307200 when the primary section omitted it; without play
     * info the result is 0.
     */
    public static long getPreloadSize(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) {
        VideoInfo info = getVideoInfo(p0);
        return info == null ? 0 : info.getBufferSize();
    }
    public static com.bykv.vk.openvk.component.video.api.media.VideoConfig getVideoConfig(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public void writeTo(org.json.JSONObject p0) {}
    // (end of added members)
}
