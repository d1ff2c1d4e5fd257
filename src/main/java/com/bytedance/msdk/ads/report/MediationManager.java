/*
 * Drives start-up of the mediation platforms and caches one ReportTask per platform name. setup
 * resets the two readiness flags and calls initialize. initialize first runs one refresh on the
 * caller's thread, then queues a background batch of refreshes that ends by setting loaded, and
 * runs two refreshes on the main thread that end by setting contextReady. Both halves call
 * tryFinishInit, which dispatches reports and logs every recorded init result once both flags are
 * true, but only in debug mode without quick start. Static helpers forward bid-token and config
 * requests to AdapterRegistry and the shared AdapterInfoRegistry.
 */
package com.bytedance.msdk.ads.report;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.msdk.ads.InitReporter;
import com.bytedance.msdk.ads.ReportDispatcher;
import com.bytedance.msdk.an.report.AdIdParams;
import com.bytedance.msdk.an.report.AdSlotParams;
import com.bytedance.msdk.an.report.ConfigParams;
import com.bytedance.msdk.an.report.DefaultAdConfig;
import com.bytedance.msdk.an.report.EmptyParams;
import com.bytedance.msdk.an.report.ExtraParams;
import com.bytedance.msdk.an.report.FallbackAdConfig;
import com.bytedance.msdk.an.report.ReportParams;
import com.bytedance.msdk.an.report.ReportTask;
import com.bytedance.msdk.an.report.SlotIdParams;
import com.bytedance.msdk.an.report.SlotReportTask;
import com.bytedance.msdk.api.common.mediation.adapter.info.AdapterInfo;
import com.bytedance.msdk.base.util.Logger;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdBidInfo;
import com.bytedance.msdk.core.registry.AdapterInfoRegistry;
import com.bytedance.msdk.core.registry.CoreCallback;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

/**
 * 用于初始化管理所有的中介平台的类
 */
public class MediationManager {

    /**
     * Static, so every MediationManager instance and the static helpers share one registry for
     * config merges and adapter-info lookups.
     */
    public static final AdapterInfoRegistry core = new AdapterInfoRegistry();
    /**
     * Keyed by platform name: first is the success flag, second is the message logged when init
     * failed.
     */
    public static Map<String, Pair<Boolean, String>> initResults = new ConcurrentHashMap<>();
    public static Map<String, ReportTask> adapterCache = new ConcurrentHashMap<>();
    /**
     * Set by the main-thread half of init, while loaded is set by the background half;
     * tryFinishInit needs both.
     */
    public final AtomicBoolean contextReady = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public CoreCallback callback;
    /**
     * Copied from setup's quickStart; when true, tryFinishInit does nothing.
     */
    public boolean isAsync;
    public boolean isDebug;

    // The bid token and extras of a network's loader for a mediation request.
    public static Map<String, Object> getBidTokenInfo(Map<String, Object> params, String adapterName) {
        // Null when no loader can be made for the name (no bid info, or disabled), so the caller
        // gets null rather than extras.
        com.bytedance.msdk.config2.TaskHandle loader = AdapterRegistry.getInstance().getOrCreateLoader(adapterName);
        return loader == null ? null : loader.requestExtras(AdManager.getContext(), params);
    }

    /**
     * Synchronized so concurrent callers for one name share a single cached task.
     */
    public static synchronized ReportTask getAdapter(String adapterName) {
        if (TextUtils.isEmpty(adapterName)) {
            return null;
        }
        //先从缓存中获取并判断是否存在，不存在需要新建
        ReportTask adapter = adapterCache.get(adapterName);
        if (adapter != null) {
            return adapter;
        }
        //校验该平台是否存在配置
        AdBidInfo adInfo = AdManager.getInstance().getAdInfo(adapterName);
        // With no config for the name, null is returned and nothing is cached, so a later call
        // retries once config exists.
        if (adInfo == null) {
            return adapter;
        }
        // The first two names share one ReportParams.createDefault task type; a name matching none
        // of the branches leaves adapter null and is not cached.
        if (adapterName.equals(StringHelper.getString(""))
                || adapterName.equals(StringHelper.getString(""))) {
            adapter = ReportParams.createDefault();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new DefaultAdConfig();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new ExtraParams();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new ConfigParams();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new AdSlotParams();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new AdIdParams();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new SlotReportTask();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new SlotIdParams();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new FallbackAdConfig();
        } else if (adapterName.equals(StringHelper.getString(""))) {
            adapter = new EmptyParams();
        }
        // 缓存新建的适配器
        if (adapter != null) {
            adapterCache.put(adapterName, adapter);
        }
        return adapter;
    }

