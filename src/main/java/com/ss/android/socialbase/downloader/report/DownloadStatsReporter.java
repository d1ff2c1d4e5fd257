/*
 * Builds JSON payloads that describe download tasks, failures, chunk layouts and transfer speed,
 * then hands them to a report callback or to the dispatcher's event reporter. reportTask is the
 * entry point for status changes. It decides whether a status is worth reporting, notifies the
 * task listener, and then calls sendReport and reportFailedTask, which both start from the common
 * payload made by buildReportJson. reportDownloadError and the reportSpeed methods instead read a
 * per-download report level from SettingsManager and send only at levels 2 and 3. Every method is
 * static and no fields exist, so calls share no state. Most entry points catch Throwable and log
 * it, so a reporting failure does not escape into the caller.
 */
package com.ss.android.socialbase.downloader.report;

import app.download.core.StringHelper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.LogUtils;
import com.ss.android.socialbase.downloader.constants.ErrorCodes;
import com.ss.android.socialbase.downloader.downloader.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DetailedException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.TaskHolder;
import com.ss.android.socialbase.downloader.network.ChunkedResponse;
import com.ss.android.socialbase.downloader.network.ErrorInfo;
import com.ss.android.socialbase.downloader.network.HttpErrorInfo;
import com.ss.android.socialbase.downloader.network.Response;
import com.ss.android.socialbase.downloader.remote.ReportCallback;
import com.ss.android.socialbase.downloader.remote.StatusCodeCallback;
import com.ss.android.socialbase.downloader.remote.TaskListener;
import com.ss.android.socialbase.downloader.scheduler.ChunkInfo;
import com.ss.android.socialbase.downloader.settings.SettingsManager;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;


public class DownloadStatsReporter {
    // Last two digits of a numeric id, or empty if the value is not numeric.
    public static String getTailDigits(String value) {
        try {
            // For "123456" this gives 123456 % 100 = 56, so "56". For "1205" the remainder 5 is
            // printed without padding, so "5". A null, non-numeric or out-of-range value makes
            // Long.valueOf or isDigitsOnly throw, and the catch below turns that into "".
            return TextUtils.isDigitsOnly(value) ? String.valueOf(Long.valueOf(value).longValue() % 100) : "";
        } catch (Exception e) {
            LogUtils.d(e);
            return "";
        }
    }

