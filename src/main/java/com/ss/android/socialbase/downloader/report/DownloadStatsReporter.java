package com.ss.android.socialbase.downloader.report;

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

import protection.strings.codec.StringDecoder;

public class DownloadStatsReporter {
    // Last two digits of a numeric id, or empty if the value is not numeric.
    public static String getTailDigits(String value) {
        try {
            return TextUtils.isDigitsOnly(value) ? String.valueOf(Long.valueOf(value).longValue() % 100) : "";
        } catch (Exception e) {
            LogUtils.d(e);
            return "";
        }
    }

    public static JSONObject buildReportJson(String eventTag, DownloadInfo downloadInfo, BaseException baseException, int status) {
        JSONObject json = null;
        try {
            json = new JSONObject();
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
            if (baseException != null && (baseException instanceof DetailedException)) {
                errorDetail = ((DetailedException) baseException).getErrorDetail();
            }
            json.put(StringDecoder.decode(""), eventTag);
            json.put(StringDecoder.decode(""), appId);
            json.put(StringDecoder.decode(""), deviceId);
            json.put(StringDecoder.decode(""), deviceIdTail);
            json.put(StringDecoder.decode(""), versionCode);
            json.put(StringDecoder.decode(""), status);
            if (downloadInfo != null) {
                json.put(StringDecoder.decode(""), SettingsManager.obtain(downloadInfo.getDownloadId()).getValue(StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), downloadInfo.getDownloadId());
                json.put(StringDecoder.decode(""), downloadInfo.getFileName());
                json.put(StringDecoder.decode(""), downloadInfo.getUrl());
                json.put(StringDecoder.decode(""), downloadInfo.getSaveDir());
                json.put(StringDecoder.decode(""), downloadInfo.getTotalCostMillis());
                json.put(StringDecoder.decode(""), downloadInfo.getDownloadedBytes());
                json.put(StringDecoder.decode(""), downloadInfo.getTotalBytes());
                json.put(StringDecoder.decode(""), downloadInfo.getExtraInfo());
                json.put(StringDecoder.decode(""), downloadInfo.isChunked() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isDirectLink() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isPendingReset() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getRedirectUrl() == null ? "" : downloadInfo.getRedirectUrl());
                json.put(StringDecoder.decode(""), downloadInfo.getSegmentCount());
                json.put(StringDecoder.decode(""), downloadInfo.isCompleted() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getThreadCount());
                json.put(StringDecoder.decode(""), downloadInfo.getRemainingChances());
                json.put(StringDecoder.decode(""), downloadInfo.isSubTask() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isForceRedownload() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isSupportResume() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getDownloadStatus().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.isUrlSwitched() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getInterceptType().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.getDownloadMode().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.isDeleteTempFile() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getSavePath() != null ? downloadInfo.getSavePath() : "");
                json.put(StringDecoder.decode(""), downloadInfo.getConfigJson() != null ? downloadInfo.getConfigJson() : "");
                json.put(StringDecoder.decode(""), downloadInfo.isPartial() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getUrlList() != null ? downloadInfo.getUrlList().size() : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getUrlList() != null ? downloadInfo.getUrlIndex() : -1);
                json.put(StringDecoder.decode(""), downloadInfo.getFallbackUrls() != null ? downloadInfo.getFallbackUrls().toString() : "");
                json.put(StringDecoder.decode(""), TextUtils.isEmpty(downloadInfo.getUuid()) ? "" : downloadInfo.getUuid());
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
                    json.put(StringDecoder.decode(""), host);
                    json.put(StringDecoder.decode(""), path);
                    json.put(StringDecoder.decode(""), lastPathSegment);
                } catch (Throwable th) {
                    LogUtils.d(th);
                }
            }
            json.put(StringDecoder.decode(""), baseException != null ? baseException.getErrorCode() : 0);
            json.put(StringDecoder.decode(""), baseException != null ? baseException.getErrorMessage() : "");
            json.put(StringDecoder.decode(""), errorDetail);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return json;
    }

    public static void putErrorType(int status, JSONObject json, DownloadInfo downloadInfo) throws JSONException {
        String statusName;
        if (status != -5) {
            if (status == -4) {
                statusName = StringDecoder.decode("");
            } else if (status != -3) {
                if (status != -2) {
                    if (status != 0) {
                        if (status != 2) {
                            if (status != 6) {
                                statusName = "";
                            } else {
                                statusName = StringDecoder.decode("");
                            }
                        } else {
                            statusName = StringDecoder.decode("");
                        }
                    } else {
                        statusName = StringDecoder.decode("");
                    }
                } else {
                    statusName = StringDecoder.decode("");
                }
            } else {
                statusName = StringDecoder.decode("");
                double speedMbps = downloadInfo.getSpeedMbps();
                if (speedMbps >= 0.0d) {
                    json.put(StringDecoder.decode(""), speedMbps);
                }
            }
        } else {
            statusName = StringDecoder.decode("");
        }
        json.put(StringDecoder.decode(""), statusName);
    }

