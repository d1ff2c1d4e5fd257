/*
 * Tracks one play session per VideoKey and turns video player lifecycle callbacks into analytics
 * events sent through EventLogger. startSession stores a PlaySession in the shared sessions map,
 * with a random id, a start status and a monotonic start time. The report* methods later look that
 * session up and return silently if it is absent. Each then builds a common payload with
 * buildReportJson, merges extras into it, wraps it in a typed ReportEvent and sends it via
 * sendEventWithParams. Most work runs as tasks on ReportExecutor. Sessions leave the map when
 * reportPlayEnd or reportPlayAction run (after a 1000 ms delay), when reportPlayProgress or
 * reportPlayWithExtras run (at once), or when the weak key is collected.
 */
package com.bytedance.sdk.openadsdk.analytics.report;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bykv.vk.openvk.component.video.api.player.VideoKey;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.stats.AdEvent;
import com.bytedance.sdk.openadsdk.stats.ClickEvent;
import com.bytedance.sdk.openadsdk.stats.CountEvent;
import com.bytedance.sdk.openadsdk.stats.CustomEvent;
import com.bytedance.sdk.openadsdk.stats.DurationEvent;
import com.bytedance.sdk.openadsdk.stats.ErrorEvent;
import com.bytedance.sdk.openadsdk.stats.FlagEvent;
import com.bytedance.sdk.openadsdk.stats.LoadEvent;
import com.bytedance.sdk.openadsdk.stats.PlaySession;
import com.bytedance.sdk.openadsdk.stats.PlayStats;
import com.bytedance.sdk.openadsdk.stats.ProgressEvent;
import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.stats.ShowEvent;
import com.bytedance.sdk.openadsdk.stats.VideoEvent;
import com.bytedance.sdk.openadsdk.stats.VideoStats;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.video.PlayStatsHelper;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.device.VideoCacheManager;
import com.bytedance.sdk.openadsdk.zw.tt;
import com.bytedance.sdk.openadsdk.render.data.model.RenderMeta;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no instance state; every member is static and shares the one sessions map, so all callers
 * in the process see the same sessions.
 */
public class VideoReporter {

    /**
     * Entries are keyed weakly, so a session can disappear once nothing else holds its VideoKey,
     * even if no remove call runs; every lookup must therefore handle null. The synchronized
     * wrapper makes each single get, put or remove atomic across the executor threads and callers.
     * It does not lock across a get followed by a put.
     */
    public static final Map<VideoKey, PlaySession> sessions =
            Collections.synchronizedMap(new WeakHashMap<VideoKey, PlaySession>());

    /**
     * Returns the live map itself under a raw type, not a copy, so anything a caller puts or
     * removes changes what the report methods find.
     */
    public static Map getSessions() {
        return sessions;
    }

    /**
     * This and the next three wrappers each send their report with a fixed tag of their own and no
     * extra parameters. The generic bound only limits which extra payload type a caller may hand
     * in; the sending path is the same for all four.
     */
    public static void sendFinishEvent(ReportEvent<VideoStats> report) {
        sendEvent(report, StringHelper.getString(""));
    }

    public static void sendLoadEvent(ReportEvent<ShowEvent> report) {
        sendEvent(report, StringHelper.getString(""));
    }

    public static void sendBatchEvent(ReportEvent<LoadEvent> report) {
        sendEvent(report, StringHelper.getString(""));
    }

    public static void sendTotalEvent(ReportEvent<ClickEvent> report) {
        sendEvent(report, StringHelper.getString(""));
    }

    /**
     * Passes null extras, which sendEventWithParams replaces with a fresh empty JSONObject.
     */
    public static void sendEvent(ReportEvent report, String eventTag) {
        sendEventWithParams(report, eventTag, null);
    }

    /**
     * Drops a null report. It may rewrite the tag for certain ad types, records the final tag with
     * ReportMonitor, then hands the event to EventLogger with a callback that adds the report's
     * extra JSON.
     */
    public static void sendEventWithParams(final ReportEvent report, String clientTag, JSONObject extra) {
        if (report == null) {
            return;
        }
        // A caller's extra object is passed on as the params object itself, so fields it already
        // holds go out with the event.
        JSONObject psParams = extra != null ? extra : new JSONObject();
        // prefix the tag for these ad types unless all three required fields are present
        if (report.isTagged() && !TextUtils.isEmpty(report.getAdType()) && !hasRequiredFields(report)) {
            // The prefix is added only when the ad type equals one of three fixed strings.
            // String.valueOf turns a null tag into the text "null" before the prefix is joined to
            // it, so a null tag cannot throw here.
            String origin = report.getAdType();
            if (StringHelper.getString("").equals(origin) ||
                    StringHelper.getString("").equals(origin) ||
                    StringHelper.getString("").equals(origin)) {
                clientTag = StringHelper.getString("").concat(String.valueOf(clientTag));
            }
        }
        // Records the tag after any prefixing, so the monitor and the logger see the same name.
        ReportMonitor.record(clientTag, report.getAdModel());
        // The callback fills in the event JSON when EventLogger invokes it, not at this point.
        EventLogger.reportJsonEventWithCallback(report.getAdModel(), report.getAdType(), clientTag, psParams, new JsonCallback() {
            @Override
            public void call(JSONObject mJObj) throws JSONException {
                // The extra JSON is read at callback time. If an appender is set, it adds its
                // fields to this same object before it is serialized.
                JSONObject mData = report.getExtraJson();
                if (report.getJsonAppender() != null) {
                    report.getJsonAppender().append(mData);
                }
                // The extra payload is stored as a JSON string value rather than a nested object,
                // so the receiver sees serialized text under that key.
                mJObj.put(StringHelper.getString(""), mData.toString());
            }
        });
    }

