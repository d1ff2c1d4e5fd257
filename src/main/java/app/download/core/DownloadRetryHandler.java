/*
 * Retries failed or paused downloads reported by the downloader library, choosing by task status
 * whether to restart now, raise a notification or wait for the network. d takes a batch and runs
 * processTasks on the library executor or inline, and processTasks sends each task through
 * handleTaskStatus. handleTaskStatus reads limits from per-task settings and updates the task's
 * retry counters and timestamps. Tasks that must wait put their ids in pendingIds, and
 * processTasks registers one BroadcastReceiver that re-checks them once hasWifi is true and then
 * unregisters itself.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ss.android.socialbase.downloader.impls.yo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载异常重试监听
 */
public class DownloadRetryHandler implements com.ss.android.socialbase.downloader.downloader.k {
    /**
     * Ids waiting for the network; created lazily, kept free of duplicates, and cleared by the
     * receiver when it retries them.
     */
    public List<Integer> pendingIds;
    /**
     * At most one registered receiver; reset to null after it fires or if registration fails, so a
     * later batch can register again.
     */
    public BroadcastReceiver retryReceiver;

    /**
     * When an.c() is true the batch moves to the library executor and exceptions are only logged;
     * otherwise it runs on the caller's thread.
     */
    @Override
    public void d(final List<com.ss.android.socialbase.downloader.h.b> list, final int delayMinutes) {
        if (com.ss.android.socialbase.downloader.e.an.c()) {
            com.ss.android.socialbase.downloader.downloader.b.mk().execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        processTasks(list, delayMinutes);
                    } catch (Exception e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                }
            });
        } else {
            processTasks(list, delayMinutes);
        }
    }

    /**
     * 处理任务列表
     * 根据网络状态决定立即重试或注册监听等待
     */
    public final void processTasks(List<com.ss.android.socialbase.downloader.h.b> list, int delayMinutes) {
        // Null or empty batches, or a missing context, return before any state changes.
        if (list == null || list.isEmpty()) return;
        DownloadStarter.getInstance();
        Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
        if (context == null) return;

        // hasWifi is checked once per batch and passed to every task.
        boolean hasWifi = com.ss.android.socialbase.downloader.e.an.hc(context);
        for (com.ss.android.socialbase.downloader.h.b info : list) {
            handleTaskStatus(context, info, hasWifi, delayMinutes);
        }
        // Registers only when something is pending and no receiver exists yet, so repeated batches
        // don't stack receivers.
        if (pendingIds != null && !pendingIds.isEmpty() && retryReceiver == null) {
            retryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    final Context appCtx = ctx.getApplicationContext();
                    // Broadcasts that arrive while an.hc is still false are ignored, and the
                    // receiver stays registered.
                    if (!com.ss.android.socialbase.downloader.e.an.hc(appCtx)) return;
                    com.ss.android.socialbase.downloader.an.d.hc(StringHelper.getString(""),
                            StringHelper.getString(""));
                    com.ss.android.socialbase.downloader.downloader.b.mk().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (pendingIds != null && !pendingIds.isEmpty()) {
                                    int count = pendingIds.size();
                                    // The ids are copied and the list cleared before the loop, so
                                    // a task queued again during this pass waits for a later
                                    // broadcast.
                                    Integer[] ids = new Integer[count];
                                    pendingIds.toArray(ids);
                                    pendingIds.clear();
                                    for (int i = 0; i < count; i++) {
                                        com.ss.android.socialbase.downloader.h.b info = com.ss.android.socialbase.downloader.downloader.h.hc(appCtx).gb(ids[i]);
                                        // Only tasks still in status -5, or -2 with xp() true, are
                                        // retried, with hasWifi forced true and a delay of 2.
                                        if (info != null && (info.v() == -5 || (info.v() == -2 && info.xp()))) {
                                            handleTaskStatus(appCtx, info, true, 2);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                com.bytedance.sdk.component.utils.mq.d(e);
                            }
                        }
                    });
                    // The retry work is already queued on the executor, so the receiver can
                    // unregister itself right away; failures are logged and the field is still
                    // cleared.
                    try {
                        appCtx.unregisterReceiver(retryReceiver);
                    } catch (Throwable t) {
                        com.bytedance.sdk.component.utils.mq.d(t);
                    }
                    retryReceiver = null;
                }
            };
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringHelper.getString(""));
                context.registerReceiver(retryReceiver, filter);
            } catch (Throwable t) {
                com.bytedance.sdk.component.utils.mq.d(t);
                // Registration failure leaves pendingIds intact, so the next processTasks call
                // tries to register again.
                retryReceiver = null;
            }
        }
    }

    /**
     * 根据当前任务状态决定是否重试及如何重试
     */
    public final void handleTaskStatus(Context context, com.ss.android.socialbase.downloader.h.b info, boolean hasWifi, int delayMinutes) {
        // Tasks with ox() false are skipped in every status.
        if (info == null || !info.ox()) return;

        int status = info.v();

        // Status -5 is handled only when hg() equals a configured string, ignoring case, or g() is
        // false.
        if (status == -5 && (StringHelper.getString("").equalsIgnoreCase(info.hg()) || !info.g())) {
            final com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(info.h());
            int maxApps = settings.d(StringHelper.getString(""), 0);
            double maxDays = settings.d(StringHelper.getString(""), 72.0D);
            double minDelay = settings.d(StringHelper.getString(""), 12.0D);
            long now = System.currentTimeMillis();
            int retryCount = info.hu();
            long retryWindow = info.ka();
            long lastRetryTime = info.jg();
            // All three limits must hold. Defaults are 0 apps, 72 h and 12 h, so with maxApps 0 no
            // retry happens. Example: with maxApps 3, retryCount 1, 10 h since ka() (under
            // 259,200,000 ms) and 13 h since jg() (over 43,200,000 ms), the task is inside the
            // window.
            boolean insideRetryWindow = retryCount < maxApps
                    && (now - retryWindow) < (maxDays * 60 * 60 * 1000)
                    && (now - lastRetryTime) > (minDelay * 60 * 60 * 1000);
            // A task with xp() true skips the count and time limits whenever hasWifi is true.
            if (info.xp() && hasWifi) {
                insideRetryWindow = true;
            }
            boolean canRetry = false;
            if (insideRetryWindow) {
                boolean wifiRequired = settings.d(StringHelper.getString(""), 1) == 1;
                boolean onlyWifi = settings.d(StringHelper.getString(""), 0) == 1;
                // Deferral needs both settings on and hasWifi false. The id is queued, and the
                // task is marked with c(true) and passed to yo.d() before waiting for the
                // broadcast.
                if (!hasWifi && wifiRequired && onlyWifi) {
                    // 加入待重试列表，等待网络变化广播
                    if (pendingIds == null) pendingIds = new ArrayList<>();
                    int pid = info.h();
                    if (!pendingIds.contains(pid)) pendingIds.add(pid);
                    info.c(true);
                    yo.d().d(info);
                } else {
                    // Otherwise the request is dispatched now, the retry time and the hu() count
                    // are recorded, and ri() runs after the counters change.
                    NotifyHelper.dispatchRequest(info, true, wifiRequired);
                    info.tt(now);
                    info.mk(info.hu() + 1);
                    info.ri();
                    // Tasks with xp() true also go to the library's rf handler with code 5 and the
                    // caller's delayMinutes.
                    if (info.xp() && hasWifi) {
                        info.u(true);
                        com.ss.android.socialbase.downloader.downloader.rf h1 = com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b.tr())
                                .hc();
                        if (h1 != null) {
                            h1.d(info, 5, delayMinutes);
                        }
                    }
                    canRetry = true;
                }
            }
            // The log and the report both run whether or not a retry happened, carrying the window
            // and retry outcome.
            com.ss.android.socialbase.downloader.an.d.b(StringHelper.getString(""),
                    StringHelper.getString("") + info.tt() + StringHelper.getString("") + insideRetryWindow + StringHelper.getString("") + canRetry);
            ResultMarker l = DownloadStarter.getInstance().listener;
            // The listener is cast to DownloadEventReporter, so any listener set here must be of
            // that type.
            if (l != null) ((DownloadEventReporter) l).reportDownloadStatus(info, canRetry);
        }
        else if (status == -3) {
            boolean dynamicLink = com.ss.android.socialbase.downloader.uo.d.d(info.h())
                    .hc(StringHelper.getString(""), false);
            // With the setting on, URL validity comes from an.d(info, false, fs()); otherwise g()
            // decides.
            boolean urlValid = dynamicLink
                    ? com.ss.android.socialbase.downloader.e.an.d(info, false, info.fs())
                    : info.g();
            if (urlValid) {
                final com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(info.h());
                // When isUpgradeNeeded is true the method returns before any counter or
                // notification is touched.
                if (NotifyHelper.isUpgradeNeeded(context, info, true)) {
                    return;
                }
                int maxApps = settings.d(StringHelper.getString(""), 0);
                double maxDays = settings.d(StringHelper.getString(""), 72.0D);
                double minDelay = settings.d(StringHelper.getString(""), 12.0D);
                long now = System.currentTimeMillis();
                // This branch has its own counter tb() and timestamp x(), apart from the -5
                // branch's hu() and jg(), but uses the same ka() window.
                int retryCount = info.tb();
                long retryWindow = info.ka();
                long lastRetryTime = info.x();
                boolean canRetry = retryCount < maxApps
                        && (now - retryWindow) < (maxDays * 60 * 60 * 1000)
                        && (now - lastRetryTime) > (minDelay * 60 * 60 * 1000);
                com.ss.android.socialbase.downloader.an.d.b(StringHelper.getString(""),
                        StringHelper.getString("") + info.tt() + StringHelper.getString("")
                                + canRetry);
                 if (canRetry) {
                    // The existing notification for this task id is reused and refreshed;
                    // otherwise a DownloadNotification is created and registered.
                    com.ss.android.socialbase.downloader.notification.d entry = com.ss.android.socialbase.downloader.notification.hc.d().u(info.h());
                    if (entry == null) {
                        entry = new DownloadNotification(context,
                                info.h(), info.tt(), info.mk(),
                                info.gb(), info.s());
                        com.ss.android.socialbase.downloader.notification.hc.d().d(entry);
                    } else {
                        entry.d(info);
                    }
                    entry.hc(info.mb());
                    entry.d(info.mb());
                    entry.d(info.w(), null, false, false);
                    // The retry time and the tb() count are recorded only after the notification
                    // has been shown.
                    info.tc(now);
                    info.mq(info.tb() + 1);
                    info.ri();
                }
            }
        }
        else if (status == -2) {
            // With hasWifi true, a task with xp() true is restarted, reported and sent to rf, and
            // nothing more is done. With hasWifi false its id is queued and it still goes on to
            // the notification check below.
            if (info.xp()) {
                if (hasWifi) {
                    NotifyHelper.dispatchRequest(info, true, true);
                    info.ri();
                    info.u(true);
                    ResultMarker l = DownloadStarter.getInstance().listener;
                    if (l != null) ((DownloadEventReporter) l).reportDownloadStatus(info, true);
                    com.ss.android.socialbase.downloader.downloader.rf h1 = com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b.tr())
                            .hc();
                    if (h1 != null) {
                        h1.d(info, 5, delayMinutes);
                    }
                    return;
                } else {
                    if (pendingIds == null) pendingIds = new ArrayList<>();
                    int pid = info.h();
                    if (!pendingIds.contains(pid)) pendingIds.add(pid);
                    yo.d().d(info);
                }
            }
            final com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(info.h());
            int retryCount = settings.d(StringHelper.getString(""), 0);
            double retryDelay = settings.d(StringHelper.getString(""), 72.0D);
            int currentRetryCount = info.qa();
            long retryWindow = info.ka();
            long currentTime = System.currentTimeMillis();
            // No minimum-delay check here; retries are bounded only by the qa() count and the ka()
            // window (default 72 h = 259,200,000 ms).
            boolean canRetry = currentRetryCount < retryCount && (currentTime - retryWindow) < (retryDelay * 60 * 60 * 1000);
            if (canRetry) {
                com.ss.android.socialbase.downloader.notification.d entry = com.ss.android.socialbase.downloader.notification.hc.d().u(info.h());
                if (entry == null) {
                    entry = new DownloadNotification(context,
                            info.h(), info.tt(), info.mk(),
                            info.gb(), info.s());
                    com.ss.android.socialbase.downloader.notification.hc.d().d(entry);
                } else {
                    entry.d(info);
                }
                entry.hc(info.mb());
                entry.d(info.js());
                entry.d(info.w(), null, false, false);
                // The qa() count is advanced through w(int), then ri() runs.
                info.w(currentRetryCount + 1);
                info.ri();
            }
        }
    }
    /**
     * Returns a new two-element list of names from StringHelper on each call.
     */
    @Override
    public List<String> d() {
        List<String> names = new ArrayList<>(2);
        names.add(StringHelper.getString(""));
        names.add(StringHelper.getString(""));
        return names;
    }
}
