/*
 * Process-wide entry point for plugin work. getInstance returns a lazily created singleton. The
 * first execute, deletePlugin or getPluginInfo runs init, which builds a PluginManager2 from the
 * static Config (retry count, async flag, pool size), a loader, a file store and an updater whose
 * listener passes downloaded files to Config.onDownloaded. Because init runs once, setConfig must
 * come before that first call, though the download listener reads the current config on each
 * download. execute wraps each event's listener so a failure cancels the request and, if the event
 * allows, restarts it.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.sdk.utils.IoUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;

public final class SolderManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile SolderManager instance = null;

    /**
     * May stay null; init then uses one retry, synchronous mode and a core pool size of 0.
     */
    @Nullable
    public static Config config = null;

    /**
     * Keys are the names threads had before newThread appended its suffix; values are always 1.
     */
    public static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);

    public PluginManager2 engine;

    /**
     * Volatile because deletePlugin and getPluginInfo read it outside the lock before calling
     * init.
     */
    public volatile boolean mHasInit = false;

    /**
     * With an unbounded queue the pool never grows past corePoolSize, so the maximum of 3 is not
     * reached through queuing. Example: core size 2 gives at most two threads, and core size 0
     * still gets one worker, so tasks run one at a time. ThreadPoolExecutor rejects a core size
     * above 3 or below 0 with IllegalArgumentException.
     */
    public static ExecutorService newThreadPool(int corePoolSize) {
        return new ThreadPoolExecutor(corePoolSize,
                3,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {

            public final AtomicInteger poolNumber = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                // A failure while renaming or recording the thread is only logged; the thread is
                // returned either way.
                try {
                    String name = thread.getName();
                    thread.setName(name + StringHelper.getString(""));
                    getThreadNames().put(name, 1);
                } catch (Throwable t) {
                    PluginLog.error(StringHelper.getString(""), Log.getStackTraceString(t));
                }
                return thread;
            }
        });
    }

    /**
     * Synchronized and guarded by mHasInit, so the engine is built once; later calls return at
     * once, whatever context they pass.
     */
    private synchronized void init(Context context) {
        if (mHasInit) {
            return;
        }

        PluginConfig pluginConfig = new PluginConfig.Builder()
                .setTag(StringHelper.getString(""))
                .setRetryCount(config != null ? config.getMaxRetryCount() : 1)
                .setForceDownload(false)
                .setAsync(config != null && config.isAsync())
                .setExecutor(newThreadPool(config != null ? config.getCorePoolSize() : 0))
                .setCorePoolSize(config != null ? config.getCorePoolSize() : 0)
                .build();
        PluginLoader loader = new PluginLoader(context);
        PluginFileStore fileStore = new PluginFileStore(context, pluginConfig);
        //下载的更新监听器
        PluginUpdater updater = new PluginUpdater(context);
        // With no Config set, the listener does nothing and the download step counts as done. An
        // error from onDownloaded is reported to onError and turned into UpdateError code 2010,
        // the same code PluginUpdater uses for a hash mismatch.
        updater.setListener(new PluginDownloader.Listener() {
            @Override
            public final void onPluginDownloaded(PluginEvent source, File tempFile)
                    throws PluginError.UpdateError {
                if (getConfig() != null) {
                    try {
                        getConfig().onDownloaded(source.getDownloadUrl(), tempFile);
                    } catch (Throwable error) {
                        getConfig().onError(source.getDownloadUrl(), error);
                        throw new PluginError.UpdateError(error.getMessage(), 2010);
                    }
                }
            }
        });
        engine = new PluginManager2(loader, updater, fileStore, pluginConfig,
                new PluginCallback());
        // Set only after engine is assigned, so a thread that sees true through the volatile read
        // also sees the engine.
        mHasInit = true;
    }

    /**
     * The unsynchronized first read avoids taking the lock once the instance exists.
     */
    public static SolderManager getInstance() {
        if (instance == null) {
            synchronized (SolderManager.class) {
                if (instance == null) {
                    instance = new SolderManager();
                }
            }
        }
        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    @Nullable
    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config config) {
        SolderManager.config = config;
    }

    /**
     * Returns false when the map is null or the lookup throws.
     */
    public static boolean hasThreadName(String threadName) {
        try {
            if (SolderManager.getThreadNames() != null) {
                return SolderManager.getThreadNames().containsKey(threadName);
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    /**
     * Copies the engine's retry count onto the event and replaces its listener with a PluginTask
     * around provider. It then starts the request with flag 16, the same flag used for retries.
     */
    public final <P extends PluginInfo, R extends PluginEvent<P>> void execute(Context context, @NonNull R event,
                                                                               PluginListener<P, R> provider) {
        init(context);
        event.setRetryCount(engine.getConfig().getRetryCount());
        event.setListener(new PluginTask<P, R>(
                provider, new PluginListener.Default<P, R>()) {
            @Override
            public final void onFailed(final R event, PluginError error) {
                super.onFailed(event, error);
                PluginLog.error(StringHelper.getString(""),
                        StringHelper.getString("") + error.getCode() + StringHelper.getString("")
                                + error.getMessage());
                // The failed request is canceled before a retry is scheduled.
                engine.cancelRequest(event);
                boolean hasError = event.getError() instanceof PluginError.UpdateError;
                // Update failures wait 1000 ms before the retry check and other failures wait 0
                // ms; a failed download, for example, is retried after one second.
                final long delayMillis = hasError ? 1000L : 0L;
                IoUtils.runOnUiThreadDelay(new Runnable() {
                                               @Override
                                               public final void run() {
                                                   // The retry check runs on the UI thread after the
                                                   // delay; when shouldRetry is false nothing more is
                                                   // scheduled.
                                                   if (event.shouldRetry()) {
                                                       engine.startRequest(event, 16);
                                                   }
                                               }
                                           },
                        delayMillis);
            }
        });
        engine.startRequest(event, 16);
    }

    /**
     * Initialises only when a context is given; with no earlier init and a null context,
     * getSolderConfig throws RuntimeException. Deletion runs later on the engine's executor, and
     * its errors are discarded.
     */
    public final void deletePlugin(Context context, final String pluginName) {
        if (!mHasInit && context != null) {
            init(context);
        }
        if (getSolderConfig() == null || getSolderConfig().getExecutor() == null) {
            return;
        }
        getSolderConfig().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    engine.getInstaller().deleteFileByName(pluginName);
                } catch (Throwable e) {
                    Log.getStackTraceString(e);
                }
            }
        });
    }

    @Nullable
    public final PluginInfo getPluginInfo(Context context, String pluginName) {
        if (!mHasInit && context != null) {
            init(context);
        }
        if (engine != null) {
            return engine.getLoader().getLoadedPlugin(pluginName);
        }
        return null;
    }

    /**
     * Throws RuntimeException until init has run.
     */
    public final PluginConfig getSolderConfig() {
        if (mHasInit) {
            return engine.getConfig();
        } else {
            throw new RuntimeException(StringHelper.getString(""));
        }
    }

    /**
     * Settings supplied by the host. The first three are read once by init, while onDownloaded and
     * onError are called for each download through the updater's listener.
     */
    public interface Config {

        /**
         * 线程池的核心线程数
         *
         * @return 核心线程数
         */
        int getCorePoolSize();

        /**
         * 加载失败的时候，最大的重试次数
         *
         * @return 最大的重试次数
         */
        int getMaxRetryCount();

        /**
         * 是否需要异步加载
         *
         * @return 是否需要异步加载
         */
        boolean isAsync();

        /**
         * 下载文件存在后的回调
         *
         * @param url      下载的url
         * @param tempFile 下载的文件
         */
        void onDownloaded(String url, File tempFile);

        /**
         * 下载失败的回调
         *
         * @param url   下载的url
         * @param error 错误
         */
        void onError(String url, Throwable error);
    }
}
