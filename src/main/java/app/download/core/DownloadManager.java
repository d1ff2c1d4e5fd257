/*
 * Process-wide entry point for downloads. The lazily built singleton wires the download library's
 * listeners, interceptor and the DownloadStarter collaborators, then routes enqueue and update
 * requests to DownloadTaskManager2 and answers task lookups through the library. Both enqueue and
 * submitTask run their work inside PackageUtils2.runWithExceptionHandling. In enqueue, a
 * controller already found by key or URL is re-bound to the new caller; otherwise the task manager
 * starts a task, pooled or not and keyed or not, chosen by a settings switch and by whether its
 * pool is empty.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.socialbase.downloader.hc.u;
import com.ss.android.socialbase.downloader.impls.yo;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DownloadManager {
    /**
     * Volatile so that the double-checked lock in getInstance lets other threads see the manager
     * only after it is fully built.
     */
    public volatile static DownloadManager sInstance;
    /**
     * Filled lazily by getConfigProvider with the shared AdClickHandler unless it is already set.
     */
    public ConfigProvider configProvider;

    /**
     * 下载队列
     */
    public final DownloadTaskManager2 taskManager = DownloadTaskManager2.getInstance();
    public final Downloader defaultDownloader = new DefaultDownloader();
    public final DownloadReporter reporter;
    public long createdAt = System.currentTimeMillis();

    /**
     * Constructor parameter type; getInstance passes null for it.
     */
    public static class InitToken {
    }

    public DownloadManager(Context context, InitToken token) {
        // AppContext.init runs first because the following steps read AppContext.getContext().
        AppContext.init(context);
        com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext());

        DownloadCache.SingletonHolder.instance.loadRecords();

        DownloadStarter instance = DownloadStarter.getInstance();
        Context context2 = AppContext.getContext();
        StringHelper.getString("");
        AssetDialogFactory downloadConfig = new AssetDialogFactory();
        DownloadEventHandler downloadEventHandler = new DownloadEventHandler(context);
        DownloadStatusListener3 downloadStatusListener3 = new DownloadStatusListener3();
        if (instance == null) {
            throw null;
        }
        // The starter's config, handler and callback are replaced on every construction, while the
        // block below runs only once per process because DownloadStarter.enabled is static and set
        // at its end.
        instance.config = downloadConfig;
        instance.handler = downloadEventHandler;
        instance.callback = downloadStatusListener3;
        // Needs a non-null context and a false enabled flag; the flag is set only after the whole
        // block, so a throw midway leaves it false.
        if (context2 != null && !DownloadStarter.enabled) {
            u.d(StringHelper.getString(""));
            com.ss.android.socialbase.downloader.downloader.b.d(context2);
            com.ss.android.socialbase.downloader.downloader.b.d(new DownloadComponentConfig());
            // A starter already marked started schedules a TaskRunnable five seconds later;
            // otherwise it registers a network receiver instead.
            if (instance.started) {
                com.ss.android.socialbase.downloader.downloader.b.d(new TaskRunnable(instance), 5L, TimeUnit.SECONDS);
            } else {
                instance.registerNetworkReceiver();
            }
            yo.d(new RetryJobSchedulerCallback(instance));
            DownloadStarter.enabled = true;
        }

        // The shared DownloadEventReporter becomes the starter's listener and is also passed to
        // the library instance for this context.
        DownloadEventReporter downloadStatusReporter = DownloadEventReporter.SingletonHolder.instance;
        DownloadStarter.getInstance().listener = downloadStatusReporter;
        com.ss.android.socialbase.downloader.downloader.h.hc(context).d(downloadStatusReporter);

        DownloadStarter instance2 = DownloadStarter.getInstance();
        DownloadRetryHandler resultListener = new DownloadRetryHandler();
        if (instance2 == null) {
            throw null;
        }
        com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).d(resultListener);

        com.ss.android.socialbase.downloader.downloader.b.d(new LibraryDownloadInterceptor());

        // HandlerChain uses the same double-checked creation as the other lazy singletons here,
        // and the single instance becomes the starter's monitor.
        DownloadStarter instance3 = DownloadStarter.getInstance();
        if (HandlerChain.instance == null) {
            synchronized (HandlerChain.class) {
                if (HandlerChain.instance == null) {
                    HandlerChain.instance = new HandlerChain();
                }
            }
        }
        instance3.monitor = HandlerChain.instance;

        reporter = DownloadReporter.getInstance();
    }

    /**
     * Creates the SingletonHolder on first use, then uses its provider only when one is set and it
     * supports the string; any other case, including a null provider, falls back to the
     * DefaultDownloader made with this manager.
     */
    public Downloader getDownloader(String str) {
        if (SingletonHolder.AdStatusListenerHelper == null) {
            synchronized (SingletonHolder.class) {
                if (SingletonHolder.AdStatusListenerHelper == null) {
                    SingletonHolder.AdStatusListenerHelper = new SingletonHolder();
                }
            }
        }
        DownloaderProvider provider = SingletonHolder.AdStatusListenerHelper.provider;
        return (provider == null || !provider.supports(str)) ? this.defaultDownloader : provider.getDownloader(str);
    }

    /**
     * Two callers racing here both assign the one AdClickHandler instance, so the result is the
     * same either way.
     */
    public ConfigProvider getConfigProvider() {
        if (this.configProvider == null) {
            if (AdClickHandler.instance == null) {
                synchronized (AdClickHandler.class) {
                    if (AdClickHandler.instance == null) {
                        AdClickHandler.instance = new AdClickHandler();
                    }
                }
            }
            this.configProvider = AdClickHandler.instance;
        }
        return this.configProvider;
    }

    /**
     * sInstance is assigned only after the constructor returns, so a constructor that throws
     * leaves it null and a later call tries construction again.
     */
    public static DownloadManager getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    PackageUtils2.runWithExceptionHandling(new Runnable() {
                        @Override
                        public void run() {
                            DownloadManager downloadManager = new DownloadManager(context, null);
                            sInstance = downloadManager;
                        }
                    });
                }
            }
        }
        return sInstance;
    }

    /**
     * With an empty second string and the flag set, the lookup goes by URL through
     * getDownloadTask(String); otherwise both strings go to the library.
     */
    public com.ss.android.socialbase.downloader.h.b queryTask(String url, String str2, boolean z) {
        if (TextUtils.isEmpty(str2) && z) {
            return getDownloadTask(url);
        }
        return com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).hc(url, str2);
    }

    @MainThread
    public void enqueue(final Context context, final int step, final DownloadStatusListener statusCallback, final DownloadModel model) {
        PackageUtils2.runWithExceptionHandling(new Runnable() {
            @Override
            public void run() {
                DownloadTaskManager2 manager = DownloadManager.this.taskManager;
                // A null model, or one without a download URL, is dropped silently.
                if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
                    return;
                }
                JSONObject settings = AppContext.getSettings();
                // when this switch is on, handlers are looked up by a key derived from the URL
                boolean keyEnabled = settings.optInt(StringHelper.getString(""), 0) == 1;
                // The URL-derived key is computed up front but is used only when the switch is on
                // and the key is non-empty.
                String urlKey = FileNameResolver.ResolverHolder.INSTANCE.lookupFileName(model.getDownloadUrl());
                DownloadController handler;
                if (keyEnabled && !TextUtils.isEmpty(urlKey)) {
                    handler = manager.tasksByKey.get(urlKey);
                    // An AdDownloadModel without its own downloadKey takes the URL key, even when
                    // a controller is then found and re-bound.
                    if (model instanceof AdDownloadModel) {
                        AdDownloadModel adModel = (AdDownloadModel) model;
                        if (TextUtils.isEmpty(adModel.downloadKey)) {
                            adModel.downloadKey = urlKey;
                        }
                    }
                } else {
                    // With the switch off or no URL key, tasks are looked up by the raw URL.
                    handler = manager.tasksByKey.get(model.getDownloadUrl());
                }
                // An existing controller is reused: it gets the new context, listener and model
                // and is bound again, and no new task starts.
                if (handler != null) {
                    handler.setContext(context).addListener(step, statusCallback).setDownloadModel(model).bind();
                    return;
                }
                String key;
                // With a non-empty pool, pooled starts are used; the keyed startOrQueue needs the
                // switch on and a key from the URL or, failing that, from computeFileName.
                // Example: switch on, empty URL key and empty computed key gives startWithPool.
                if (!manager.pooledTasks.isEmpty()) {
                    if (!keyEnabled) {
                        manager.startWithPool(context, step, statusCallback, model);
                        return;
                    }
                    if (!TextUtils.isEmpty(urlKey)) {
                        manager.startOrQueue(context, step, statusCallback, model, urlKey);
                        return;
                    }
                    key = FileNameResolver.ResolverHolder.INSTANCE.computeFileName(model);
                    if (TextUtils.isEmpty(key)) {
                        manager.startWithPool(context, step, statusCallback, model);
                        return;
                    }
                    manager.startOrQueue(context, step, statusCallback, model, key);
                } else {
                    // Same choice as the pooled branch, using startTask and startNewTask instead.
                    if (!keyEnabled) {
                        manager.startTask(context, step, statusCallback, model);
                        return;
                    }
                    if (!TextUtils.isEmpty(urlKey)) {
                        manager.startNewTask(context, step, statusCallback, model, urlKey);
                        return;
                    }
                    key = FileNameResolver.ResolverHolder.INSTANCE.computeFileName(model);
                    if (TextUtils.isEmpty(key)) {
                        manager.startTask(context, step, statusCallback, model);
                        return;
                    }
                    manager.startNewTask(context, step, statusCallback, model, key);
                }
                // Reached only when the key came from computeFileName and was non-empty, since the
                // URL-key and unkeyed paths return earlier; the model's downloadKey is filled only
                // if it is still empty.
                if (model instanceof AdDownloadModel) {
                    AdDownloadModel adModel = (AdDownloadModel) model;
                    if (TextUtils.isEmpty(adModel.downloadKey)) {
                        adModel.downloadKey = key;
                    }
                }
            }
        });
    }

    @MainThread
    public void submitTask(final String uniqueKey, final long id, final int actionType, final ReportConfig eventConfig, final DownloadExtra controller) {
        PackageUtils2.runWithExceptionHandling(new Runnable() {
            @Override
            public void run() {
                DownloadManager.this.taskManager.updateTask(uniqueKey, id, actionType, eventConfig, controller, null, null);
            }
        });
    }

    public com.ss.android.socialbase.downloader.h.b getDownloadTask(long downloadId) {
        // Looks the task up by numeric id through the library instance for the app context.
        return com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).gb(downloadId);
    }

    public com.ss.android.socialbase.downloader.h.b getDownloadTask(String url) {
        // An empty or null URL returns null without consulting the starter.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return DownloadStarter.getInstance().findExistingDownload(AppContext.getContext(), url);
    }
}