    /**
     * Builds the shared payload. A null downloadInfo leaves out every task field, and a null
     * exception writes code 0 and an empty message. Only JSONException is caught here, so the
     * object filled so far is still returned. Any other exception propagates, and each caller
     * shown wraps this call in a Throwable catch.
     */
    public static JSONObject buildReportJson(String eventTag, DownloadInfo downloadInfo, BaseException baseException, int status) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            // The config may be absent. In that case the device and app fields keep their defaults
            // of "" and 0 and are still written.
            DownloadConfig downloadConfig = TaskDispatcher.getDownloadConfig();
            String deviceId = "";
            String errorDetail = "";
            String deviceIdTail = "";
            String appId = "";
            int versionCode = 0;
            if (downloadConfig != null) {
                deviceId = downloadConfig.getDeviceId();
                deviceIdTail = getTailDigits(deviceId);
                appId = downloadConfig.getAppId();
                versionCode = downloadConfig.getVersionCode();
            }
            // Only a DetailedException carries extra detail; for any other exception the detail
            // field stays an empty string.
            if (baseException != null && (baseException instanceof DetailedException)) {
                errorDetail = ((DetailedException) baseException).getErrorDetail();
            }
            json.put(StringHelper.getString(""), eventTag);
            json.put(StringHelper.getString(""), appId);
            json.put(StringHelper.getString(""), deviceId);
            json.put(StringHelper.getString(""), deviceIdTail);
            json.put(StringHelper.getString(""), versionCode);
            json.put(StringHelper.getString(""), status);
            if (downloadInfo != null) {
                // Adds a per-download setting value next to the task fields, looked up through the
                // same download id.
                json.put(StringHelper.getString(""), SettingsManager.obtain(downloadInfo.getDownloadId()).getValue(StringHelper.getString("")));
                json.put(StringHelper.getString(""), downloadInfo.getDownloadId());
                json.put(StringHelper.getString(""), downloadInfo.getFileName());
                json.put(StringHelper.getString(""), downloadInfo.getUrl());
                json.put(StringHelper.getString(""), downloadInfo.getSaveDir());
                json.put(StringHelper.getString(""), downloadInfo.getTotalCostMillis());
                json.put(StringHelper.getString(""), downloadInfo.getDownloadedBytes());
                json.put(StringHelper.getString(""), downloadInfo.getTotalBytes());
                json.put(StringHelper.getString(""), downloadInfo.getExtraInfo());
                // Booleans are written as 1 or 0 so every flag in the payload is numeric.
                json.put(StringHelper.getString(""), downloadInfo.isChunked() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.isDirectLink() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.isPendingReset() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.getRedirectUrl() == null ? "" : downloadInfo.getRedirectUrl());
                json.put(StringHelper.getString(""), downloadInfo.getSegmentCount());
                json.put(StringHelper.getString(""), downloadInfo.isCompleted() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.getThreadCount());
                json.put(StringHelper.getString(""), downloadInfo.getRemainingChances());
                json.put(StringHelper.getString(""), downloadInfo.isSubTask() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.isForceRedownload() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.isSupportResume() ? 1 : 0);
                // Enums are reported by ordinal, so reordering the constants of these enum types
                // changes the reported numbers.
                json.put(StringHelper.getString(""), downloadInfo.getDownloadStatus().ordinal());
                json.put(StringHelper.getString(""), downloadInfo.isUrlSwitched() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.getInterceptType().ordinal());
                json.put(StringHelper.getString(""), downloadInfo.getDownloadMode().ordinal());
                json.put(StringHelper.getString(""), downloadInfo.isDeleteTempFile() ? 1 : 0);
                json.put(StringHelper.getString(""), downloadInfo.getSavePath() != null ? downloadInfo.getSavePath() : "");
                json.put(StringHelper.getString(""), downloadInfo.getConfigJson() != null ? downloadInfo.getConfigJson() : "");
                json.put(StringHelper.getString(""), downloadInfo.isPartial() ? 1 : 0);
                // Without a URL list the count is 0 and the index below is -1, so a consumer can
                // tell "no list" apart from "first entry".
                json.put(StringHelper.getString(""), downloadInfo.getUrlList() != null ? downloadInfo.getUrlList().size() : 0);
                json.put(StringHelper.getString(""), downloadInfo.getUrlList() != null ? downloadInfo.getUrlIndex() : -1);
                json.put(StringHelper.getString(""), downloadInfo.getFallbackUrls() != null ? downloadInfo.getFallbackUrls().toString() : "");
                json.put(StringHelper.getString(""), TextUtils.isEmpty(downloadInfo.getUuid()) ? "" : downloadInfo.getUuid());
                // URL splitting has its own try so a parse failure drops only the host and path
                // fields and keeps the rest of the payload.
                try {
                    String url = downloadInfo.getUrl();
                    String host;
                    String path;
                    String lastPathSegment;
                    if (!TextUtils.isEmpty(url)) {
                        Uri parse = Uri.parse(url);
                        host = parse.getHost();
                        path = parse.getPath();
                        lastPathSegment = parse.getLastPathSegment();
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                            try {
                                path = path.substring(0, path.length() - lastPathSegment.length());
                            } catch (Throwable th) {
                                LogUtils.d(th);
                            }
                        }
                    } else {
                        lastPathSegment = "";
                        host = "";
                        path = "";
                    }
                    json.put(StringHelper.getString(""), host);
                    json.put(StringHelper.getString(""), path);
                    json.put(StringHelper.getString(""), lastPathSegment);
                } catch (Throwable th) {
                    LogUtils.d(th);
                }
            }
            // The error fields are written even when downloadInfo is null.
            json.put(StringHelper.getString(""), baseException != null ? baseException.getErrorCode() : 0);
            json.put(StringHelper.getString(""), baseException != null ? baseException.getErrorMessage() : "");
            json.put(StringHelper.getString(""), errorDetail);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return json;
    }

    /**
     * Maps the statuses -5, -4, -3, -2, 0, 2 and 6 to fixed names and writes an empty name for any
     * other status. downloadInfo is read only for -3, which also records the speed. A
     * JSONException is thrown on to the caller.
     */
    public static void putErrorType(int status, JSONObject json, DownloadInfo downloadInfo) throws JSONException {
        String statusName;
        if (status != -5) {
            if (status == -4) {
                statusName = StringHelper.getString("");
            } else if (status != -3) {
                if (status != -2) {
                    if (status != 0) {
                        if (status != 2) {
                            if (status != 6) {
                                statusName = "";
                            } else {
                                statusName = StringHelper.getString("");
                            }
                        } else {
                            statusName = StringHelper.getString("");
                        }
                    } else {
                        statusName = StringHelper.getString("");
                    }
                } else {
                    statusName = StringHelper.getString("");
                }
            } else {
                statusName = StringHelper.getString("");
                double speedMbps = downloadInfo.getSpeedMbps();
                // A negative speed is treated as unavailable and left out; zero is still written.
                if (speedMbps >= 0.0d) {
                    json.put(StringHelper.getString(""), speedMbps);
                }
            }
        } else {
            statusName = StringHelper.getString("");
        }
        json.put(StringHelper.getString(""), statusName);
    }

    /**
     * A null callback makes this a no-op. An empty event tag is replaced with a default, and a
     * null payload with an empty object, so the callback always receives a non-null object.
     * Exceptions, including ones thrown by the callback, are dropped silently.
     */
    public static void sendReport(ReportCallback reportCallback, DownloadInfo downloadInfo, BaseException baseException, int status) {
        if (reportCallback == null) {
            return;
        }
        try {
            String eventTag = reportCallback.getEventTag();
            if (TextUtils.isEmpty(eventTag)) {
                eventTag = StringHelper.getString("");
            }
            JSONObject reportJson = buildReportJson(eventTag, downloadInfo, baseException, status);
            if (reportJson == null) {
                reportJson = new JSONObject();
            }
            reportCallback.report(reportJson);
        } catch (Throwable ignored) {
        }
    }

    public static void reportFailedTask(InterceptType interceptType, DownloadInfo downloadInfo, BaseException baseException, int status) {
        // All three gates must pass. downloadInfo is dereferenced here, outside the try, so it
        // must be non-null; reportTask guarantees this before calling.
        if (interceptType == null || !downloadInfo.isMonitorEnabled() || TextUtils.isEmpty(downloadInfo.getMonitorTag())) {
            return;
        }
        try {
            JSONObject reportJson = buildReportJson(downloadInfo.getMonitorTag(), downloadInfo, baseException, status);
            if (reportJson == null) {
                reportJson = new JSONObject();
            }
            // Status -1 records the exception's error code, so baseException must be non-null in
            // that case. A null one throws here, and the catch below logs it. Every other status
            // goes through putErrorType.
            if (status == -1) {
                reportJson.put(StringHelper.getString(""), baseException.getErrorCode());
            } else {
                putErrorType(status, reportJson, downloadInfo);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    /**
     * Serializes the chunk list together with the downloaded and total byte counts. The event is
     * sent only when the dispatcher has an event reporter; any failure is logged.
     */
    public static void reportChunks(DownloadInfo downloadInfo, List<ChunkInfo> list) {
        try {
            String eventName = StringHelper.getString("");
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), ChunkInfo.toJsonArray(list));
            json.put(StringHelper.getString(""), downloadInfo.getDownloadedBytes());
            json.put(StringHelper.getString(""), downloadInfo.getTotalBytes());
            EventReporter eventReporter = TaskDispatcher.getEventReporter();
            if (eventReporter != null) {
                eventReporter.sendEvent(downloadInfo.getDownloadId(), eventName, json);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    /**
     * Does nothing without a holder or its DownloadInfo. The report decision is made before any
     * listener or callback runs.
     */
    public static void reportTask(TaskHolder taskHolder, BaseException baseException, int status) {
        if (taskHolder == null) {
            return;
        }
        try {
            DownloadInfo downloadInfo = taskHolder.getDownloadInfo();
            if (downloadInfo == null) {
                return;
            }
            ReportCallback reportCallback = taskHolder.getReportCallback();
            // Three sources are checked in order, and the first match wins: the built-in monitored
            // statuses, the task's own code list, and then the codes of a StatusCodeCallback. Any
            // other callback type adds no codes.
            boolean shouldReport = ErrorCodes.isMonitorStatus(status);
            if (!shouldReport) {
                shouldReport = containsCode(downloadInfo.getMonitorStatusCodes(), status);
                if (!shouldReport && reportCallback != null && (reportCallback instanceof StatusCodeCallback)) {
                    shouldReport = containsCode(((StatusCodeCallback) reportCallback).getStatusCodes(), status);
                }
            }
            if (shouldReport) {
                try {
                    // The listener runs in its own try so a listener failure does not stop the two
                    // reports that follow.
                    TaskListener taskListener = taskHolder.getTaskListener();
                    if (taskListener != null) {
                        taskListener.onMonitorEvent(downloadInfo, baseException, status);
                    }
                } catch (Throwable th) {
                    LogUtils.d(th);
                }
                sendReport(reportCallback, downloadInfo, baseException, status);
                // The dispatcher's monitor listener is the interceptType gate, so when it is null
                // reportFailedTask returns at once.
                reportFailedTask(TaskDispatcher.getMonitorListener(), downloadInfo, baseException, status);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    /**
     * Reports a failed request only when the download's report level setting, default 0, is
     * positive and the URL is non-empty.
     */
    public static void reportDownloadError(@Nullable ErrorInfo errorInfo, String url, String extraInfo, long costTime, String extraMessage, int extraCode, IOException ioException, DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        SettingsManager settingsManager = SettingsManager.obtain(downloadInfo.getDownloadId());
        int reportLevel = settingsManager.optInt(StringHelper.getString(""), 0);
        if (reportLevel <= 0 || TextUtils.isEmpty(url)) {
            return;
        }
        // Stays -1 when there is no errorInfo or reading its code fails; -1 falls outside 200..399
        // and so counts as a failure below.
        int responseCode = -1;
        String errorMessage = null;
        String requestDetail;
        if (errorInfo != null) {
            try {
                responseCode = errorInfo.getResponseCode();
            } catch (Throwable th) {
                LogUtils.d(th);
            }
            // A failure while reading the request detail aborts the whole report, whereas a
            // failure reading the response code only leaves it at -1.
            try {
                if (errorInfo instanceof HttpErrorInfo) {
                    requestDetail = ((HttpErrorInfo) errorInfo).getRequestDetail();
                } else {
                    requestDetail = null;
                }
            } catch (Throwable th) {
                LogUtils.d(th);
                return;
            }
        } else {
            requestDetail = null;
        }
        String errorDetail = "";
        try {
            // Codes outside 200..399 take the failure path. Codes in that range skip the retry
            // check and the exception decoding entirely.
            if (responseCode < 200 || responseCode >= 400) {
                // While retries remain, the report is skipped when the stored HTTP status is also
                // outside the success range. For example, 503 with two chances left and a stored
                // 503 returns here, but with zero chances left it is reported.
                if (downloadInfo.getRemainingChances() != 0) {
                    int httpStatusCode = downloadInfo.getHttpStatusCode();
                    if (httpStatusCode < 200 || httpStatusCode >= 400) {
                        return;
                    }
                }
                // Offline, the code becomes 1049. Online, parseException is expected to throw a
                // BaseException whose code, message and detail replace the current values; if it
                // returns normally the code is left unchanged.
                if (ioException != null) {
                    if (!DownloadUtils.isNetworkConnected(TaskDispatcher.getAppContext())) {
                        responseCode = 1049;
                    } else {
                        try {
                            DownloadUtils.parseException(ioException, "");
                        } catch (BaseException e) {
                            responseCode = e.getErrorCode();
                            errorMessage = e.getErrorMessage();
                            if (e instanceof DetailedException) {
                                errorDetail = ((DetailedException) e).getErrorDetail();
                            }
                        }
                    }
                }
            }
            // Uri.parse throws on a null URL, but the empty check at the top already returned for
            // that case.
            Uri parse = Uri.parse(url);
            String host = parse.getHost();
            String path = parse.getPath();
            String lastPathSegment = parse.getLastPathSegment();
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                try {
                    path = path.substring(0, path.length() - lastPathSegment.length());
                } catch (Throwable ignored) {
                }
            }
            JSONObject json = new JSONObject();
            try {
                json.put(StringHelper.getString(""), settingsManager.getValue(StringHelper.getString("")));
                json.put(StringHelper.getString(""), host);
                // putOpt skips null values, so a missing extraInfo or request detail leaves its
                // key out instead of writing null.
                json.putOpt(StringHelper.getString(""), extraInfo);
                json.putOpt(StringHelper.getString(""), requestDetail);
                json.put(StringHelper.getString(""), path);
                json.put(StringHelper.getString(""), lastPathSegment);
                json.put(StringHelper.getString(""), extraCode);
                json.put(StringHelper.getString(""), extraMessage);
                json.put(StringHelper.getString(""), responseCode);
                json.put(StringHelper.getString(""), errorDetail);
                if (errorMessage != null) {
                    // The message is cut to a length taken from settings, 500 by default, and it
                    // is written only when an exception supplied one.
                    json.put(StringHelper.getString(""), DownloadUtils.truncate(errorMessage, settingsManager.optInt(StringHelper.getString(""), 500)));
                }
                json.put(StringHelper.getString(""), costTime);
                json.put(StringHelper.getString(""), downloadInfo.getReportExtra());
                json.put(StringHelper.getString(""), downloadInfo.getReportSubExtra());
            } catch (JSONException e) {
                LogUtils.d(e);
            }
            if (reportLevel == 1 || reportLevel == 3) {
                TaskDispatcher.getMonitorListener();
            }
            // Only levels 2 and 3 reach sendEvent; the outer catch logs any failure from the
            // lookup or the send.
            if (reportLevel == 2 || reportLevel == 3) {
                TaskDispatcher.getEventReporter().sendEvent(downloadInfo.getDownloadId(), StringHelper.getString(""), json);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    /**
     * Takes its report level from settings and passes no extraInfo or extraDetail, so putOpt
     * leaves those keys out of the payload.
     */
    public static void reportSpeedWithFlags(SettingsManager settingsManager, DownloadInfo downloadInfo, String url, Response response, boolean completed, boolean cancelled, BaseException baseException, long bytes, long costNanos, boolean hasStageTimes, long firstStageTime, long secondStageTime, long thirdStageTime, JSONObject extraJson) {
        reportSpeedInternal(StringHelper.getString(""), settingsManager.getInt(StringHelper.getString("")), settingsManager, downloadInfo, url, null, null, response, completed, cancelled, baseException, bytes, costNanos, hasStageTimes, firstStageTime, secondStageTime, thirdStageTime, null);
    }

    /**
     * Never flags cancellation and disables stage times by passing false with -1 values.
     */
    public static void reportSpeed(SettingsManager settingsManager, DownloadInfo downloadInfo, String url, String extraInfo, String extraDetail, boolean completed, Response response, BaseException baseException, long bytes, long costNanos) {
        reportSpeedInternal(StringHelper.getString(""), settingsManager.getInt(StringHelper.getString("")), settingsManager, downloadInfo, url, extraInfo, extraDetail, response, completed, false, baseException, bytes, costNanos, false, -1L, -1L, -1L, null);
    }

    public static void reportSpeedInternal(String eventName, int reportLevel, SettingsManager settingsManager, DownloadInfo downloadInfo, String url, String extraInfo, String extraDetail, Response response, boolean completed, boolean cancelled, BaseException baseException, long bytes, long costNanos, boolean hasStageTimes, long firstStageTime, long secondStageTime, long thirdStageTime, JSONObject extraJson) {
        // A zero or negative cost, or a non-positive level, skips the report, so the nanosecond
        // divisor used later is always positive.
        if (reportLevel <= 0 || costNanos <= 0) {
            return;
        }
        try {
            Uri parse = Uri.parse(url);
            String host = parse.getHost();
            String path = parse.getPath();
            String lastPathSegment = parse.getLastPathSegment();
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                try {
                    path = path.substring(0, path.length() - lastPathSegment.length());
                } catch (Throwable ignored) {
                }
            }
            String errorMessage;
            int resultCode;
            // The result code follows a fixed priority: completed gives 1, cancelled gives 2, and
            // an exception gives 1049 when offline or its own code otherwise. With none of these
            // the code is 0, and only the exception case carries a message.
            if (completed) {
                errorMessage = null;
                resultCode = 1;
            } else if (cancelled) {
                errorMessage = null;
                resultCode = 2;
            } else if (baseException != null) {
                resultCode = !DownloadUtils.isNetworkConnected(TaskDispatcher.getAppContext()) ? 1049 : baseException.getErrorCode();
                errorMessage = baseException.getErrorMessage();
            } else {
                errorMessage = null;
                resultCode = 0;
            }
            JSONObject json = new JSONObject();
            String responseDetail = "";
            int headerMatched = -1;
            int responseType;
            if (response != null) {
                // The response type is 0 for a ChunkedResponse, 1 for any other response and -1
                // when there is none.
                responseType = response instanceof ChunkedResponse ? 0 : 1;
                String headerValue = response.getHeader(StringHelper.getString(""));
                if (!TextUtils.isEmpty(headerValue)) {
                    // Compares the header in lower case: 1 if it contains the configured text, 0
                    // if not, and -1 if the header is absent or empty.
                    headerMatched = headerValue.toLowerCase().contains(StringHelper.getString("")) ? 1 : 0;
                }
                settingsManager.optInt(StringHelper.getString(""), 1);
                if (response instanceof HttpErrorInfo) {
                    responseDetail = ((HttpErrorInfo) response).getResponseDetail();
                }
            } else {
                headerMatched = -1;
                responseType = -1;
            }
            // Converts the byte count to MiB and the cost to seconds. For example, 10485760 bytes
            // in 2000000000 ns gives 10.0 MiB, 2.0 s and a speed of 5.0 MiB/s below.
            double megabytes = bytes / 1048576.0d;
            double nanos = costNanos;
            double seconds = nanos / TimeUnit.SECONDS.toNanos(1L);
            json.put(StringHelper.getString(""), settingsManager.getValue(StringHelper.getString("")));
            json.put(StringHelper.getString(""), host);
            json.putOpt(StringHelper.getString(""), extraInfo);
            json.putOpt(StringHelper.getString(""), extraDetail);
            json.put(StringHelper.getString(""), path);
            json.put(StringHelper.getString(""), lastPathSegment);
            json.put(StringHelper.getString(""), responseType);
            json.put(StringHelper.getString(""), headerMatched);
            json.put(StringHelper.getString(""), resultCode);
            json.put(StringHelper.getString(""), responseDetail);
            if (errorMessage != null) {
                json.put(StringHelper.getString(""), DownloadUtils.truncate(errorMessage, settingsManager.optInt(StringHelper.getString(""), 500)));
            }
            json.put(StringHelper.getString(""), seconds);
            json.put(StringHelper.getString(""), megabytes);
            // Guards the speed division even though a positive costNanos already yields positive
            // seconds.
            if (seconds > 0.0d) {
                json.put(StringHelper.getString(""), megabytes / seconds);
            }
            // Each stage time is written as a fraction of the total cost, so the stages must use
            // nanoseconds too. For example, 500000000 of 2000000000 ns gives 0.25.
            if (hasStageTimes) {
                json.put(StringHelper.getString(""), firstStageTime / nanos);
                json.put(StringHelper.getString(""), secondStageTime / nanos);
                json.put(StringHelper.getString(""), thirdStageTime / nanos);
            }
            json.put(StringHelper.getString(""), downloadInfo.getReportExtra());
            json.put(StringHelper.getString(""), downloadInfo.getReportSubExtra());
            if (reportLevel == 1 || reportLevel == 3) {
                TaskDispatcher.getMonitorListener();
            }
            // As in reportDownloadError, only levels 2 and 3 send, under the caller-chosen event
            // name.
            if (reportLevel == 2 || reportLevel == 3) {
                TaskDispatcher.getEventReporter().sendEvent(downloadInfo.getDownloadId(), eventName, json);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    /**
     * A null or empty array never matches. Otherwise a linear scan returns true on the first equal
     * entry, so duplicates are harmless.
     */
    public static boolean containsCode(int[] codes, int code) {
        if (codes == null || codes.length <= 0) {
            return false;
        }
        for (int index = 0; index < codes.length; index++) {
            if (code == codes[index]) {
                return true;
            }
        }
        return false;
    }
}
