/*
 * Maps a reward-ad monitoring record between RewardMonitorInfo and a JSONObject, covering load and
 * download timings, sizes, ids, page and task state, render types, layout flags and fraud-verify
 * results. a fills each field with optInt, optLong, optString or optBoolean and turns the literal
 * text null into an empty string. b writes only non-zero numbers, non-empty strings and true
 * flags. Each omitted value is the one a produces for an absent key, so b followed by a restores
 * the record, except that a null string comes back empty. The JsonConverter overrides cast and
 * delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jd implements JsonConverter {
    public static void a(RewardMonitorInfo rewardMonitorInfo, JSONObject rewardMonitorInfoJson) {
        // With null JSON the method returns before touching any field, so the record keeps what it
        // held; with an object, every field below is overwritten, absent keys included.
        if (rewardMonitorInfoJson == null) {
            return;
        }
        // optInt yields 0 for an absent or non-numeric entry, which is also the value b leaves
        // out, so 0 acts as the not-set marker for int fields.
        rewardMonitorInfo.loadType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.loadStatus = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.adCount = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        // Duration and size fields use optLong, so values above 2147483647 survive the read
        // intact.
        rewardMonitorInfo.loadDataDuration = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.downloadDuration = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.totalDuration = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.downloadType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.downloadSize = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.creativeId = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        // optString returns the text null when the key maps to JSON null; the check below turns
        // that into an empty string, matching an absent key, and a real string value null is
        // converted the same way.
        rewardMonitorInfo.videoUrl = rewardMonitorInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.dataLoadInterval = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.dataDownloadInterval = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.adSceneType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.renderDuration = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.currentDuration = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.pageStatus = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        // subStage gets the same null-text cleanup as videoUrl, as do launchFrom,
        // materialRenderType, callbackType and interceptReason below.
        rewardMonitorInfo.subStage = rewardMonitorInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = rewardMonitorInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.taskType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.taskStep = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.posId = rewardMonitorInfoJson.optLong(StringHelper.getString(""));
        rewardMonitorInfo.materialType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.materialRenderType = rewardMonitorInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.tkRenderType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.callbackType = rewardMonitorInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean gives false when the key is absent or not convertible to a boolean, which
        // matches b writing these two flags only when true.
        rewardMonitorInfo.enableRewardLayoutOptimise = rewardMonitorInfoJson.optBoolean(StringHelper.getString(""));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = rewardMonitorInfoJson.optBoolean(StringHelper.getString(""));
        rewardMonitorInfo.rewardTaskType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        // Both fraud-verify values are plain ints, so 0 is what an absent key produces and what b
        // declines to write.
        rewardMonitorInfo.fraudVerifyType = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.fraudVerifyCode = rewardMonitorInfoJson.optInt(StringHelper.getString(""));
        rewardMonitorInfo.interceptReason = rewardMonitorInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    public static JSONObject b(RewardMonitorInfo rewardMonitorInfo, JSONObject rewardMonitorInfoJson) {
        // A null target gets a fresh JSONObject; otherwise fields are added to the caller's
        // object, and a skipped field does not remove a value that object already held under that
        // key.
        if (rewardMonitorInfoJson == null) {
            rewardMonitorInfoJson = new JSONObject();
        }
        // Each numeric field is written only when non-zero; for example loadType 0 and loadStatus
        // 3 produce only the loadStatus entry, and a later a call reads loadType back as 0.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.adCount);
        }
        // Long fields compare against 0L, so a duration of 0 cannot be told apart from an unset
        // one after a round trip.
        if (rewardMonitorInfo.loadDataDuration != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.creativeId);
        }
        // Strings need both checks: a null field would throw NullPointerException in equals, and
        // an empty one carries nothing that a could not rebuild from an absent key.
        if (rewardMonitorInfo.videoUrl != null && !rewardMonitorInfo.videoUrl.equals("")) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.pageStatus);
        }
        // subStage and launchFrom follow the same null-or-empty rule as videoUrl.
        if (rewardMonitorInfo.subStage != null && !rewardMonitorInfo.subStage.equals("")) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.subStage);
        }
        if (rewardMonitorInfo.launchFrom != null && !rewardMonitorInfo.launchFrom.equals("")) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.taskStep);
        }
        // posId is compared as a long, matching its optLong read.
        if (rewardMonitorInfo.posId != 0L) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.materialType);
        }
        // materialRenderType, and callbackType further down, are skipped when null or empty, like
        // the other strings.
        if (rewardMonitorInfo.materialRenderType != null && !rewardMonitorInfo.materialRenderType.equals("")) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.tkRenderType);
        }
        if (rewardMonitorInfo.callbackType != null && !rewardMonitorInfo.callbackType.equals("")) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.callbackType);
        }
        // Flags go out only when true, since a treats false and absent alike.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.rewardTaskType);
        }
        // A fraud-verify type or code of 0 is not written, so a reader cannot tell 0 from a
        // missing result.
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.fraudVerifyCode);
        }
        // interceptReason is the last field written; after it the object holds only the fields
        // that differed from their defaults.
        if (rewardMonitorInfo.interceptReason != null && !rewardMonitorInfo.interceptReason.equals("")) {
            JsonUtils.putValue(rewardMonitorInfoJson, StringHelper.getString(""), rewardMonitorInfo.interceptReason);
        }
        // Returns the passed-in object or the new one, so the caller can keep using its own
        // reference.
        return rewardMonitorInfoJson;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is not a RewardMonitorInfo, since no
        // type check precedes it.
        a((RewardMonitorInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        // Same cast for the write direction; a null json passes through to the creation branch.
        return b((RewardMonitorInfo) model, json);
    }
}