    /**
     * Only the scheduling is synchronized; the loop itself runs later on a worker thread over the
     * live map.
     */
    public static synchronized void reportInitStatus() {
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo(StringHelper.getString(""),
                        StringHelper.getString(""));
                for (Map.Entry<String, Pair<Boolean, String>> entry
                        : (Set<Map.Entry<String, Pair<Boolean, String>>>) getInitResults().entrySet()) {
                    // Entries with a null pair are skipped; successful entries for platforms
                    // AdManager reports as disabled get an info line only; other successes and all
                    // failures are logged as warnings, with the failure message appended.
                    if (entry.getValue() != null) {
                        if ((Boolean) entry.getValue().first) {
                            if (!AdManager.getInstance().isEnabled(entry.getKey())) {
                                Logger.logInfo(StringHelper.getString(""),
                                        StringHelper.getString("") + entry.getKey() + StringHelper.getString(""));
                                continue;
                            }
                            Logger.logWarn(StringHelper.getString(""),
                                    StringHelper.getString("") + entry.getKey() + StringHelper.getString(""));
                        } else {
                            Logger.logWarn(StringHelper.getString(""),
                                    StringHelper.getString("") + entry.getKey() + StringHelper.getString("") + entry.getValue().second);
                        }

                    }
                }
                Logger.logInfo(StringHelper.getString(""),
                        StringHelper.getString(""));
            }
        });
    }

    public static AdapterInfoRegistry getCore() {
        return core;
    }

    public static void putInitResult(String adapterName, Pair<Boolean, String> pair) {
        initResults.put(adapterName, pair);
    }

    public static MediationManager create() {
        return new MediationManager();
    }

    public static Map<String, Object> mergeConfig(Map<String, Object> bodyMap, String fileSetId) {
        return core.requestExtras(AdManager.getContext(), bodyMap, fileSetId);
    }

    public static AdapterInfo getAdapterInfo(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return core.getAdapter(s);
    }

    public static void startAdapter(String s) {
        // This one name is ignored outright, before any task is looked up.
        if (TextUtils.equals(StringHelper.getString(""), s)) {
            return;
        }
        final ReportTask task = getAdapter(s);
        if (task == null) {
            return;
        }
        // For these two names reportOnce must run on the main thread; from any other thread the
        // caller blocks until the main thread has run it.
        if (TextUtils.equals(StringHelper.getString(""), s) ||
                TextUtils.equals(StringHelper.getString(""), s)) {
            if (!ThreadHelper.isMainThread()) {
                // The isReported check avoids blocking the worker on the main thread when the task
                // has already reported.
                if (!task.isReported()) {
                    ThreadHelper.runOnMainThreadAndWait(new Runnable() {
                        @Override
                        public void run() {
                            task.reportOnce();
                        }
                    });
                }
            } else {
                task.reportOnce();
            }
        } else {
            // Every other task reports on the calling thread.
            task.reportOnce();
        }
    }

    /**
     * Each refresh method follows this pattern: look up the task for its fixed name, do nothing if
     * getAdapter returns null, otherwise call reportNow.
     */
    public static void refreshPrimaryAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public static void refreshSecondaryAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    /**
     * Counts platforms that recorded any result, successful or not.
     */
    public static int getInitCount() {
        return initResults.size();
    }

    public static String getConfigValue(Map<String, Object> bodyMap, String fileSetId) {
        return core.requestInfo(AdManager.getContext(), bodyMap, fileSetId);
    }

    /**
     * Returns the live map as a raw Map, which is why reportInitStatus casts its entry set.
     */
    public static Map getInitResults() {
        return initResults;
    }

    private void refreshMediationAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void onAdapterRefresh() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void initialize(Context context) {
        // initAsync runs prepareInit synchronously before queuing the worker, so that refresh
        // happens on the caller's thread before either half starts.
        initAsync(context);
        runAfterInit(context);
    }

    public void tryFinishInit() {
        if (isAsync||!isDebug) return;
        // Each half sets its own flag before calling here, so whichever half finishes second is
        // the one that gets past this check.
        if (!contextReady.get() || !loaded.get()) return;

        ReportDispatcher.dispatch();
        reportInitStatus();

    }

    public void runAfterInit(Context context) {

        final Runnable post = new Runnable() {
            @Override
            public void run() {
                refreshBannerAdapter();
                onAdapterRefresh();
                contextReady.set(true);
                tryFinishInit();
            }
        };
        // Runs inline when already on the main looper's thread; otherwise it is posted without
        // waiting, so initialize can return before contextReady is set.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            post.run();
        } else {
            ThreadHelper.runOnMainThread(post);
        }
    }

    public void setup(Context context, boolean quickStart, boolean debug, CoreCallback callback) {
        this.callback = callback;
        // Flags and modes are reset before initialize because both async halves read them; a
        // repeated setup therefore waits for both halves to finish again.
        contextReady.set(false);
        loaded.set(false);
        this.isAsync = quickStart;
        this.isDebug = debug;
        initialize(context);
    }

    public void notifyCallback() {
        // Posted through the handler, and callback is read when the runnable runs, so a null
        // callback is skipped at that time.
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoaded();
                }
            }
        });
    }

    public void refreshNetworkAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void refreshBidAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void initAsync(final Context context) {
        prepareInit();

        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                refreshRewardAdapter();
                refreshBidAdapter();
                refreshNetworkAdapter();
                // onLoaded is posted mid-batch, before the splash, feed, secondary and primary
                // refreshes, so it can fire before those tasks have reported.
                notifyCallback();
                refreshSplashAdapter();
                refreshFeedAdapter();
                refreshSecondaryAdapter();
                refreshPrimaryAdapter();

                InitReporter.initialize(context);
                // loaded is set only after InitReporter.initialize returns, marking the end of the
                // background batch.
                loaded.set(true);
                tryFinishInit();
            }
        });
    }

    public void refreshFeedAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void refreshRewardAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void prepareInit() {
        refreshMediationAdapter();
    }

    public void refreshSplashAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }

    public void refreshBannerAdapter() {
        final ReportTask task = getAdapter(StringHelper.getString(""));
        if (task == null) {
            return;
        }
        task.reportNow();
    }
}
