/*
 * Tracks a downloaded APK from download completion to install and reports each stage as a JSON
 * event through DownloadEventReporter. handleDownloadStart runs once per record when a download
 * finishes: it resolves the APK's package name, moves the record from downloadStatus 1 to 2,
 * persists it and sends the start report. scheduleCheck queues a DelayedCheckTask that later
 * reports whether the package is still not installed, and cancelPendingCheck stamps that task's
 * endTime so its report takes a different outcome. cancelTask handles a package name on a worker
 * thread, reporting the install once via reportInterrupt and notifying listeners. The hc() and b()
 * callbacks call scheduleRetry, which throttles a RetryTask that sweeps cached records in
 * retryPendingTasks and reports late installs or failures, deleting stale entries.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.uo.d;

/**
 * Process-wide reporter reached through getInstance; the constructor registers it as a callback in
 * two places, so it receives events as soon as the first instance exists.
 */
public class DownloadReporter implements Marker10, UnknownSourceGuard.TrackerCallback,
        com.ss.android.socialbase.downloader.c.mt, com.ss.android.socialbase.downloader.d.d.d_2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    public static volatile DownloadReporter instance;
    /**
     * The most recent task queued by scheduleCheck, or null after cancelPendingCheck has stamped
     * it.
     */
    public DelayedCheckTask pendingCheck;
    /**
     * Zero until the first scheduleRetry call; after that it holds the time of the last accepted
     * call and drives both the throttle and the delay choice.
     */
    public long lastScheduleTime;

    /**
     * Registers this object as UnknownSourceGuard.tracker and passes it to d.d().d(this);
     * getInstance makes sure only one is built through that path.
     */
    public DownloadReporter() {
        UnknownSourceGuard.tracker = this;
        com.ss.android.socialbase.downloader.d.d.d().d(this);
    }

    /**
     * Lazily builds the singleton; the second null check inside the lock stops two racing threads
     * from each building an instance.
     */
    public static DownloadReporter getInstance() {
        if (instance == null) {
            synchronized (DownloadReporter.class) {
                if (instance == null) {
                    instance = new DownloadReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Doesn't remove the task from the thread pool; it sets endTime so that, when the task runs,
     * reportIfReady sees endTime > startTime and reports 2003 or 2004 instead of 2000.
     */
    public synchronized void cancelPendingCheck() {
        if (pendingCheck != null) {
            pendingCheck.endTime = System.currentTimeMillis();
            pendingCheck = null;
        }
    }

    /**
     * Drops calls that come within 120000 ms of the last accepted one. The first accepted call
     * waits 8 s, later ones 2 s: first call at time T gives delay 8000; a call at T+60 s is
     * ignored; a call at T+3 min is scheduled after 2000 ms.
     */
    public void scheduleRetry(int type) {
        long now = System.currentTimeMillis();
        if (now - lastScheduleTime < 120000L) return;
        long delay = lastScheduleTime > 0L ? 2000L : 8000L;
        ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(new RetryTask(type), delay);
        // Updated only after scheduling, so an ignored call never pushes the throttle window
        // forward.
        lastScheduleTime = now;
    }

    /**
     * Replaces any pending check: the old task is stamped through cancelPendingCheck, the record
     * gets the start time and free space of the data partition, and a new DelayedCheckTask is
     * queued and remembered.
     */
    public void scheduleCheck(com.ss.android.socialbase.downloader.h.b info, DownloadInfo record, int type) {
        cancelPendingCheck();
        long now = System.currentTimeMillis();
        record.checkStartTime = now;
        // The -1 default passed here lets reportIfReady treat an unreadable free-space value as
        // enough space.
        record.freeSpaceAtCheck = PackageIntentHelper.getAvailableSpace(Environment.getDataDirectory(), -1L);
        long delayMs;
        // Any type other than 2000 waits a fixed 2 s. Type 2000 reads a configured delay (default
        // 120000 ms): a negative value skips the check, and smaller values are raised to 30 s, so
        // 10000 becomes 30000.
        if (type != 2000) {
            delayMs = 2000L;
        } else {
            long configDelay = d.d(info.h()).d(StringHelper.getString(""), 120000L);
            // Returns after the previous check was already stamped and the record's fields
            // changed, but before any task is queued or the record is saved.
            if (configDelay < 0L) return;
            delayMs = Math.max(configDelay, 30000L);
        }
        DelayedCheckTask task = new DelayedCheckTask(record.id, info.h(), now, type);
        ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(task, delayMs);
        // Kept so the next cancelPendingCheck or scheduleCheck can stamp this task's endTime.
        pendingCheck = task;
        // Persists the new checkStartTime and freeSpaceAtCheck, which reportIfReady and
        // buildReportJson read later.
        DownloadStateStore.SingletonHolder.instance.save(record);
    }

    /**
     * Parses the package name from the APK archive at the file built from info.mk() and info.gb().
     * If parsing yields nothing or the same name as info.us(), info.us() is returned. A different
     * name triggers an event carrying both names, and the parsed name wins.
     */
    public static String resolveApkPackage(@NonNull com.ss.android.socialbase.downloader.h.b info, @NonNull DownloadInfo record) {
        File file = new File(info.mk(), info.gb());
        String packageName = null;
        if (file.exists()) {
            try {
                PackageInfo pkgInfo = AppConfig.getContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), NotifyHelper.getIntentFlags());
                if (pkgInfo != null) {
                    packageName = pkgInfo.packageName;
                }
            } catch (Exception e) {
                mq.d(e);
            }
        }
        // Covers a missing file, an archive that didn't parse and an exception, since packageName
        // stays null in all three.
        if (TextUtils.isEmpty(packageName) || packageName.equals(info.us())) {
            return info.us();
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), packageName);
            json.put(StringHelper.getString(""), info.us());
        } catch (JSONException e) {
            mq.d(e);
        }
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(StringHelper.getString(""), StringHelper.getString(""), json, record);
        return packageName;
    }

    /**
     * Does nothing beyond logging when info is null, and stops unless bit value 2 is set in the
     * value read through d.d(info). Otherwise it queues an IdleCheckCallback whose result decides
     * whether a stored Intent is launched.
     */
    @Override
    public void d(@Nullable final com.ss.android.socialbase.downloader.h.b info, @Nullable String ms) {
        if (info == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        // A mask test, so for example a value of 3 or 2 passes and 1 or 4 stops here.
        if ((d.d(info).hc(StringHelper.getString("")) & 2) == 0) return;
        final JSONObject extra = (JSONObject) info.a().get(StringHelper.getString(""));
        DownloadIdleCallback.InstanceHolder.INSTANCE.queueCallback(new IdleCheckCallback() {
            @Override
            public void onResult(boolean maybeTargetActivity) {
                // On a false result a stored Intent is launched if present, and the extra JSON
                // gets 1; if none is stored it gets 2.
                if (!maybeTargetActivity) {
                    Intent intent = (Intent) info.a().get(StringHelper.getString(""));
                    if (intent != null) {
                        // Removed before launching, so a later callback for the same info finds no
                        // Intent and records 2 instead of launching again.
                        info.a().remove(StringHelper.getString(""));
                        NotifyHelper.launchIntent(AppConfig.getContext(), intent);
                        JsonUtils.putSafely(extra, StringHelper.getString(""), 1);
                    } else {
                        JsonUtils.putSafely(extra, StringHelper.getString(""), 2);
                    }
                }
                // The event is sent in both outcomes, but only when the cache still maps this info
                // to a record.
                DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(info);
                if (record != null) {
                    DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(maybeTargetActivity ? "" : ""), extra, record);
                } else {
                    DownloadLogger.Holder.INSTANCE.log(false, StringHelper.getString(""));
                }
                if (maybeTargetActivity) {
                    AppConfig.getInstallHandler();
                    AppConfig.getContext();
                }
            }
        });
    }

    /**
     * Synchronized, so two package names are handled one after the other. An empty name returns
     * before the main-thread check; any other call from the main thread throws.
     */
    @WorkerThread
    public synchronized void cancelTask(String packageName) {
        if (TextUtils.isEmpty(packageName)) return;
        if (PackageIntentHelper.isMainThread()) {
            throw new RuntimeException(StringHelper.getString(""));
        }
        DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTag(packageName);
        // With no matching record the package is only remembered in InstalledAppCache, and nothing
        // is reported.
        if (record == null) {
            InstalledAppCache.getInstance().addPackage(packageName);
            return;
        }
        DownloadTaskController controller = DownloadTaskManager2.getInstance().findTask(record.taskKey);
        if (controller != null) {
            // The task controller's own handler runs ControllerInstalledTask, so the controller is
            // updated on that handler's thread, not on this worker thread.
            controller.handler.post(new ControllerInstalledTask(controller));
        }
        // Once installReported is set, the later steps are skipped, including the verify task, the
        // install report and listener notification.
        if (record.installReported.get()) return;
        if (d.d(record.downloadId).hc(StringHelper.getString("")) == 1) {
            com.ss.android.socialbase.downloader.notification.hc.d().an(record.downloadId);
        }

        InstallVerifier verifier = new InstallVerifier();
        // Delay before the verify task runs, read from the record's config with a default of 0.
        int delayMs = PackageUtils2.resolveDownloadConfig(record).d(StringHelper.getString(""), 0);
        IdleCheckCallback innerCallback = new IdleCheckCallback() {
            @Override
            public void onResult(boolean maybeTargetActivity) {
                com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString("").concat(String.valueOf(maybeTargetActivity)));
                // A true result tries to open the app only when ReportRetry.isReportEnabled allows
                // it. If nothing was opened, records with installMode 4 show the open hint when
                // the config flag equals 1.
                if (maybeTargetActivity) {
                    boolean reported = false;
                    if (ReportRetry.isReportEnabled(record)) {
                        reported = DownloadActionHandler.tryOpenApp(packageName, record);
                    } else {
                        reported = false;
                    }
                    if (!reported) {
                        boolean delayEnabled = PackageUtils2.resolveDownloadConfig(record).hc(StringHelper.getString("")) == 1;
                        if (delayEnabled && record.installMode == 4) {
                            InstallEventDispatcher.getInstance().showOpenHint(record);
                        }
                    }
                } else if (!DownloadActionHandler.tryOpenApp(packageName, record) && record.installMode == 4) {
                    InstallEventDispatcher.getInstance().showOpenHint(record);
                }
            }
        };
        VerifyTask wrapper = new VerifyTask(verifier, record, innerCallback);
        ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(wrapper, delayMs);

        // The second argument is a config value for this download, defaulting to 5.
        InstallStatusTracker.Holder.instance.onInstalled(record, d.d(record.downloadId).d(StringHelper.getString(""), 5));
        // Sends the install report at most once per record, guarded by installReported.
        reportInterrupt(packageName, record);
        InstallEventDispatcher.getInstance().onPackageAdded(packageName);

        // Looks for a download whose package matches; listeners are notified on the main handler
        // in both branches, with a null info when none matches.
        com.ss.android.socialbase.downloader.h.b info = findInfoByPackage(com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).hc(StringHelper.getString("")), packageName);
        if (info != null) {
            if (d.d(info.h()).hc(StringHelper.getString("")) != 1) {
                com.ss.android.socialbase.downloader.notification.hc.d().d(info.h());
            }
            DownloadTaskManager2 taskManager = DownloadTaskManager2.getInstance();
            taskManager.mainHandler.post(new ListenerNotifier(taskManager, info, packageName));
            // Releases callbacks registered for this download, only when a matching info was
            // found.
            DelayCallbackRegistry.release(info);
        } else {
            DownloadTaskManager2 taskManager = DownloadTaskManager2.getInstance();
            taskManager.mainHandler.post(new ListenerNotifier(taskManager, null, packageName));
        }
    }



    /**
     * Reports only when the record's package is actually installed. compareAndSet makes sure that,
     * among all calls on this record, just one builds and sends the report.
     */
    public void reportInterrupt(String packageName, DownloadInfo record) {
        if (!PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName)) return;
        if (record.installReported.compareAndSet(false, true)) {
            // State 4 for installMode 4, after giving the install hook a chance to react, and 3
            // for every other mode.
            int state = 4;
            if (record.installMode == 4) {
                InstallHook hook = AppConfig.installHook;
                if (hook != null) {
                    hook.onInstalled(record.toRequest());
                }
            } else {
                state = 3;
            }
            JSONObject json = buildReportJson(record, packageName, state);
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(record.eventTag, StringHelper.getString(""), json, record);
            // Saved after installReported was flipped and the report was sent.
            DownloadStateStore.SingletonHolder.instance.save(record);
        }
    }

    /**
     * Builds the install report in three guarded stages. A failure in the first stage returns only
     * the fields written so far. A failure while reading the stored response info returns before
     * the install state is added. Timing errors are ignored and the build goes on.
     */
    public final JSONObject buildReportJson(DownloadInfo record, String packageName, int statusState) {
        JSONObject result = new JSONObject();
        com.ss.android.socialbase.downloader.h.b info = null;
        try {
            // info may be null when the downloader no longer knows this id; later stages then skip
            // task and timing fields but still compute the install state.
            info = com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(record.downloadId);
            result.putOpt(StringHelper.getString(""), statusState);
            AdUtils.putInstalledApps(result, (int) record.downloadId);
            AdUtils.putDownloadFlags(record, result);
            result.put(StringHelper.getString(""), record.isAdDownload ? 1 : 2);
            result.put(StringHelper.getString(""), record.spaceCleaned ? 1 : 2);
            result.putOpt(StringHelper.getString(""), StringHelper.getString(record.useAltLabel ? "" : ""));
            if (info != null) {
                putTaskInfo(result, info);
            }
        } catch (Throwable t) {
            mq.d(t);
            return result;
        }
        if (info != null) {
            try {
                result.put(StringHelper.getString(""), info.tb());
                // Only when a check was scheduled: the duration since checkStartTime is compared
                // with a threshold (default 86400000 ms, one day). A check started 30 hours ago
                // gives 108000000 ms, above it, so the flag is 1.
                if (record.checkStartTime > 0L) {
                    long dur = System.currentTimeMillis() - record.checkStartTime;
                    result.put(StringHelper.getString(""), dur);
                    long threshold = d.d(info.h()).d(StringHelper.getString(""), 86400000L);
                    if (dur > threshold) {
                        result.put(StringHelper.getString(""), 1);
                    } else {
                        result.put(StringHelper.getString(""), 0);
                    }
                }
            } catch (Throwable ignored) {
            }
            try {
                Object rawInfo = info.a().get(StringHelper.getString(""));
                String val = com.ss.android.socialbase.downloader.e.an.d(rawInfo, null);
                if (!TextUtils.isEmpty(val)) {
                    // The stored value is parsed and, when it parses, its fields are merged into
                    // the same result object.
                    ResponseInfo ri = ResponseInfo.parse(val);
                    if (ri != null) {
                        ri.toJson(result);
                    }
                }
            } catch (Throwable t) {
                mq.d(t);
                return result;
            }
        }
        try {
            // checkInstallState may add its own file-status field to result before returning.
            int installState = checkInstallState(record, info, packageName, result);
            result.put(StringHelper.getString(""), installState);
            // Maps the state to a second field: 3000 gives 2, 3001 gives 0, and 3002, 3010 and
            // 3011 give 1.
            if (installState == 3000) {
                result.put(StringHelper.getString(""), 2);
            } else if (installState == 3001) {
                result.put(StringHelper.getString(""), 0);
            } else {
                result.put(StringHelper.getString(""), 1);
            }
        } catch (Throwable t) {
            mq.d(t);
        }
        return result;
    }

    /**
     * Returns 3010 or 3011 when the APK and installed version codes differ. Otherwise, if the
     * check is enabled, it returns 3000 or 3002 from comparing a stored value against the
     * installed APK file. Any other outcome gives 3001.
     */
    public final int checkInstallState(DownloadInfo record, com.ss.android.socialbase.downloader.h.b info, String packageName, JSONObject result) {
        Context ctx = AppConfig.getContext();
        int apkVersion = 0;
        if (ctx != null && info != null && !TextUtils.isEmpty(info.mk()) && !TextUtils.isEmpty(info.gb())) {
            // When info.ed() is not positive the version comes from the existing package instead;
            // any lookup failure leaves apkVersion at 0.
            apkVersion = info.ed();
            if (apkVersion <= 0) {
                try {
                    PackageInfo pkgInfo = NotifyHelper.findExistingPackage(ctx, info, info.mk(), info.gb());
                    if (pkgInfo != null) {
                        apkVersion = pkgInfo.versionCode;
                        info.gb(apkVersion);
                    }
                } catch (Throwable ignored) {
                    apkVersion = 0;
                }
            }
        }
        int sysVersion = PackageIntentHelper.getInstalledVersionCode(AppConfig.getContext(), packageName);
        // Compared only when both are known (positive). For example APK 100 and installed 120 give
        // 3011, APK 120 and installed 100 give 3010; equal codes fall through to the file check.
        if (apkVersion > 0 && sysVersion > 0 && apkVersion != sysVersion) {
            return sysVersion > apkVersion ? 3011 : 3010;
        }
        // The file check runs only when this config value is 1, which is also its default.
        if (d.d(record.downloadId).d(StringHelper.getString(""), 1) == 1) {
            SharedPreferences prefs = com.bytedance.sdk.openadsdk.ats.b.d(AppConfig.getContext(), StringHelper.getString(""), 0);
            String key = String.valueOf(record.id);
            // Keyed by the record id; an empty entry falls back to the file at info.k() when info
            // exists.
            String storedValue = prefs.getString(key, null);
            if (TextUtils.isEmpty(storedValue) && info != null) {
                storedValue = PackageUtils2.readFileAsString(info.k());
            }
            String apkPath = null;
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    ApplicationInfo appInfo = AppConfig.getContext().getPackageManager().getApplicationInfo(packageName, 0);
                    if (appInfo != null) {
                        apkPath = appInfo.sourceDir;
                    }
                } catch (Exception ignored) {
                }
            }
            // Without an installed source path the status is 5, so the method returns 3001. Status
            // 0 gives 3000 and status 1 gives 3002.
            int fileStatus = TextUtils.isEmpty(apkPath) ? 5 : FileHasher.checkFileStatus(storedValue, new File(apkPath));
            try {
                result.put(StringHelper.getString(""), fileStatus);
            } catch (Throwable ignored) {
            }
            if (fileStatus == 0) return 3000;
            if (fileStatus == 1) return 3002;
        }
        return 3001;
    }

    /**
     * Locks on the class, so concurrent calls are serialized. It acts only while downloadStatus is
     * 1 and sets it to 2, so a repeated call for the same record returns at once.
     */
    @WorkerThread
    public static void handleDownloadStart(com.ss.android.socialbase.downloader.h.b info, DownloadInfo record) {
        synchronized (DownloadReporter.class) {
            if (record.downloadStatus != 1) return;
            InstallStatusTracker.Holder.instance.onDownloadFinished(record, d.d(record.downloadId).d(StringHelper.getString(""), 5));
            String resolvedPackage = resolveApkPackage(info, record);
            DownloadCache cache = DownloadCache.SingletonHolder.instance;
            String url = info.tc();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(resolvedPackage)) {
                // Every AdDownloadModel with the same request URL gets the resolved package name,
                // so models created elsewhere for that URL stay consistent.
                for (DownloadModel model : cache.models.values()) {
                    if (model instanceof AdDownloadModel && TextUtils.equals(model.getRequestUrl(), url)) {
                        ((AdDownloadModel) model).packageName = resolvedPackage;
                    }
                }
            }
            // Other records sharing this URL and package are saved together with this one, which
            // is put in the map after its status and package are updated.
            Map<Long, DownloadInfo> records = cache.findRecords(info.tc(), resolvedPackage);
            record.setContentLength(System.currentTimeMillis());
            record.downloadStatus = 2;
            record.packageName = resolvedPackage;
            records.put(record.id, record);
            DownloadStateStore.SingletonHolder.instance.saveAll(records.values());
            // Sends the start report only after the record is saved with its new status and
            // package.
            reportStart(record);
            DailyResetTask dailyReset = DailyResetTask.InstanceHolder.instance;
            AdDownloadModel request = record.toRequest();
            if (dailyReset == null) throw null;
            if (!PackageIntentHelper.isHookDisabled(request)) {
                InstallHook hook = AppConfig.installHook;
                // The event is sent only when the hook exists and returns true for this request.
                if (hook != null && hook.onDownloadFinished(request, info)) {
                    DownloadEventReporter.SingletonHolder.instance.reportEventById(StringHelper.getString(""), null, request.id);
                }
            }
            record.finishTime = System.currentTimeMillis();
            DownloadTaskManager2 taskManager = DownloadTaskManager2.getInstance();
            // Listeners get the resolved package name on the main handler.
            taskManager.mainHandler.post(new ListenerNotifier(taskManager, info, resolvedPackage));
            // Compares info.hg() with a string from StringHelper; on a mismatch the method ends
            // here, skipping retry enqueueing, the APK scan and the finish notification.
            if (!StringHelper.getString("").equals(info.hg())) return;
            // A retry is enqueued only when both values differ from 1; either being 1, its
            // default, skips it.
            if (PackageUtils2.resolveDownloadConfig(record).d(StringHelper.getString(""), 1) != 1
                    && AppConfig.getSettings().optInt(StringHelper.getString(""), 1) != 1) {
                DownloadRetryManager.getInstance().enqueueRetry(record);
            }
            DownloadReporter reporter = getInstance();
            // Unless this config value is 0, the APK at info.k() is scanned on the thread pool, so
            // the class lock isn't held during the scan.
            if (d.d(info.h()).d(StringHelper.getString(""), 1) != 0) {
                String apkPath = info.k();
                if (!TextUtils.isEmpty(apkPath)) {
                    ThreadPools3.SingletonHolder.INSTANCE.submit(new ApkScanTask(reporter, apkPath, record));
                }
            }
            if (record.notifyOnFinish) {
                InstallEventDispatcher.getInstance().onDownloadFinished(info.h(), record.id, record.extraValue, resolvedPackage, info.tt(), record.extraData, info.k());
            }
        }
    }

    public static void reportStart(DownloadInfo record) {
        // The tag is read, cleared and saved before reporting, so each pending tag is sent with at
        // most one start report.
        String tag = TextUtils.isEmpty(record.pendingTag) ? "" : record.pendingTag;
        com.ss.android.socialbase.downloader.h.b info = com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(record.downloadId);
        record.pendingTag = "";
        DownloadStateStore.SingletonHolder.instance.save(record);
        JSONObject result = new JSONObject();
        putTaskInfo(result, info);
        try {
            result.putOpt(StringHelper.getString(""), tag);
            result.putOpt(StringHelper.getString(""), info.l() ? 1 : 0);
        } catch (JSONException e) {
            mq.d(e);
        }
        // If the cache has no record for this info, the field access below throws; the catch
        // swallows it, and the event is still sent with the fields written up to that point.
        DownloadInfo freshRecord = DownloadCache.SingletonHolder.instance.findRecordByTask(info);
        AdUtils.putInstalledApps(result, info.h());
        try {
            result.put(StringHelper.getString(""), freshRecord.eventSource);
            result.put(StringHelper.getString(""), NotificationHelper.areNotificationsEnabled2() ? 1 : 2);
            // The difference is sent only when both values are positive.
            if (info.ba() > 0L && info.mb() > 0L) {
                result.put(StringHelper.getString(""), info.ba() - info.mb());
            }
            result.put(StringHelper.getString(""), info.vv());
            result.put(StringHelper.getString(""), freshRecord.failureReported.get() ? 1 : 2);
            result.put(StringHelper.getString(""), freshRecord.isAdDownload ? 1 : 2);
            AdUtils.putDownloadFlags(freshRecord, result);
        } catch (Throwable t) {
            mq.d(t);
        }
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), result, record);
    }

    @Override
    public void hc() {
        com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString(""));
        cancelPendingCheck();
        scheduleRetry(5);
    }

    @Override
    public void b() {
        com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString(""));
        scheduleRetry(6);
    }

    /**
     * Returns the first entry whose us() equals the name, or whose APK file parses to that package
     * with a version code equal to the installed one. Null, empty lists and an empty name give
     * null.
     */
    public static com.ss.android.socialbase.downloader.h.b findInfoByPackage(List<com.ss.android.socialbase.downloader.h.b> list, String cookie) {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(cookie)) return null;
        for (com.ss.android.socialbase.downloader.h.b info : list) {
            if (info != null) {
                if (cookie.equals(info.us())) {
                    return info;
                }
                String path = info.k();
                boolean matched = false;
                Context context = AppConfig.getContext();
                if (context != null && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(cookie)) {
                    try {
                        File file = new File(path);
                        if (file.exists()) {
                            PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                            if (pkgInfo != null && pkgInfo.packageName.equals(cookie)) {
                                int fileVersion = pkgInfo.versionCode;
                                PackageInfo installed = null;
                                try {
                                    installed = context.getPackageManager().getPackageInfo(cookie, 0);
                                } catch (PackageManager.NameNotFoundException ignored) {
                                }
                                // A package that isn't installed throws NameNotFoundException, so
                                // installed stays null and the entry doesn't match.
                                if (installed != null && fileVersion == installed.versionCode) {
                                    matched = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        mq.d(e);
                    }
                }
                if (matched) return info;
            }
        }
        return null;
    }

    /**
     * Sweeps every record and collects ids to drop, then removes them from the cache under its
     * lock and deletes the stored copies asynchronously. Records already reported as installed,
     * finished records and records with downloadStatus 1 each follow their own rules. status is
     * reported as the install state for late installs.
     */
    public static void retryPendingTasks(DownloadReporter reporter, ConcurrentHashMap<Long, DownloadInfo> records, int status) {
        List<Long> removableIds = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (DownloadInfo record : records.values()) {
            if (record.installReported.get()) {
                // The keep window is configured in hours (default 168): 168 * 3600000 = 604800000
                // ms, seven days since updateTime.
                long maxAge = d.d(record.downloadId).d(StringHelper.getString(""), 168) * 60 * 60 * 1000;
                if (now - record.updateTime < maxAge) continue;
                removableIds.add(record.id);
                continue;
            }

            // downloadStatus 2 records get the checks below; any other status except 1 reaches the
            // add below and is dropped at once.
            if (record.downloadStatus != 1) {
                if (record.downloadStatus == 2) {
                    // A late install is reported with the caller's status, or 4 for installMode 4
                    // after the hook runs, and the record is dropped.
                    if (PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName)) {
                        int reportState = status;
                        if (record.installMode == 4) {
                            InstallHook hook = AppConfig.installHook;
                            if (hook != null) {
                                hook.onInstalled(record.toRequest());
                            }
                            reportState = 4;
                        }
                        record.installPending = false;
                        JSONObject report = reporter.buildReportJson(record, record.packageName, reportState);
                        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(record.eventTag, StringHelper.getString(""), report, record);
                        removableIds.add(record.id);

                        // Callbacks are released only for positive ids whose download the
                        // downloader still knows.
                        if (record.id > 0) {
                            com.ss.android.socialbase.downloader.h.b info = com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(record.downloadId);
                            if (info == null) continue;
                            DelayCallbackRegistry.release(info);
                        }
                        continue;
                    }


                    // This branch never reports or drops the record; it only decides whether to
                    // schedule a resume.
                    if (record.installPending && record.installMode == 4 && status == 1 && !PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName)) {
                        // the log tag is empty, so these messages are never formatted
                        String message = StringHelper.getString("");
                        StringHelper.getString("");
                        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
                            String.format(StringHelper.getString(""), "", message);
                        }
                        DownloadTaskManager3 mgr = DownloadTaskManager3.getInstance();
                        if (!PackageUtils2.isRetryEnabled(record)) {
                            String reason = StringHelper.getString("");
                            StringHelper.getString("");
                            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(reason)) {
                                String.format(StringHelper.getString(""), "", reason);
                            }
                        } else if (record.retrying.get() && System.currentTimeMillis() - record.retryStartTime > 30000L) {
                            String reason = StringHelper.getString("");
                            StringHelper.getString("");
                            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(reason)) {
                                String.format(StringHelper.getString(""), "", reason);
                            }
                        } else if (PackageUtils2.isResumeEnabled(record)) {
                            // Delay configured in seconds (default 600). If retryStartTime was 200
                            // s ago, 600000 - 200000 leaves 400000 ms, so delaySeconds is 400;
                            // once the delay has passed nothing is scheduled.
                            long delayMs = AppConfig.getSettings().optInt(StringHelper.getString(""), 600) * 1000L;
                            if (System.currentTimeMillis() - record.retryStartTime >= delayMs) {
                                String reason = StringHelper.getString("");
                                StringHelper.getString("");
                                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(reason)) {
                                    String.format(StringHelper.getString(""), "", reason);
                                }
                            } else {
                                int delaySeconds = (int) ((record.retryStartTime + delayMs - System.currentTimeMillis()) / 1000L);
                                mgr.scheduleDownload(delaySeconds, new TaskStateHandler(mgr, record));
                            }
                        }
                        continue;
                    }
                    long maxAge = d.d(record.downloadId).d(StringHelper.getString(""), 168) * 60 * 60 * 1000;
                    // A finished, uninstalled record is kept while it is younger than the keep
                    // window and has a package name; otherwise it is dropped.
                    if (now - record.updateTime < maxAge && !TextUtils.isEmpty(record.packageName)) continue;
                }
                removableIds.add(record.id);
            } else {
                // 1: keep the record, 0 or -1: drop it once it is old enough
                int checkResult = 1;
                // Timeout in hours, default 48; zero or less marks the record for dropping without
                // a report.
                double timeoutHours = d.d(record.downloadId).d(StringHelper.getString(""), 48.0);
                if (timeoutHours <= 0.0) {
                    checkResult = -1;
                } else if (!(System.currentTimeMillis() - record.updateTime < timeoutHours * 60.0 * 60.0 * 1000.0)) {
                    // A record already reported as failed only waits for the keep window.
                    // Otherwise a missing download or status -3 or -4 marks it for dropping. Other
                    // statuses for which an.hc is false send one failure report.
                    if (!record.failureReported.get()) {
                        com.ss.android.socialbase.downloader.h.b info = com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(record.downloadId);
                        if (info == null) {
                            checkResult = -1;
                        } else {
                            int dlStatus = info.v();
                            if (dlStatus == -3 || dlStatus == -4) {
                                checkResult = -1;
                            } else if (!com.ss.android.socialbase.downloader.hc.an.hc(dlStatus) && record.failureReported.compareAndSet(false, true)) {
                                try {
                                    JSONObject report = new JSONObject();
                                    putTaskInfo(report, info);
                                    report.putOpt(StringHelper.getString(""), dlStatus);
                                    report.putOpt(StringHelper.getString(""), record.failCode);
                                    report.putOpt(StringHelper.getString(""), record.failMessage);
                                    report.put(StringHelper.getString(""), record.eventSource);
                                    // Guarded because a zero divisor would give a non-finite
                                    // double, which JSONObject.put rejects with a JSONException.
                                    if (info.mb() > 0L) {
                                        report.put(StringHelper.getString(""), (double) info.js() / (double) info.mb());
                                    }
                                    report.put(StringHelper.getString(""), record.isAdDownload ? 1 : 2);
                                    DownloadEventReporter.SingletonHolder.instance.dispatchEvent(record.eventTag, StringHelper.getString(""), report, record);
                                    DownloadStateStore.SingletonHolder.instance.save(record);
                                    checkResult = 0;
                                } catch (Throwable t) {
                                    mq.d(t);
                                }
                            }
                        }
                    } else {
                        checkResult = 0;
                    }
                }
                // With a 48-hour timeout and updateTime 50 hours ago, a reported failure gives 0,
                // but the record stays until it is 168 hours old. A result of 1, including a
                // failed report, always keeps it.
                if (checkResult > 0 || now - record.updateTime < d.d(record.downloadId).d(StringHelper.getString(""), 168) * 60 * 60 * 1000) continue;
                removableIds.add(record.id);
            }
        }
        DownloadCache cache = DownloadCache.SingletonHolder.instance;
        // Locked so the removals don't interleave with other code that synchronizes on the cache.
        synchronized (cache) {
            ArrayList<String> idStrings = new ArrayList<>();
            for (Long id : removableIds) {
                long idValue = id;
                idStrings.add(String.valueOf(idValue));
                cache.downloadRecords.remove(Long.valueOf(idValue));
            }
            DownloadStateStore store = DownloadStateStore.SingletonHolder.instance;
            if (!idStrings.isEmpty()) {
                // Stored copies are deleted on the thread pool, and only when something was
                // removed.
                ThreadPools3.SingletonHolder.INSTANCE.execute(new DeleteRecordsTask(store, idStrings), true);
            }
        }
    }

    /**
     * Adds traffic and size values in MiB (divided by 1048576) unless the config value is 0. The
     * ratio is added only when both are positive, so JSONObject never gets a non-finite double.
     */
    public static JSONObject putTrafficInfo(JSONObject json, com.ss.android.socialbase.downloader.h.b info) {
        d config = d.d(info.h());
        if (config.d(StringHelper.getString(""), 1) == 0) return json;
        try {
            long totalTraffic = PackageIntentHelper.getTrafficBytes(0L);
            json.put(StringHelper.getString(""), (double) totalTraffic / 1048576.0);
            long totalBytes = info.mb();
            json.put(StringHelper.getString(""), (double) totalBytes / 1048576.0);
            if (totalTraffic > 0L && totalBytes > 0L) {
                json.put(StringHelper.getString(""), (double) totalTraffic / (double) totalBytes);
            }
        } catch (Throwable t) {
            mq.d(t);
        }
        return json;
    }

    /**
     * Returns json unchanged for a null info or when the config value is 0. All puts share one
     * try, so a failure keeps the fields written before it and drops the rest.
     */
    public static JSONObject putTaskInfo(JSONObject json, com.ss.android.socialbase.downloader.h.b info) {
        if (info == null) return json;
        d config = d.d(info.h());
        if (config.d(StringHelper.getString(""), 1) == 0) return json;
        try {
            json.put(StringHelper.getString(""), info.h());
            json.put(StringHelper.getString(""), info.gb());
            json.put(StringHelper.getString(""), info.js());
            json.put(StringHelper.getString(""), info.mb());
            json.put(StringHelper.getString(""), info.f());
            com.ss.android.socialbase.downloader.tt.uo network = com.ss.android.socialbase.downloader.tt.mq.d().hc();
            json.put(StringHelper.getString(""), network.name());
            json.put(StringHelper.getString(""), info.np() ? 1 : 0);
            json.put(StringHelper.getString(""), info.gu() ? 1 : 0);
            json.put(StringHelper.getString(""), info.jh() ? 1 : 0);
            json.put(StringHelper.getString(""), info.fj());
            json.put(StringHelper.getString(""), info.hv());
            json.put(StringHelper.getString(""), info.ec());
            json.put(StringHelper.getString(""), info.ho() ? 1 : 0);
            json.put(StringHelper.getString(""), info.wl() ? 1 : 0);
            json.put(StringHelper.getString(""), info.b() != null ? info.b() : "");
            json.put(StringHelper.getString(""), info.nf() ? 1 : 0);
            json.put(StringHelper.getString(""), info.dc());
            json.put(StringHelper.getString(""), info.tr());
            json.put(StringHelper.getString(""), info.cw());
            json.put(StringHelper.getString(""), info.yi());
            json.put(StringHelper.getString(""), info.zw());
            json.put(StringHelper.getString(""), info.j());
            json.put(StringHelper.getString(""), info.cw() + info.zw() + info.j());
            json.put(StringHelper.getString(""), info.om() ? 1 : 0);
            json.put(StringHelper.getString(""), info.nk() ? 1 : 0);
            json.put(StringHelper.getString(""), info.hu());
            int jsonInt2 = info.ss();
            json.put(StringHelper.getString(""), jsonInt2);
            json.put(StringHelper.getString(""), info.fs());
            json.put(StringHelper.getString(""), info.ba());
            json.put(StringHelper.getString(""), info.yn());
            json.put(StringHelper.getString(""), info.i() ? 1 : 0);
            // mbDownloaded over seconds: 10485760 from js() and 5000 from cw() give 10.0 / 5.0 =
            // 2.0; the speed is added only when both are positive.
            double mbDownloaded = info.js() / 1048576.0;
            double seconds = info.cw() / 1000.0;
            if (mbDownloaded > 0.0 && seconds > 0.0) {
                double speed = mbDownloaded / seconds;
                try {
                    json.put(StringHelper.getString(""), speed);
                } catch (Exception ignored) {
                }
                com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString("") + speed + StringHelper.getString(""));
            }
            try {
                json.put(StringHelper.getString(""), com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).uo(info.h()) ? 1 : 0);
            } catch (Exception e) {
                mq.d(e);
            }
            if (info.uq() != null) {
                json.put(StringHelper.getString(""), info.uq().size());
                json.put(StringHelper.getString(""), info.rf());
            }
            int callbackCount = 0;
            DelayCallbackRegistry registry = DelayCallbackRegistry.getInstance();
            String url = info.tc();
            if (registry == null) throw null;
            if (!TextUtils.isEmpty(url)) {
                // The map is created on first use, and a URL missing from it counts as 0.
                if (registry.countByUrl == null) {
                    registry.countByUrl = new HashMap<>();
                }
                if (registry.countByUrl.containsKey(url)) {
                    Integer count = registry.countByUrl.get(url);
                    callbackCount = count.intValue();
                }
            }
            json.put(StringHelper.getString(""), callbackCount);
            json.put(StringHelper.getString(""), info.hg());
            json.put(StringHelper.getString(""), !com.ss.android.socialbase.downloader.e.an.b(AppConfig.getContext()) ? 2 : 1);
            json.put(StringHelper.getString(""), info.rs());
            putTrafficInfo(json, info);
        } catch (Throwable t) {
            mq.d(t);
        }
        return json;
    }

    /**
     * Sends the size values in MiB and the differences between the byte arguments, plus the times
     * as given. Nothing is sent when the cache has no record for info.
     */
    public void reportDownloadSpeed(com.ss.android.socialbase.downloader.h.b info, long initialBytes, long connectedAt, long fontSize, long logInterval, long totalMs, boolean success) {
        DownloadCache cache = DownloadCache.SingletonHolder.instance;
        DownloadInfo record = cache.findRecordByTask(info);
        if (record == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.putOpt(StringHelper.getString(""), (double) initialBytes / 1048576.0);
            json.putOpt(StringHelper.getString(""), (double) (connectedAt - initialBytes) / 1048576.0);
            json.putOpt(StringHelper.getString(""), logInterval);
            json.putOpt(StringHelper.getString(""), success ? 1 : 0);
            json.putOpt(StringHelper.getString(""), fontSize);
            json.putOpt(StringHelper.getString(""), (double) (fontSize - connectedAt) / 1048576.0);
            json.putOpt(StringHelper.getString(""), totalMs);
            AdUtils.putDownloadInfo(info, json);
            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), json, record);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * A one-shot check queued by scheduleCheck. taskId finds the cached record, startTime is when
     * it was scheduled, endTime is set by cancelPendingCheck, and statusCode starts as the
     * scheduling type and is replaced by the reported outcome.
     */
    public static class DelayedCheckTask implements Runnable {
        public long taskId;
        public int downloadId;
        public long startTime;
        public long endTime;
        public int statusCode;

        public DelayedCheckTask(long taskId, int downloadId, long startTime, int statusCode) {
            this.taskId = taskId;
            this.downloadId = downloadId;
            this.startTime = startTime;
            this.statusCode = statusCode;
        }

        /**
         * Returns false without reporting when the record is missing, already installed or already
         * reported, or when the downloader no longer has the download. Otherwise it sends one
         * event and returns true.
         */
        public boolean reportIfReady() {
            DownloadCache cache = DownloadCache.SingletonHolder.instance;
            DownloadInfo record = cache.getRecord(taskId);
            if (record == null || PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName) || record.installReported.get()) return false;
            com.ss.android.socialbase.downloader.h.b info = com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(record.downloadId);
            if (info == null) return false;
            long spaceAtInstallTime = record.freeSpaceAtCheck;
            long removeCount = PackageIntentHelper.getTotalSpace(Environment.getDataDirectory());
            // With 64 GiB total space a tenth exceeds the 524288000-byte cap, so the margin is
            // 524288000; a 100 MiB download then needs 524288000 + 262144000 = 786432000 bytes
            // free.
            long wiggle = Math.min(524288000L, removeCount / 10L);
            long totalBytes = info.mb();
            // enough space means 2.5 times the download size plus a margin of 10% of the total space, at most 500 MB
            boolean spaceOk = spaceAtInstallTime <= -1L || totalBytes <= -1L ? true : spaceAtInstallTime >= (double) wiggle + 2.5D * (double) totalBytes;
            boolean unknownSourceAllowed = UnknownSourceGuard.canRequestInstall(AppConfig.getContext());
            JSONObject json = new JSONObject();
            int effectiveStatus = statusCode;
            d config = d.d(info.h());
            // When enabled, the thread count from info.qo() is recorded, and 2005 is chosen when
            // an.d rejects it.
            if (config.d(StringHelper.getString(""), 1) == 1) {
                int threadCount = info.qo();
                try {
                    json.put(StringHelper.getString(""), threadCount);
                } catch (Throwable ignored) {
                }
                if (!com.ss.android.socialbase.downloader.e.an.d(threadCount)) {
                    effectiveStatus = 2005;
                }
            }
            // Only a 2000 outcome gets further checks. A signature mismatch gives 2006, otherwise
            // low space gives 2002, otherwise a stamped cancel gives 2003 or 2004, and otherwise
            // it stays 2000.
            if (effectiveStatus == 2000) {
                boolean signaturesMatch = true;
                if (config.d(StringHelper.getString(""), 1) == 1
                        && PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName)) {
                    Context ctx = AppConfig.getContext();
                    String pkg = record.packageName;
                    Signature[] installedSigs = null;
                    try {
                        PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                        if (pkgInfo != null) {
                            installedSigs = pkgInfo.signatures;
                        }
                    } catch (Throwable t) {
                        mq.d(t);
                    }
                    Context ctx2 = AppConfig.getContext();
                    String apkPath = info.k();
                    Signature[] apkSigs = null;
                    try {
                        PackageInfo apkInfo = ctx2.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
                        if (apkInfo != null) {
                            apkSigs = apkInfo.signatures;
                        }
                    } catch (Throwable t) {
                        mq.d(t);
                    }
                    // Identical references, including both null, count as a match. Otherwise a
                    // null on either side or different lengths is a mismatch, and equal lengths
                    // are compared element by element in order.
                    if (apkSigs != installedSigs) {
                        if (apkSigs == null || installedSigs == null || apkSigs.length != installedSigs.length) {
                            signaturesMatch = false;
                        } else {
                            for (int i = 0; i < apkSigs.length; i++) {
                                if ((apkSigs[i] == null && installedSigs[i] != null)
                                        || (apkSigs[i] != null && !apkSigs[i].equals(installedSigs[i]))) {
                                    signaturesMatch = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!signaturesMatch) {
                    effectiveStatus = 2006;
                } else if (!spaceOk) {
                    effectiveStatus = 2002;
                } else if (endTime > startTime) {
                    try {
                        json.put(StringHelper.getString(""), endTime - startTime);
                        // 1 when the record's checkStartTime is newer than this task's start,
                        // meaning a later scheduleCheck replaced this task.
                        json.put(StringHelper.getString(""), record.checkStartTime > startTime ? 1 : 0);
                    } catch (Throwable ignored) {
                    }
                    // 2004 when installs from unknown sources are allowed, 2003 when they are not.
                    effectiveStatus = unknownSourceAllowed ? 2004 : 2003;
                } else {
                    effectiveStatus = 2000;
                }
            }
            // Overwritten, so the field now holds the reported outcome, not the original type.
            statusCode = effectiveStatus;
            try {
                json.putOpt(StringHelper.getString(""), statusCode);
                // Sizes use integer division by 1048576, so values below 1 MiB report as 0.
                json.putOpt(StringHelper.getString(""), spaceAtInstallTime / 1048576L);
                json.putOpt(StringHelper.getString(""), removeCount / 1048576L);
                if (totalBytes > 0L) {
                    json.putOpt(StringHelper.getString(""), totalBytes / 1048576L);
                }
                json.putOpt(StringHelper.getString(""), spaceOk ? 1 : 2);
                // The ratio is added only when both sizes are positive, keeping the double finite.
                if (spaceAtInstallTime > 0L && totalBytes > 0L) {
                    json.put(StringHelper.getString(""), (double) spaceAtInstallTime / (double) totalBytes);
                }
                json.putOpt(StringHelper.getString(""), unknownSourceAllowed ? 1 : 2);
                json.put(StringHelper.getString(""), record.isAdDownload ? 1 : 2);
            } catch (Exception e) {
                mq.d(e);
            }
            DownloadEventReporter instance = DownloadEventReporter.SingletonHolder.instance;
            instance.dispatchEvent(null, StringHelper.getString(""), json, record);
            return true;
        }

        @Override
        public void run() {
            try {
                // After a report, an AdEventTask is scheduled after the configured timeout
                // (default 900000 ms), raised to at least 300000 ms. A negative timeout schedules
                // nothing, and any error is logged and swallowed.
                if (reportIfReady()) {
                    DownloadReporter reporter = DownloadReporter.getInstance();
                    long id = taskId;
                    int dlId = downloadId;
                    if (reporter == null) throw null;
                    d config = d.d(dlId);
                    long timeout = config.d(StringHelper.getString(""), 900000L);
                    if (timeout >= 0L) {
                        long safeTimeout = Math.max(timeout, 300000L);
                        ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(
                                new AdEventTask(reporter, id), safeTimeout);
                    }
                }
            } catch (Throwable t) {
                mq.d(t);
            }
        }
    }

    @WorkerThread
    public class RetryTask implements Runnable {
        public final int type;

        public RetryTask(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            try {
                DownloadCache cache = DownloadCache.SingletonHolder.instance;
                // Records are loaded before the map is read, and an empty or missing map skips the
                // sweep.
                cache.loadRecords();
                ConcurrentHashMap<Long, DownloadInfo> records = cache.downloadRecords;
                if (records != null && !records.isEmpty()) {
                    DownloadReporter.retryPendingTasks(DownloadReporter.this, records, type);
                }
            } catch (Exception e) {
                mq.d(e);
            }
        }
    }
}
