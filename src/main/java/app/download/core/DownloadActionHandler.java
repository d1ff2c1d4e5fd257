/*
 * Turns the ActionResult type codes returned by AppJumper open attempts into reported events,
 * cached download records and follow-up work. The entry points for a finished download or an
 * installed app dispatch a start event and try a deep link. When the result type is 2 they retry
 * by package name. They then route type 3 to handleInstallEvent, 4 to sendEventLog and 1 to
 * handleOpenEvent, each of which adds keys to the caller's JSON extra before dispatching through
 * DownloadEventReporter. Bits of AppConfig settings decide whether follow-up work is deferred
 * through DownloadIdleCallback. All methods are static and share no fields.
 */
package app.download.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 下载事件处理
 *
 */
public class DownloadActionHandler {

    /**
     * Only types 5 and 6 act: 5 hands over to showNotification with the fallback message, and 6
     * reports the raw result message and request priority; any other type returns without
     * reporting.
     */
    public static void handleStatus(ActionResult result, DownloadRequest2 request, boolean isPromptDownload) {
        // firstNonEmpty substitutes a default text when result.message is empty, so the
        // notification path gets that text instead of an empty one.
        String message = AdUtils.firstNonEmpty(result.message,StringHelper.getString(""));
        JSONObject extra = new JSONObject();
        JsonUtils.putSafely(extra,StringHelper.getString(""),StringHelper.getString(""));
        switch (result.getType()) {
            case 5:
                showNotification(message, extra, request, isPromptDownload);
                return;
            case 6:
                // Case 6 writes result.message itself rather than the fallback, so an empty
                // message reaches the event unchanged.
                JsonUtils.putSafely(extra,StringHelper.getString(""),result.message);
                JsonUtils.putSafely(extra,StringHelper.getString(""),request.getPriority());
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,request);
                return;
            default:
                return;
        }
    }

    /**
     * The start event is dispatched before any open attempt, so it is reported even when every
     * attempt fails.
     */
    public static void handleDownloadFinished(@NonNull final DownloadInfo info) {
        final String openUrl = info.openUrl;
        final JSONObject extra = new JSONObject();
        AdUtils.putAdParam(extra, info);
        JsonUtils.putSafely(extra,StringHelper.getString(""),StringHelper.getString(""));
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,info);

        ActionResult result = AppJumper.openFromDeepLink(openUrl, info);
        if (result.getType() == 2) {
            // The deep-link outcome goes through reportSuccessLog only when a URL was given, so an
            // empty openUrl adds no such event before the package fallback.
            if (!TextUtils.isEmpty(openUrl)) {
                reportSuccessLog(StringHelper.getString(""), result, extra, info);
            }
            // The package attempt's result replaces the deep-link one. For example, deep link
            // gives 2, then openTarget gives 1, so the switch calls handleOpenEvent.
            result = AppJumper.openTarget(AppConfig.getContext(), info.packageName, info);
        }
        switch (result.getType()) {
            case 3:
                handleInstallEvent(StringHelper.getString(""), extra, info);
                return;
            case 4:
                sendEventLog(StringHelper.getString(""), result, extra, info);
                return;
            case 1:
                handleOpenEvent(StringHelper.getString(""), extra, info);
                return;
            default:
                // Other types, including a second 2 from the package attempt, are only logged.
                DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                return;
        }
    }

    /**
     * Writes the caller's label, the result message and the model priority into the given extra
     * and dispatches it; the caller's JSON object is changed in place.
     */
    public static void sendEventLog(String str, @NonNull ActionResult result, @NonNull JSONObject extra, @NonNull AdInfo2 model) {
        JsonUtils.putSafely(extra,StringHelper.getString(""),str);
        JsonUtils.putSafely(extra,StringHelper.getString(""),result.message);
        JsonUtils.putSafely(extra,StringHelper.getString(""),model.getPriority());
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,model);
    }

    /**
     * Reports the message, optionally defers an open retry until idle, then marks the package's
     * cached record and hands it to DownloadTaskManager3; exceptions are caught and logged rather
     * than thrown.
     */
    public static void showNotification(String message, @Nullable JSONObject extra, final DownloadRequest2 request, boolean isPromptDownload) {
        JSONObject json = extra;
        try {
            // A null extra is replaced so the keys below can still be added; a non-null one is
            // filled in place.
            if (json == null) {
                json = new JSONObject();
            }
            final JSONObject extra2 = json;
            JsonUtils.putSafely(extra2,StringHelper.getString(""),message);
            JsonUtils.putSafely(extra2,StringHelper.getString(""),request.getPriority());
            // handleStatus re-enters this method from the idle callback with false, so the prompt
            // event is not dispatched a second time.
            if (isPromptDownload) {
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra2,request);
            }
            final String resultMessage = message;
            // Bit 4 of a setting chooses whether the idle callback is queued; for example a value
            // of 6 (binary 110) queues it, while 3 (binary 011) does not.
            if ((AppConfig.getSettings().optInt(StringHelper.getString("")) & 4) != 0) {
                DownloadIdleCallback.InstanceHolder.INSTANCE.queueCallback(new IdleCheckCallback() {
                    @Override
                    public void onResult(boolean maybeTargetActivity) {
                        // When the idle check is false and the message differs from a fixed text,
                        // an open is retried with a URI built from a prefix plus the package name,
                        // and its result goes back through handleStatus.
                        if (!maybeTargetActivity && !StringHelper.getString("").equals(resultMessage)) {
                            ActionResult openUri = AppJumper.openUri(AppConfig.getContext(), Uri.parse(new StringBuilder(StringHelper.getString("")).append(request.model.getPackageName()).toString()));
                            DownloadActionHandler.handleStatus(openUri, request,false);
                        }
                        // The event label depends on maybeTargetActivity; extra2 is the same
                        // object filled above, including the message and priority.
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(maybeTargetActivity ? StringHelper.getString(""):StringHelper.getString(""), extra2, request);
                        if (maybeTargetActivity) {
                            AppConfig.getAppLinkHandler();
                            AppConfig.getContext();
                        }
                    }
                });
            } else {
                AppConfig.getEventHandler();
                AppConfig.getContext();
            }
            // The cached record is looked up by package name; without one, a new DownloadInfo is
            // built from the request's model, report config and controller with a last argument of
            // 0.
            DownloadInfo downloadInfo = DownloadCache.SingletonHolder.instance.findRecordByTag(request.model.getPackageName());
            if (downloadInfo != null) {
                String logText = StringHelper.getString("");
                StringHelper.getString("");
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(logText)) {
                    String.format(StringHelper.getString(""), "", logText);
                }
            } else {
                String logText2 = StringHelper.getString("");
                StringHelper.getString("");
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(logText2)) {
                    String.format(StringHelper.getString(""), "", logText2);
                }
                downloadInfo = new DownloadInfo(request.model, request.reportConfig, request.controller, 0);
            }
            // Either record gets status 2, openState 4 and openMode 2 before putRecord, and
            // setContentLength receives the current time in milliseconds.
            downloadInfo.status = 2;
            downloadInfo.setContentLength(System.currentTimeMillis());
            downloadInfo.openState = 4;
            downloadInfo.openMode = 2;
            DownloadCache.SingletonHolder.instance.putRecord(downloadInfo);
            String logText3 = StringHelper.getString("");
            StringHelper.getString("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(logText3)) {
                String.format(StringHelper.getString(""), "", logText3);
            }
            // processDownload runs only after the updated record is in the cache.
            DownloadTaskManager3.getInstance().processDownload(request, downloadInfo);
        } catch (Exception e) {
            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
        }
    }

    /**
     * The labelled event is dispatched on every call; only four specific labels go on to the
     * follow-up, deferred 5000 ms through postCallback when bit 1 of a setting is set, or run at
     * once otherwise.
     */
    public static void handleInstallEvent(final String str, @NonNull final JSONObject extra, @NonNull final AdInfo2 model) {
        JsonUtils.putSafely(extra,StringHelper.getString(""),str);
        JsonUtils.putSafely(extra,StringHelper.getString(""),model.getPriority());
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,model);
        if (str.equals(StringHelper.getString("")) || str.equals(StringHelper.getString("")) || str.equals(StringHelper.getString("")) || str.equals(StringHelper.getString(""))) {
            if ((AppConfig.getSettings().optInt(StringHelper.getString("")) & 1) != 0) {
                // A flag is added before posting, and the callback reads this same extra object
                // when it fires, so changes the caller makes in the meantime also appear.
                JsonUtils.putSafely(extra,StringHelper.getString(""),1);
                DownloadIdleCallback.InstanceHolder.INSTANCE.postCallback(new IdleCheckCallback() {
                    @Override
                    public void onResult(boolean maybeTargetActivity) {
                        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, maybeTargetActivity ? StringHelper.getString(""):StringHelper.getString(""), extra, model);
                        if (maybeTargetActivity) {
                            AppConfig.getAppLinkHandler();
                            AppConfig.getContext();
                            model.getTemplate();
                            model.getVideoInfo();
                            model.getDownloadInfo();
                        }
                    }
                }, 5000);
                // Returning here skips the immediate branch, so only one of the two follow-ups
                // runs.
                return;
            }
            AppConfig.getEventHandler();
            AppConfig.getContext();
            model.getTemplate();
            model.getVideoInfo();
            model.getDownloadInfo();
        }
    }

    /**
     * Writes the same three keys as sendEventLog into the given extra before dispatch; callers use
     * it when the deep-link attempt returned type 2.
     */
    public static void reportSuccessLog(String str, @NonNull ActionResult result, @NonNull JSONObject extra, @NonNull AdInfo2 model) {
        JsonUtils.putSafely(extra,StringHelper.getString(""),str);
        JsonUtils.putSafely(extra,StringHelper.getString(""),result.message);
        JsonUtils.putSafely(extra,StringHelper.getString(""),model.getPriority());
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,model);
    }

    /**
     * Same flow as handleInstallEvent with its own labels: dispatch, then for four labels either a
     * 5000 ms idle callback when setting bit 1 is set, or immediate handling.
     */
    public static void handleOpenEvent(final String str, @NonNull final JSONObject extra, @NonNull final AdInfo2 model) {
        JsonUtils.putSafely(extra,StringHelper.getString(""),str);
        JsonUtils.putSafely(extra,StringHelper.getString(""),model.getPriority());
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,model);
        if (str.equals(StringHelper.getString("")) || str.equals(StringHelper.getString("")) || str.equals(StringHelper.getString("")) || str.equals(StringHelper.getString(""))) {
            if ((AppConfig.getSettings().optInt(StringHelper.getString("")) & 1) != 0) {
                JsonUtils.putSafely(extra,StringHelper.getString(""),1);
                DownloadIdleCallback.InstanceHolder.INSTANCE.postCallback(new IdleCheckCallback() {
                    @Override
                    public void onResult(boolean maybeTargetActivity) {
                        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, maybeTargetActivity ? StringHelper.getString(""):StringHelper.getString(""), extra, model);
                        if (maybeTargetActivity) {
                            AppConfig.getAppLinkHandler();
                            AppConfig.getContext();
                            model.getTemplate();
                            model.getVideoInfo();
                            model.getDownloadInfo();
                        }
                    }
                }, 5000);
                return;
            }
            AppConfig.getEventHandler();
            AppConfig.getContext();
            model.getTemplate();
            model.getVideoInfo();
            model.getDownloadInfo();
        }
    }

    /**
     * Like handleDownloadFinished, but takes the URL from the model's chunk info and returns true
     * only when the install or open handler ran; type 4 and other types return false.
     */
    public static boolean processFinishedTask(@NonNull DownloadRequest2 request) {
        boolean isPromptOpenSuccess = false;
        ChunkStrategy chunkStrategy = request.model.getChunkInfo();
        // A missing ChunkStrategy gives a null URL, so the deep link gets null, no
        // reportSuccessLog is sent, and the package fallback runs if the result is 2.
        String targetUrl = chunkStrategy == null ? null : chunkStrategy.targetUrl;
        JSONObject extra = new JSONObject();
        AdUtils.putAdParam(extra, request);
        JsonUtils.putSafely(extra,StringHelper.getString(""),StringHelper.getString(""));
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,request);

        ActionResult result = AppJumper.openFromDeepLink(targetUrl, request);
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(targetUrl)) {
                reportSuccessLog(StringHelper.getString(""), result, extra, request);
            }
            result = AppJumper.openTarget(AppConfig.getContext(), request.model.getPackageName(), request);
        }


        long id = request.id;
        // With no cached record for the request id and a setting equal to 1, a DownloadConfig
        // model gets priority 4, event 0 is recorded, and the event 2 recording below is
        // suppressed.
        DownloadInfo info = DownloadCache.SingletonHolder.instance.downloadRecords.get(id);
        if ((info == null) && AppConfig.getSettings().optInt(StringHelper.getString("")) == 1) {
            DownloadModel model = request.model;
            if (model instanceof DownloadConfig) {
                ((DownloadConfig) model).priority=4;
            }
            DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(request.id,0);
            isPromptOpenSuccess = true;
        }

        boolean handled = false;
        switch (result.getType()) {
            case 3:
                handleInstallEvent(StringHelper.getString(""), extra, request);
                handled = true;
                break;
            case 4:
                sendEventLog(StringHelper.getString(""), result, extra, request);
                break;
            case 1:
                handleOpenEvent(StringHelper.getString(""), extra, request);
                handled = true;
                break;
            default:
                DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        }

        // Since && binds tighter than ||, the condition is handled, not suppressed, and either
        // (enabled and not yet shown for this id and extra) or forced. For example handled true,
        // suppressed false, enabled false, forced true records event 2.
        if (handled && !isPromptOpenSuccess
                && (ShowHelper.getInstance().isEnabled() && !ShowHelper.getInstance().isShown(request.id, request.model.getExtraJson())
                || ShowHelper.getInstance().isForced())) {

            DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(request.id,2);
        }

        return handled;
    }

    /**
     * Opens by strategy and returns true only for types 5 and 7, recording the caller's status for
     * the request id; for example status 3 with type 7 records 3 and returns true.
     */
    public static boolean handleWithStatus(@NonNull DownloadRequest2 request, int status) {
        JSONObject extra = new JSONObject();
        int priority = request.getPriority();
        // This extra is passed to showNotification on type 5, which adds its keys to the same
        // object.
        JsonUtils.putSafely(extra,StringHelper.getString(""),priority);
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,request);

        ActionResult result = AppJumper.openByStrategy(AppConfig.getContext(), request, request.model.getPackageName());
        String message = AdUtils.firstNonEmpty(result.message,StringHelper.getString(""));
        switch (result.getType()) {
            case 5:
                showNotification(message, extra, request, true);
                break;
            case 7:
                break;
            // Type 6 reports the message and priority but returns false without recording the
            // status.
            case 6:
                JsonUtils.putSafely(extra,StringHelper.getString(""),result.message);
                JsonUtils.putSafely(extra,StringHelper.getString(""),request.getPriority());
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,request);
                return false;
            default:
                return false;
        }

        DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(request.id, status);
        return true;
    }

    /**
     * Returns false at once unless linkMode is 1 or 2 and at least one of info.openUrl and url is
     * non-empty; url takes part only in this emptiness check.
     */
    public static boolean tryOpenApp(String url, @NonNull DownloadInfo info) {
        int linkMode = info.linkMode;
        if (linkMode != 2 && linkMode != 1) {
            return false;
        }
        if (TextUtils.isEmpty(info.openUrl) && TextUtils.isEmpty(url)) {
            return false;
        }
        com.ss.android.socialbase.downloader.notification.hc.d().an(info.downloadId);
        JSONObject extra = new JSONObject();
        AdUtils.putAdParam(extra, info);
        JsonUtils.putSafely(extra,StringHelper.getString(""),StringHelper.getString(""));
        // This start event is dispatched with a null extra, while the extra filled above goes to
        // the handlers in the switch.
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),null,info);
        String openUrl = info.openUrl;
        String packageName = info.packageName;
        ActionResult result = AppJumper.openFromDeepLink(openUrl, info);
        // The package fallback runs only when OpenAppChecker allows it and the deep link returned
        // 2; otherwise a 2 reaches the switch, is reported via reportSuccessLog and gives false.
        if (OpenAppChecker.shouldOpenByPackage(info) && result.getType() == 2) {
            result = AppJumper.openTarget(AppConfig.getContext(), packageName, info);
        }
        // True only for types 1 and 3.
        switch (result.getType()) {
            case 1:
                handleOpenEvent(StringHelper.getString(""), extra, info);
                return true;
            case 2:
                reportSuccessLog(StringHelper.getString(""), result, extra, info);
                return false;
            case 3:
                handleInstallEvent(StringHelper.getString(""), extra, info);
                return true;
            case 4:
                sendEventLog(StringHelper.getString(""), result, extra, info);
                return false;
            default:
                return false;
        }
    }

    public static void handleInstalled(DownloadInfo info) {
        if (info == null) {
            return;
        }
        // the deep link is only tried when the downloader setting is 1
        String url;
        if (com.ss.android.socialbase.downloader.uo.d.b().hc(StringHelper.getString("")) == 1) {
            url = info.openUrl;
        } else {
            url = null;
        }
        JSONObject extra = new JSONObject();
        AdUtils.putAdParam(extra, info);
        JsonUtils.putSafely(extra,StringHelper.getString(""),StringHelper.getString(""));
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null,StringHelper.getString(""),extra,info);

        ActionResult result = AppJumper.openFromDeepLink(url, info);
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(url)) {
                reportSuccessLog(StringHelper.getString(""), result, extra, info);
            }
            result = AppJumper.openTarget(AppConfig.getContext(), info.packageName, info);
        }
        switch (result.getType()) {
            case 3:
                handleInstallEvent(StringHelper.getString(""), extra, info);
                return;
            case 4:
                sendEventLog(StringHelper.getString(""), result, extra, info);
                return;
            case 1:
                handleOpenEvent(StringHelper.getString(""), extra, info);
                return;
            default:
                DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                return;
        }
    }

}