    public static void sendReport(ReportCallback reportCallback, DownloadInfo downloadInfo, BaseException baseException, int status) {
        if (reportCallback == null) {
            return;
        }
        try {
            String eventTag = reportCallback.getEventTag();
            if (TextUtils.isEmpty(eventTag)) {
                eventTag = StringDecoder.decode("");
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
        if (interceptType == null || !downloadInfo.isMonitorEnabled() || TextUtils.isEmpty(downloadInfo.getMonitorTag())) {
            return;
        }
        try {
            JSONObject reportJson = buildReportJson(downloadInfo.getMonitorTag(), downloadInfo, baseException, status);
            if (reportJson == null) {
                reportJson = new JSONObject();
            }
            if (status == -1) {
                reportJson.put(StringDecoder.decode(""), baseException.getErrorCode());
            } else {
                putErrorType(status, reportJson, downloadInfo);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    public static void reportChunks(DownloadInfo downloadInfo, List<ChunkInfo> list) {
        try {
            String eventName = StringDecoder.decode("");
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), ChunkInfo.toJsonArray(list));
            json.put(StringDecoder.decode(""), downloadInfo.getDownloadedBytes());
            json.put(StringDecoder.decode(""), downloadInfo.getTotalBytes());
            EventReporter eventReporter = TaskDispatcher.getEventReporter();
            if (eventReporter != null) {
                eventReporter.sendEvent(downloadInfo.getDownloadId(), eventName, json);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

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
            boolean shouldReport = ErrorCodes.isMonitorStatus(status);
            if (!shouldReport) {
                shouldReport = containsCode(downloadInfo.getMonitorStatusCodes(), status);
                if (!shouldReport && reportCallback != null && (reportCallback instanceof StatusCodeCallback)) {
                    shouldReport = containsCode(((StatusCodeCallback) reportCallback).getStatusCodes(), status);
                }
            }
            if (shouldReport) {
                try {
                    TaskListener taskListener = taskHolder.getTaskListener();
                    if (taskListener != null) {
                        taskListener.onMonitorEvent(downloadInfo, baseException, status);
                    }
                } catch (Throwable th) {
                    LogUtils.d(th);
                }
                sendReport(reportCallback, downloadInfo, baseException, status);
                reportFailedTask(TaskDispatcher.getMonitorListener(), downloadInfo, baseException, status);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    public static void reportDownloadError(@Nullable ErrorInfo errorInfo, String url, String extraInfo, long costTime, String extraMessage, int extraCode, IOException ioException, DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        SettingsManager settingsManager = SettingsManager.obtain(downloadInfo.getDownloadId());
        int reportLevel = settingsManager.optInt(StringDecoder.decode(""), 0);
        if (reportLevel <= 0 || TextUtils.isEmpty(url)) {
            return;
        }
        int responseCode = -1;
        String errorMessage = null;
        String requestDetail;
        if (errorInfo != null) {
            try {
                responseCode = errorInfo.getResponseCode();
            } catch (Throwable th) {
                LogUtils.d(th);
            }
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
            if (responseCode < 200 || responseCode >= 400) {
                if (downloadInfo.getRemainingChances() != 0) {
                    int httpStatusCode = downloadInfo.getHttpStatusCode();
                    if (httpStatusCode < 200 || httpStatusCode >= 400) {
                        return;
                    }
                }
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
                json.put(StringDecoder.decode(""), settingsManager.getValue(StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), host);
                json.putOpt(StringDecoder.decode(""), extraInfo);
                json.putOpt(StringDecoder.decode(""), requestDetail);
                json.put(StringDecoder.decode(""), path);
                json.put(StringDecoder.decode(""), lastPathSegment);
                json.put(StringDecoder.decode(""), extraCode);
                json.put(StringDecoder.decode(""), extraMessage);
                json.put(StringDecoder.decode(""), responseCode);
                json.put(StringDecoder.decode(""), errorDetail);
                if (errorMessage != null) {
                    json.put(StringDecoder.decode(""), DownloadUtils.truncate(errorMessage, settingsManager.optInt(StringDecoder.decode(""), 500)));
                }
                json.put(StringDecoder.decode(""), costTime);
                json.put(StringDecoder.decode(""), downloadInfo.getReportExtra());
                json.put(StringDecoder.decode(""), downloadInfo.getReportSubExtra());
            } catch (JSONException e) {
                LogUtils.d(e);
            }
            if (reportLevel == 1 || reportLevel == 3) {
                TaskDispatcher.getMonitorListener();
            }
            if (reportLevel == 2 || reportLevel == 3) {
                TaskDispatcher.getEventReporter().sendEvent(downloadInfo.getDownloadId(), StringDecoder.decode(""), json);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

    public static void reportSpeedWithFlags(SettingsManager settingsManager, DownloadInfo downloadInfo, String url, Response response, boolean completed, boolean cancelled, BaseException baseException, long bytes, long costNanos, boolean hasStageTimes, long firstStageTime, long secondStageTime, long thirdStageTime, JSONObject extraJson) {
        reportSpeedInternal(StringDecoder.decode(""), settingsManager.getInt(StringDecoder.decode("")), settingsManager, downloadInfo, url, null, null, response, completed, cancelled, baseException, bytes, costNanos, hasStageTimes, firstStageTime, secondStageTime, thirdStageTime, null);
    }

    public static void reportSpeed(SettingsManager settingsManager, DownloadInfo downloadInfo, String url, String extraInfo, String extraDetail, boolean completed, Response response, BaseException baseException, long bytes, long costNanos) {
        reportSpeedInternal(StringDecoder.decode(""), settingsManager.getInt(StringDecoder.decode("")), settingsManager, downloadInfo, url, extraInfo, extraDetail, response, completed, false, baseException, bytes, costNanos, false, -1L, -1L, -1L, null);
    }

    public static void reportSpeedInternal(String eventName, int reportLevel, SettingsManager settingsManager, DownloadInfo downloadInfo, String url, String extraInfo, String extraDetail, Response response, boolean completed, boolean cancelled, BaseException baseException, long bytes, long costNanos, boolean hasStageTimes, long firstStageTime, long secondStageTime, long thirdStageTime, JSONObject extraJson) {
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
                responseType = response instanceof ChunkedResponse ? 0 : 1;
                String headerValue = response.getHeader(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(headerValue)) {
                    headerMatched = headerValue.toLowerCase().contains(StringDecoder.decode("")) ? 1 : 0;
                }
                settingsManager.optInt(StringDecoder.decode(""), 1);
                if (response instanceof HttpErrorInfo) {
                    responseDetail = ((HttpErrorInfo) response).getResponseDetail();
                }
            } else {
                headerMatched = -1;
                responseType = -1;
            }
            double megabytes = bytes / 1048576.0d;
            double nanos = costNanos;
            double seconds = nanos / TimeUnit.SECONDS.toNanos(1L);
            json.put(StringDecoder.decode(""), settingsManager.getValue(StringDecoder.decode("")));
            json.put(StringDecoder.decode(""), host);
            json.putOpt(StringDecoder.decode(""), extraInfo);
            json.putOpt(StringDecoder.decode(""), extraDetail);
            json.put(StringDecoder.decode(""), path);
            json.put(StringDecoder.decode(""), lastPathSegment);
            json.put(StringDecoder.decode(""), responseType);
            json.put(StringDecoder.decode(""), headerMatched);
            json.put(StringDecoder.decode(""), resultCode);
            json.put(StringDecoder.decode(""), responseDetail);
            if (errorMessage != null) {
                json.put(StringDecoder.decode(""), DownloadUtils.truncate(errorMessage, settingsManager.optInt(StringDecoder.decode(""), 500)));
            }
            json.put(StringDecoder.decode(""), seconds);
            json.put(StringDecoder.decode(""), megabytes);
            if (seconds > 0.0d) {
                json.put(StringDecoder.decode(""), megabytes / seconds);
            }
            if (hasStageTimes) {
                json.put(StringDecoder.decode(""), firstStageTime / nanos);
                json.put(StringDecoder.decode(""), secondStageTime / nanos);
                json.put(StringDecoder.decode(""), thirdStageTime / nanos);
            }
            json.put(StringDecoder.decode(""), downloadInfo.getReportExtra());
            json.put(StringDecoder.decode(""), downloadInfo.getReportSubExtra());
            if (reportLevel == 1 || reportLevel == 3) {
                TaskDispatcher.getMonitorListener();
            }
            if (reportLevel == 2 || reportLevel == 3) {
                TaskDispatcher.getEventReporter().sendEvent(downloadInfo.getDownloadId(), eventName, json);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }
    }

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