    /**
     * Work runs on ReportExecutor. Null adModel, videoKey or config end the task without any event
     * and without a session, so later reports for that key also return early.
     */
    public static void startSession(final AdModel adModel, final VideoKey videoKey, final VideoConfig config,
                                    final boolean isVast) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (adModel == null || videoKey == null || config == null) {
                    return;
                }
                // Each call makes a new random id. A second start for the same key replaces the
                // stored session, resetting its id, start time and status.
                String playSessionId = UUID.randomUUID().toString();
                com.bykv.vk.openvk.component.video.api.d.hc sChecker = tt.d(adModel.getPlayerType());
                int playStartStatus;
                // The status is 1 when canReportPlay finds enough for playback and 2 otherwise.
                // buildReportJson writes it as a string because it is always positive.
                if (canReportPlay(adModel, videoKey, config)) {
                    playStartStatus = 1;
                } else {
                    playStartStatus = 2;
                }
                // elapsedRealtime is monotonic and ignores wall-clock changes. Later reports
                // subtract this value from the current one to get playStartDuration.
                long t = SystemClock.elapsedRealtime();
                PlaySession playSession = new PlaySession(t, playSessionId, playStartStatus, config, adModel);
                // The session is stored before the start event is built, so reports queued after
                // this task can already find it.
                sessions.put(videoKey, playSession);

                boolean isCompleted = false;
                long validBytes = sChecker.hc(config);

                FlagEvent flagEvent = new FlagEvent();
                // Only a positive value from hc is set as the flag event's start time. Zero or a
                // negative value leaves FlagEvent's own default.
                if (validBytes > 0) {
                    flagEvent.setStartTime(validBytes);
                }
                flagEvent.setEnabled(isVast);
                // Receives the same status and value that go into the event, so both stay
                // consistent.
                PlayStatsHelper.onPlayStart(playStartStatus, validBytes, adModel, config);
                // playStartDuration is 0 because the session starts at this moment.
                JSONObject report = buildReportJson(config, playSessionId, playStartStatus, config.getLoadStatus(),
                        adModel, 0);
                mergeExtras(report, config.getExtra(StringHelper.getString("")));
                String adType = AppEnvUtils.getAdStatusString(adModel);
                ReportEvent<FlagEvent> event = new ReportEvent<>(adModel, adType, report, flagEvent);
                // A load status of -1 marks the event as sampled; any other status leaves it
                // unsampled.
                if (config.getLoadStatus() == -1) {
                    isCompleted = true;
                }
                event.setSampled(isCompleted);
                dispatchEvent(event, StringHelper.getString(""));
            }
        });
    }

    /**
     * Reports a playback error for a known session. It sends only when the error code is positive,
     * a session with config and model exists, and the stay duration is positive.
     */
    public static void reportPlayLoad(final VideoKey videoKey, final PlaySession.PlayInfo playInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey == null || playInfo == null) {
                    return;
                }
                // Zero or negative codes mean there is no error to report; the task only logs and
                // stops.
                if (playInfo.getErrorCode() <= 0) {
                    LogUtils.d(StringHelper.getString(""),
                            StringHelper.getString(""));
                    return;
                }
                // A missing session means startSession never stored one, the session was already
                // removed, or its key was collected; nothing is sent in any of these cases.
                PlaySession session = sessions.get(videoKey);
                if (session == null) {
                    return;
                }
                VideoConfig videoConfig = session.getVideoConfig();
                AdModel model = session.getAdModel();
                if (videoConfig == null || model == null) {
                    return;
                }
                long stayDuration = playInfo.getStayDuration();
                if (stayDuration <= 0) { // 停留时长是0就不用上报了
                    return;
                }

                // The error event's start time is the current playback position and its end time
                // is the stay duration.
                ErrorEvent mExtra = new ErrorEvent();
                mExtra.setStartTime(playInfo.getCurrentPosition());
                mExtra.setEndTime(stayDuration);
                mExtra.setErrorCode(playInfo.getErrorCode());

                int playStartStatus = session.getPlayStartStatus();
                String sessionId = session.getSessionId();
                long mStartTime = session.getStartTime();
                long currentTimeMillis = SystemClock.elapsedRealtime();
                // This is time since startSession, e.g. a session started at elapsed 10000 ms and
                // reported at 12500 ms gives 2500.
                long playStartDuration = currentTimeMillis - mStartTime;
                JSONObject reportJson = buildReportJson(videoConfig, sessionId, playStartStatus,
                        videoConfig.getLoadStatus(), model, playStartDuration);
                mergeExtras(reportJson, videoConfig.getExtra(StringHelper.getString("")));
                String adType = AppEnvUtils.getAdStatusString(model);
                ReportEvent<ErrorEvent> event = new ReportEvent<>(model, adType, reportJson, mExtra);
                // Unlike startSession, the sampled flag comes from the caller's PlayInfo.
                event.setSampled(playInfo.isSampled());
                sendEvent(event, StringHelper.getString(""));
            }
        });
    }

    /**
     * Sends a duration event with played time and error count as parameters. It does not remove
     * the session, so later reports for the same key still work.
     */
    public static void reportPlayComplete(final VideoKey videoKey, final PlaySession.PlayInfo playInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey == null || playInfo == null) {
                    return;
                }
                PlaySession session = sessions.get(videoKey);
                if (session == null) {
                    return;
                }
                VideoConfig videoConfig = session.getVideoConfig();
                AdModel model = session.getAdModel();
                if (videoConfig == null || model == null) {
                    return;
                }

                long playedDuration = playInfo.getPlayedDuration();
                long stayDuration = playInfo.getStayDuration();

                // 播放进度为0或停留时长为0就不用上报了
                if (stayDuration <= 0 || playedDuration <= 0) {
                    return;
                }
                // Start time is the current position and end time is the stay duration, the same
                // layout as the error event.
                DurationEvent mExtra = new DurationEvent();
                mExtra.setStartTime(playInfo.getCurrentPosition());
                mExtra.setEndTime(stayDuration);

                int playStartStatus = session.getPlayStartStatus();
                String sessionId = session.getSessionId();
                long mStartTime = session.getStartTime();
                long currentTimeMillis = SystemClock.elapsedRealtime();
                long playStartDuration = currentTimeMillis - mStartTime;
                JSONObject reportJson = buildReportJson(videoConfig, sessionId, playStartStatus,
                        videoConfig.getLoadStatus(), model, playStartDuration);
                mergeExtras(reportJson, videoConfig.getExtra(StringHelper.getString("")));
                String adType = AppEnvUtils.getAdStatusString(model);
                ReportEvent<DurationEvent> event = new ReportEvent<>(model, adType, reportJson, mExtra);
                event.setSampled(playInfo.isSampled());
                // The played duration and error count travel as separate parameters beside the
                // event JSON. A JSONException from put is only logged, and the event is then not
                // sent.
                try {
                    JSONObject psParams = new JSONObject();
                    psParams.put(StringHelper.getString(""), playedDuration);
                    psParams.put(StringHelper.getString(""), playInfo.getErrorCount());
                    dispatchEventWithParams(event, StringHelper.getString(""), psParams);
                } catch (JSONException e) {
                    LogUtils.d(e);
                }
            }
        });
    }

    /**
     * Sends a progress event for a known session and may first submit a tracking request. It
     * leaves the session in the map.
     */
    public static void reportPlayStatus(final VideoKey videoKey, final PlaySession.PlayInfo playInfo) {

        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey == null || playInfo == null) {
                    return;
                }

                PlaySession session = sessions.get(videoKey);
                if (session == null) {
                    return;
                }
                VideoConfig videoConfig = session.getVideoConfig();
                AdModel model = session.getAdModel();
                if (videoConfig == null || model == null) {
                    return;
                }

                // Playable ads that AdExtra does not allow are skipped completely, including the
                // tracking request below.
                if (AdTypeChecker.isPlayable(model) && !AdExtra.isAllowed(model)) {
                    return;
                }

                // The tracking request goes out only for unsampled plays, and before the event is
                // built.
                if (!playInfo.isSampled()) {
                    dispatchTracking(model, videoConfig, playInfo);
                }
                ProgressEvent progressEvent = new ProgressEvent();
                // Both booleans are reported as 1 or 0.
                progressEvent.setProgress(playInfo.hasProgress() ? 1 : 0);
                progressEvent.setTotal(playInfo.hasTotal() ? 1 : 0);
                final com.bykv.vk.openvk.component.video.api.d.hc cacheChecker = tt.d(model.getPlayerType());
                long validBytes = cacheChecker.hc(videoConfig);
                progressEvent.setEndTime(validBytes);

                // The event's start time is the time since session start, the same value passed to
                // buildReportJson.
                long currentTimeMillis = SystemClock.elapsedRealtime();
                long playStartDuration = currentTimeMillis - session.getStartTime();
                progressEvent.setStartTime(playStartDuration);

                int playStartStatus = session.getPlayStartStatus();
                String sessionId = session.getSessionId();
                JSONObject reportJson = buildReportJson(videoConfig, sessionId, playStartStatus,
                        videoConfig.getLoadStatus(), model, playStartDuration);
                mergeExtras(reportJson, videoConfig.getExtra(StringHelper.getString("")));
                String adType = AppEnvUtils.getAdStatusString(model);
                ReportEvent<ProgressEvent> cusE =
                        new ReportEvent<>(model, adType, reportJson, progressEvent);
                cusE.setSampled(playInfo.isSampled());
                // resolveTag may replace the tag with another name for some ad models; see
                // mapEventName.
                sendEvent(cusE, resolveTag(model, StringHelper.getString("")));
            }
        });
    }

    /**
     * Unlike the other report methods, it sends even when played or stay duration is zero. It then
     * schedules removal of the session.
     */
    public static void reportPlayEnd(final VideoKey videoKey, final PlaySession.PlayInfo playInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey != null && playInfo != null) {
                    PlaySession session = sessions.get(videoKey);
                    if (session != null) {
                        VideoConfig videoConfig = session.getVideoConfig();
                        AdModel model = session.getAdModel();
                        if (videoConfig != null && model != null) {
                            long playedDuration = playInfo.getPlayedDuration();
                            long stayDuration = playInfo.getStayDuration();
                            // Duration holds the current position, end time the stay duration,
                            // position and start time come from PlayInfo, and pause time holds the
                            // value from hc.
                            VideoEvent extra = new VideoEvent();
                            extra.setDuration(playInfo.getCurrentPosition());
                            extra.setEndTime(stayDuration);
                            extra.setPosition(playInfo.getPosition());
                            extra.setStartTime(playInfo.getBeginTime());
                            com.bykv.vk.openvk.component.video.api.d.hc cacheChecker = tt.d(model.getPlayerType());
                            long validBytes = cacheChecker.hc(videoConfig);
                            extra.setPauseTime(validBytes);

                            extra.setWatchTime(playedDuration);
                            extra.setErrorCount(playInfo.getErrorCount());

                            int playStartStatus = session.getPlayStartStatus();
                            long currentTimeMillis = SystemClock.elapsedRealtime();
                            long playStartDuration = currentTimeMillis - session.getStartTime();
                            JSONObject object = buildReportJson(videoConfig, session.getSessionId(), playStartStatus,
                                    videoConfig.getLoadStatus(), model, playStartDuration);
                            mergeExtras(object, videoConfig.getExtra(StringHelper.getString("")));

                            String adType = AppEnvUtils.getAdStatusString(model);
                            ReportEvent<VideoEvent> event = new ReportEvent<>(model, adType,
                                    object, extra);
                            event.setSampled(playInfo.isSampled());
                            try {
                                JSONObject retryParams = new JSONObject();
                                retryParams.put(StringHelper.getString(""), playedDuration);
                                retryParams.put(StringHelper.getString(""), playInfo.getErrorCount());
                                dispatchEventWithParams(event, StringHelper.getString(""), retryParams);
                            } catch (JSONException e) {
                                LogUtils.d(e);
                            }
                            // Removal is deferred by 1000 ms. Tasks that look the key up within
                            // that window still find the session; later ones return early.
                            ReportExecutor.getInstance().executeDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sessions.remove(videoKey);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });
    }


    /**
     * Sends a custom event whose level is the caller's i value. It requires both stay and played
     * duration to be positive and keeps the session.
     */
    public static void reportPlayCount(final VideoKey videoKey, final PlaySession.PlayInfo playInfo, final int i) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey == null || playInfo == null) {
                    return;
                }

                PlaySession session = sessions.get(videoKey);
                if (session == null) {
                    return;
                }
                VideoConfig videoConfig = session.getVideoConfig();
                AdModel model = session.getAdModel();
                if (videoConfig == null || model == null) {
                    return;
                }

                long playedDuration = playInfo.getPlayedDuration();
                long stayDuration = playInfo.getStayDuration();

                // 播放进度或停留时长是0就不打点了
                if (stayDuration <= 0 || playedDuration <= 0) {
                    return;
                }
                // Position is the current position, end time the stay duration and start time the
                // mark time from PlayInfo.
                CustomEvent cusE = new CustomEvent();
                cusE.setPosition(playInfo.getCurrentPosition());
                cusE.setEndTime(stayDuration);
                cusE.setLevel(i);
                cusE.setStartTime(playInfo.getMarkTime());

                long currentTimeMillis = SystemClock.elapsedRealtime();
                long playStartDuration = currentTimeMillis - session.getStartTime();
                int playStartStatus = session.getPlayStartStatus();
                JSONObject alObj = buildReportJson(videoConfig, session.getSessionId(), playStartStatus,
                        videoConfig.getLoadStatus(), model, playStartDuration);
                mergeExtras(alObj, videoConfig.getExtra(StringHelper.getString("")));
                String adType = AppEnvUtils.getAdStatusString(model);
                ReportEvent<CustomEvent> event = new ReportEvent<>(model, adType, alObj, cusE);
                event.setSampled(playInfo.isSampled());

                // If put throws, the event is not sent and the exception is only logged.
                try {
                    JSONObject otherParams = new JSONObject();
                    otherParams.put(StringHelper.getString(""), playedDuration);
                    otherParams.put(StringHelper.getString(""), playInfo.getErrorCount());
                    dispatchEventWithParams(event, StringHelper.getString(""), otherParams);
                } catch (JSONException e) {
                    LogUtils.d(e);
                }
            }
        });
    }

    /**
     * First enqueues reportPlayLoad, which sends an error event only for a positive error code. It
     * then sends a count event and removes the session at once.
     */
    public static void reportPlayProgress(final VideoKey videoKey, final PlaySession.PlayInfo playInfo) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey != null && playInfo != null) {
                    // reportPlayLoad only schedules its own task here. Whether that task finds the
                    // session depends on when it runs relative to the removal at the end of this
                    // one.
                    reportPlayLoad(videoKey, playInfo);
                    PlaySession session = sessions.get(videoKey);
                    if (session == null) {
                        return;
                    }
                    VideoConfig videoConfig = session.getVideoConfig();
                    AdModel model = session.getAdModel();
                    if (videoConfig == null || model == null) {
                        return;
                    }
                    long playedDuration = playInfo.getPlayedDuration();
                    long stayDuration = playInfo.getStayDuration();
                    // 停留时长是0就不打点了
                    if (stayDuration <= 0) {
                        return;
                    }
                    CountEvent countEvent = new CountEvent();
                    // Here the end time holds the current position and the start time holds the
                    // stay duration, the reverse of the error and duration events.
                    countEvent.setEndTime(playInfo.getCurrentPosition());
                    countEvent.setStartTime(stayDuration);
                    countEvent.setCount(playInfo.getCount());
                    int playStartStatus = session.getPlayStartStatus();
                    long currentTimeMillis = SystemClock.elapsedRealtime();
                    long playStartDuration = currentTimeMillis - session.getStartTime();
                    JSONObject alObj = buildReportJson(videoConfig, session.getSessionId(), playStartStatus,
                            videoConfig.getLoadStatus(), model, playStartDuration);
                    mergeExtras(alObj, videoConfig.getExtra(StringHelper.getString("")));
                    String adType = AppEnvUtils.getAdStatusString(model);
                    ReportEvent<CountEvent> event = new ReportEvent<>(model, adType, alObj, countEvent);
                    event.setSampled(playInfo.isSampled());
                    try {
                        JSONObject psParams = new JSONObject();
                        psParams.put(StringHelper.getString(""), playedDuration);
                        int errorCount = playInfo.getErrorCount();
                        psParams.put(StringHelper.getString(""), errorCount);
                        // onPlayEnd runs only after both params are put; if a put throws, both
                        // onPlayEnd and the dispatch are skipped.
                        PlayStatsHelper.onPlayEnd(playedDuration, model, videoConfig);
                        dispatchEventWithParams(event,
                                resolveTag(model, StringHelper.getString("")), psParams);
                    } catch (JSONException e) {
                        LogUtils.d(e);
                    }
                    // The session is removed without delay, whether or not the event was sent,
                    // once a non-positive stay duration has not already returned.
                    sessions.remove(videoKey);
                }
            }
        });
    }

    /**
     * Sends an ad event carrying playUrl, index, click flag, size and items. Only a negative stay
     * duration stops it, so zero is reported. The session is removed 1000 ms later.
     */
    public static void reportPlayAction(final VideoKey videoKey, final PlaySession.PlayInfo playInfo, final String playUrl, final int index, final boolean isClick) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey != null && playInfo != null) {
                    PlaySession session = sessions.get(videoKey);
                    if (session == null) {
                        return;
                    }
                    VideoConfig videoConfig = session.getVideoConfig();
                    AdModel model = session.getAdModel();
                    if (videoConfig == null || model == null) {
                        return;
                    }
                    long playedDuration = playInfo.getPlayedDuration();
                    long stayDuration = playInfo.getStayDuration();
                    // 停留时长小于0就不打点了
                    if (stayDuration < 0) {
                        return;
                    }
                    AdEvent adEvent = new AdEvent();
                    adEvent.setStartTime(playInfo.getCurrentPosition());
                    adEvent.setEndTime(stayDuration);
                    adEvent.setWidth(playInfo.getWidth());
                    adEvent.setHeight(playInfo.getHeight());
                    adEvent.setIndex(index);
                    com.bykv.vk.openvk.component.video.api.d.hc cacheChecker = tt.d(model.getPlayerType());
                    long validBytes = cacheChecker.hc(videoConfig);
                    adEvent.setLoadTime(validBytes);
                    // The playUrl argument is stored as the event's ad id.
                    adEvent.setAdId(playUrl);

                    // Items are set only when PlayInfo has them, so a null array never overwrites
                    // the event's default.
                    JSONArray info = playInfo.getItems();
                    if (info != null) {
                        adEvent.setItems(info);
                    }
                    adEvent.setShowTime(playedDuration);
                    adEvent.setStatus(playInfo.getErrorCount());
                    adEvent.setClicked(isClick);

                    int playStartStatus = session.getPlayStartStatus();
                    long currentTimeMillis = SystemClock.elapsedRealtime();
                    long playStartDuration = currentTimeMillis - session.getStartTime();
                    JSONObject alObj = buildReportJson(videoConfig, session.getSessionId(), playStartStatus,
                            videoConfig.getLoadStatus(), model, playStartDuration);
                    mergeExtras(alObj, videoConfig.getExtra(StringHelper.getString("")));
                    String adType = AppEnvUtils.getAdStatusString(model);
                    ReportEvent<AdEvent> event = new ReportEvent<>(model, adType, alObj, adEvent);
                    event.setSampled(playInfo.isSampled());
                    try {
                        JSONObject psParams = new JSONObject();
                        psParams.put(StringHelper.getString(""), playedDuration);
                        psParams.put(StringHelper.getString(""), playInfo.getErrorCount());
                        dispatchEventWithParams(event, StringHelper.getString(""),
                                psParams);
                    } catch (JSONException e) {
                        LogUtils.d(e);
                    }
                    // Delayed removal, as in reportPlayEnd, lets tasks queued within 1000 ms still
                    // find the session.
                    ReportExecutor.getInstance().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sessions.remove(videoKey);
                        }
                    }, 1000);
                }
            }
        });
    }


    /**
     * Like reportPlayProgress, but it sends a PlayStats event and merges the caller's extras map
     * in place of the config's extra. It removes the session at once.
     */
    public static void reportPlayWithExtras(final VideoKey videoKey, final PlaySession.PlayInfo playInfo,
                                            final Map<String, Object> extras, final int i) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (videoKey != null && playInfo != null) {
                    PlaySession session = sessions.get(videoKey);
                    if (session == null) {
                        return;
                    }
                    VideoConfig videoConfig = session.getVideoConfig();
                    AdModel model = session.getAdModel();
                    if (videoConfig == null || model == null) {
                        return;
                    }
                    long playedDuration = playInfo.getPlayedDuration();
                    long stayDuration = playInfo.getStayDuration();
                    // 停留时长是0就不打点了
                    if (stayDuration <= 0) {
                        return;
                    }
                    // Current position goes into click count, count into error code, and the
                    // caller's i into type, in the layout this event expects.
                    PlayStats cExtra = new PlayStats();
                    cExtra.setClickCount(playInfo.getCurrentPosition());
                    cExtra.setDurationMs(stayDuration);
                    cExtra.setStartTime(playInfo.getStartTime());
                    cExtra.setErrorCode(playInfo.getCount());
                    cExtra.setType(i);

                    int playStartStatus = session.getPlayStartStatus();
                    long currentTimeMillis = SystemClock.elapsedRealtime();
                    long playStartDuration = currentTimeMillis - session.getStartTime();
                    JSONObject alObj = buildReportJson(videoConfig, session.getSessionId(), playStartStatus,
                            videoConfig.getLoadStatus(), model, playStartDuration);
                    // A null or non-Map extras value adds nothing to the payload.
                    mergeExtras(alObj, extras);
                    String adType = AppEnvUtils.getAdStatusString(model);
                    ReportEvent<PlayStats> event = new ReportEvent<>(model, adType, alObj, cExtra);
                    event.setSampled(playInfo.isSampled());
                    try {
                        JSONObject psParams = new JSONObject();
                        psParams.put(StringHelper.getString(""), playedDuration);
                        int errorCount = playInfo.getErrorCount();
                        psParams.put(StringHelper.getString(""), errorCount);
                        PlayStatsHelper.onPlayEnd(playedDuration, model, videoConfig);
                        dispatchEventWithParams(event,
                                resolveTag(model, StringHelper.getString("")), psParams);
                    } catch (JSONException e) {
                        LogUtils.d(e);
                    }
                    // Removal happens even if the event was not sent because a put threw.
                    sessions.remove(videoKey);
                }

            }
        });
    }

    /**
     * Copies each entry of a Map into rawObj, and a key already present is overwritten. A null
     * rawObj, a null extras value or any non-Map value adds nothing. A JSONException stops the
     * copy, and the entries put before it stay in rawObj.
     */
    public static void mergeExtras(JSONObject rawObj, Object extrasObj) {
        if (rawObj == null) {
            return;
        }
        Map extras = null;
        try {
            if (extrasObj instanceof Map) {
                extras = (Map) extrasObj;
            }
        } catch (Exception ignored) {
        }
        if (extras != null) {
            try {
                for (Object objKey : extras.entrySet()) {
                    Map.Entry<String, Object> entry = (Map.Entry<String, Object>) objKey;
                    rawObj.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                LogUtils.d(e);
            }
        }
    }

    /**
     * Returns the stored config for the key, or null when the key is null or has no session. It
     * locks on the class, while the map has its own lock.
     */
    public static synchronized VideoConfig getVideoInfo(VideoKey vKey) {
        if (vKey == null) {
            return null;
        }
        PlaySession session = sessions.get(vKey);
        if (session == null) {
            return null;
        }
        return session.getVideoConfig();
    }

    /**
     * Callers must pass non-null adModel and videoConfig. Player type 0 compares the value from hc
     * against a threshold, type 1 returns the checker's d result, and every other type returns
     * false.
     */
    public static boolean canReportPlay(AdModel adModel, VideoKey videoKey, VideoConfig videoConfig) {
        int type = adModel.getPlayerType();
        com.bykv.vk.openvk.component.video.api.d.hc cacheChecker = tt.d(type);
        if (type == 0) {
            long cacheBytes = cacheChecker.hc(videoConfig);
            boolean isCompleted = videoConfig.useFullSize();
            // Threshold example: start cache size 0, useFullSize false and max cache size 512000
            // give a threshold of 512000. With a start cache size of 300000 the threshold is
            // 300000 whatever the other two are.
            int realMaxSize = videoConfig.getMaxCacheSize();
            if (isCompleted) {
                realMaxSize = (int) videoConfig.getFileSize();
            }
            int defaultSize = videoConfig.getStartCacheSize();
            int startSize = defaultSize > 0 ? defaultSize : realMaxSize;
            return cacheBytes >= startSize;
        }

        if (type == 1) {
            return cacheChecker.d(videoConfig);
        }
        return false;
    }

    /**
     * Returns 0 for a null config or missing video info. It reads the alternate info when the
     * config is in alternate mode, the same choice buildReportJson makes.
     */
    public static long getVideoDuration(VideoConfig videoConfig) {
        long duration = 0;
        if (videoConfig == null) {
            return duration;
        }
        VideoInfo videoInfo;
        if (videoConfig.isAlternate()) {
            videoInfo = videoConfig.getAlternateVideoInfo();
        } else {
            videoInfo = videoConfig.getVideoInfo();
        }
        if (videoInfo != null) {
            // The duration is scaled by 1000 and truncated toward zero, e.g. 15.2505 becomes
            // 15250.
            duration = Double.valueOf(1000.0d * videoInfo.getDuration()).longValue();
        }
        return duration;
    }

    /**
     * This and the next two methods only forward, so behaviour lives in sendEvent,
     * sendEventWithParams and sendTrackingRequest.
     */
    public static void dispatchEvent(ReportEvent eventObj, String eventTag) {
        sendEvent(eventObj, eventTag);
    }

    public static void dispatchEventWithParams(ReportEvent eventObj, String eventTag, JSONObject psParams) {
        sendEventWithParams(eventObj, eventTag, psParams);
    }

    public static void dispatchTracking(AdModel model, VideoConfig videoCfg, PlaySession.PlayInfo playInfo) {
        sendTrackingRequest(model, videoCfg, playInfo);
    }

    /**
     * Builds the shared event payload. Session id, start status, the playable flag and report
     * extra are each added only when present or valid. Video fields appear only when a config and
     * its chosen VideoInfo exist, so playStartDuration and loadStatus are missing without them.
     */
    public static JSONObject buildReportJson(VideoConfig videoConfig, String sessionId, int playStartStatus,
                                             int loadStatus, AdModel model, long playStartDuration) {
        JSONObject realReport = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                realReport.put(StringHelper.getString(""), sessionId);
            }
            if (playStartStatus > 0) {
                realReport.put(StringHelper.getString(""),
                        String.valueOf(playStartStatus));
            }
            if (AdTypeChecker.isPlayable(model)) {
                realReport.put(StringHelper.getString(""), 1);
            }
            if (videoConfig != null) {
                VideoInfo videoInfo;
                // Alternate mode uses the alternate info and also writes a marker field, so events
                // show which source was measured.
                if (videoConfig.isAlternate()) {
                    videoInfo = videoConfig.getAlternateVideoInfo();
                    realReport.put(StringHelper.getString(""),
                            StringHelper.getString(""));
                } else {
                    videoInfo = videoConfig.getVideoInfo();
                }
                if (videoInfo != null) {
                    realReport.put(StringHelper.getString(""), videoInfo.getResolution());
                    realReport.put(StringHelper.getString(""), Long.valueOf(videoInfo.getTotalBytes()));
                    String videoUrl = videoInfo.getUrl();
                    realReport.put(StringHelper.getString(""), videoUrl);
                    boolean isExpired = AppEnvUtils.isExpired(videoUrl);
                    realReport.put(StringHelper.getString(""), isExpired);
                    double adScore = AppEnvUtils.getAdScore(model);
                    // Subtracts the ad score scaled by 1000 from wall-clock time and floors it,
                    // e.g. a score of 2.5 at time 100000 gives 97500.
                    double adTime = (System.currentTimeMillis() - adScore * 1000.0);
                    realReport.put(StringHelper.getString(""), Math.floor(adTime));
                    realReport.put(StringHelper.getString(""), playStartDuration);
                    realReport.put(StringHelper.getString(""), loadStatus);
                    realReport.put(StringHelper.getString(""), videoInfo.getSpeed());
                    // The ratio is written only when positive, so zero or negative ratios leave
                    // the key out.
                    if (videoInfo.getRatio() > 0) {
                        realReport.put(StringHelper.getString(""), videoInfo.getRatio());
                    }
                }
            }
            if (model != null) {
                realReport.put(StringHelper.getString(""), model.getReportExtra());
            }
        } catch (JSONException ignored) {
        }

        return realReport;
    }

    /**
     * Forwards to mapEventName, which returns the tag unchanged unless every condition there
     * holds.
     */
    public static String resolveTag(AdModel adModel, String clientTag) {
        return mapEventName(adModel, clientTag);
    }

    /**
     * Submits a task to AdStatsReporter. The request body is built when the reporter calls
     * buildRequest, so config and PlayInfo values are read then, not at submit time.
     */
    public static void sendTrackingRequest(final AdModel model, final VideoConfig videoCfg,
                                           final PlaySession.PlayInfo playInfo) {
        AdStatsReporter.getInstance().submit(new EventTask() {
            @Override
            public EventRequest buildRequest() throws JSONException {
                JSONObject extra = new JSONObject();
                // getDurationSeconds returns the same scaled value as getVideoDuration, not a
                // separate conversion.
                extra.put(StringHelper.getString(""), getDurationSeconds(videoCfg));
                extra.put(StringHelper.getString(""), playInfo.getStayDuration());
                extra.put(StringHelper.getString(""), VideoCacheManager.getCacheType());
                extra.put(StringHelper.getString(""), videoCfg.getCacheKey());
                // Path built from the config's cache directory and file name; videoCfg must be
                // non-null or building the request throws.
                extra.put(StringHelper.getString(""), getFullPath(videoCfg));
                extra.put(StringHelper.getString(""), videoCfg.getLoadStatus());
                return ReportParams.create()
                        .setType(StringHelper.getString(""))
                        .setScene(AppEnvUtils.getAdStatusCode(model))
                        .setDetail(extra.toString());
            }
        }, StringHelper.getString(""));
    }

    public static long getDurationSeconds(VideoConfig config) {
        return getVideoDuration(config);
    }

    public static String getFullPath(VideoConfig config) {
        return getFilePath(config);
    }

    /**
     * Joins cache directory and file name with File(parent, child). A relative directory resolves
     * against the process working directory in the absolute path.
     */
    public static String getFilePath(VideoConfig videoCfg) {
        File videoFile = new File(videoCfg.getCacheDir(), videoCfg.getFileName());
        return videoFile.getAbsolutePath();
    }

    /**
     * Falls back to one fixed default id when the key is null, no session exists, or the stored id
     * is empty, so callers never get null.
     */
    public static String getSessionId(VideoKey videoKey) {
        String defaultId = StringHelper.getString("");
        if (videoKey == null) {
            return defaultId;
        }
        PlaySession session = sessions.get(videoKey);
        if (session == null) {
            return defaultId;
        }
        String id = session.getSessionId();
        if (TextUtils.isEmpty(id)) {
            return defaultId;
        }
        return id;
    }

    /**
     * Returns the tag unchanged unless the model is non-null, passes the status three-or-four
     * check and has the JSON download flag. Only then may one of three known tags be replaced.
     */
    public static String mapEventName(AdModel adModel, String eventTag) {
        if (adModel == null) {
            return eventTag;
        }
        if (!AppEnvUtils.isStatusThreeOrFour(adModel)) {
            return eventTag;
        }

        if (!AppEnvUtils.hasJsonDownloadFlag(adModel)) {
            return eventTag;
        }

        // three known tags are replaced by their own alternative names
        if (eventTag.equals(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (eventTag.equals(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        if (eventTag.equals(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }
        return eventTag;
    }

    /**
     * True only when the model's render components parse as a JSON array and items contain all
     * three wanted names, compared without case. A name seen more than once changes nothing.
     */
    public static boolean hasRequiredFields(ReportEvent event) {
        if (event == null || !event.isTagged()) {
            return false;
        }
        AdModel mAdModel = event.getAdModel();
        if (mAdModel == null) {
            return false;
        }
        RenderMeta renderMeta = mAdModel.getRenderMeta();
        if (renderMeta == null) {
            return false;
        }
        // A null event, an untagged event, or a missing model, render meta or components string
        // all give false before any parsing.
        String mVal = renderMeta.getComponents();
        if (TextUtils.isEmpty(mVal)) {
            return false;
        }
        boolean hasTiming = false;
        boolean hasStock = false;
        boolean hasSeller = false;
        try {
            JSONArray array = new JSONArray(mVal);
            int arrayLen = array.length();
            for (int j = 0; j < arrayLen; j++) {
                // An item that is not a JSON object makes getJSONObject throw, which ends the scan
                // with false.
                JSONObject item = array.getJSONObject(j);
                String key = item.optString(StringHelper.getString(""));
                if (StringHelper.getString("").equalsIgnoreCase(key)) {
                    hasTiming = true;
                } else if (StringHelper.getString("").equalsIgnoreCase(key)) {
                    hasStock = true;
                } else if (StringHelper.getString("").equalsIgnoreCase(key)) {
                    hasSeller = true;
                }
            }
        } catch (JSONException e) {
            // The message is fetched and discarded; the method only returns false.
            e.getMessage();
            return false;
        }
        return hasTiming && hasStock && hasSeller;
    }

    // Members that callers use and this piece lacks: plain values.
    public static java.lang.String getPlayerInfo(com.bykv.vk.openvk.component.video.api.player.VideoKey p0) { return null; }
    // (end of added members)
}
