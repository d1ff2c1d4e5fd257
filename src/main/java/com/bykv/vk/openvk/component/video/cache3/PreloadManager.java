/*
 * Preloads the first bytes of videos into a local or remote file cache on a small background pool,
 * and cancels or holds back that work while a video plays. preloadInternal checks the cache, the
 * on-disk size, the proxy and the job table, then records a PreloadJob in cacheMaps under its
 * cache type and key and submits it to the executor. When a job finishes, the listener removes it
 * from the table so the key can be preloaded again. updatePlayingUrl and the cancel methods take
 * jobs out of the table and mark them cancelled. In mode 3 it keeps their RequestKeys in
 * pendingRequests and replays them when the playing url is set back to null. cacheMaps and
 * pendingRequests are each guarded by their own monitor.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.HexDigest;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.cache.core.db.CacheType;
import com.bykv.vk.openvk.component.video.cache.core.storage.CacheChecker;
import com.bykv.vk.openvk.component.video.cache.core.storage.FileCache;
import com.bykv.vk.openvk.component.video.cache.core.config.CacheConfig;
import com.bykv.vk.openvk.component.video.proxy.HttpUtils;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

/**
 * Video preload manager.
 * Preload tasks run on low priority daemon threads, and newer tasks are taken from the head of the queue first.
 */
public class PreloadManager {

    /**
     * Read and published through double-checked locking in getInstance; volatile makes other
     * threads see a fully constructed manager.
     */
    public static volatile PreloadManager instance;

    /**
     * The queue must exist before the executor that uses it, and must then be bound back to it,
     * because PreloadQueue.offer reads the pool's sizes.
     */
    public PreloadManager() {
        threadPool = new PreloadQueue<>();
        executor2 = createExecutor(threadPool);
        // The cast relies on createExecutor returning a ThreadPoolExecutor subclass, and
        // bindExecutor throws if called a second time.
        threadPool.bindExecutor((ThreadPoolExecutor) executor2);

        // Slot 1 holds jobs for the local cache and slot 0 jobs for the remote cache, matching the
        // useLocalCache ? 1 : 0 choice in preloadInternal; both maps exist from here on, so
        // lookups by type never return null.
        cacheMaps = new SparseArray<>(2);
        cacheMaps.put(0, new HashMap<String, PreloadJob>());
        cacheMaps.put(1, new HashMap<String, PreloadJob>());
    }

    /**
     * Only the first caller that finds the field null under the class lock builds the manager;
     * later callers skip the lock.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null)
                    instance = new PreloadManager();
            }
        }
        return instance;
    }

    /**
     * What is playing now; preloadInternal reads these to defer, drop or skip new jobs.
     */
    public volatile boolean currentIsLocal;
    public volatile String playingUrl;
    /**
     * The two cache targets chosen by useLocalCache; when the chosen one is null, preloadInternal
     * does nothing.
     */
    public volatile CacheChecker localCache;
    public volatile CacheConfig remoteCache;
    public volatile CacheStore cacheConfig;
    /**
     * Handed to PreloadTask.buildRequest for tasks that have no owner playlist.
     */
    public volatile CacheLoader primaryCache;
    public volatile CacheLoader secondaryCache;

    /**
     * Default is 163840 bytes; used whenever a caller passes preloadBytes of zero or less.
     */
    public volatile int preloadSize = 160 * 1024;

    // preload jobs by cache type (1 when the local cache is used, else 0), keyed by cache key
    public final SparseArray<Map<String, PreloadJob>> cacheMaps;
    /**
     * Requests held back in mode 3 while a url plays. Since RequestKey equality ignores headers
     * and extras, two requests that differ only in those are kept once.
     */
    public final HashSet<RequestKey> pendingRequests = new HashSet<>();
    /**
     * Runs when a job finishes and removes whatever entry is stored under its cacheKey in its
     * type's map, so the same key can be scheduled again.
     */
    public final PreloadJob.Listener taskListener = new PreloadJob.Listener() {
        @Override
        public void onFinish(PreloadJob job) {
            int type = job.getCacheType();
            synchronized (cacheMaps) {
                Map<String, PreloadJob> cacheMap = cacheMaps.get(type);
                if (cacheMap != null) cacheMap.remove(job.cacheKey);
            }
            boolean debugEnabled = VideoCacheManager.debugEnabled;
        }
    };

    public final PreloadQueue<Runnable> threadPool;
    public final ExecutorService executor2;

    /**
     * Builds a pool with no core threads, at most one to four workers and a 60 second idle
     * timeout, fed by the given queue.
     */
    public static ExecutorService createExecutor(final PreloadQueue<Runnable> queue) {

        int threads = HttpUtils.getCpuCount();
        // Clamps the CPU count into 1..4, e.g. 8 CPUs give 4 threads, 2 give 2, and 0 or a
        // negative count gives 1.
        threads = threads <= 0 ? 1 : (threads > 4 ? 4 : threads);

        return new CachedThreadPool(
                0,
                threads,
                60L,
                TimeUnit.SECONDS,
                queue,
                new PreloadThreadFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            // Reached when PreloadQueue.offer refused the task and no worker could
                            // be added; offerFirst is the deque's own method, so it skips that
                            // check and the task waits at the head instead of being dropped.
                            queue.offerFirst(r);

                            if (VideoCacheManager.debugEnabled)
                                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));

                        } catch (Throwable e) {
                            LogUtils.error(e);
                        }
                    }
                });
    }

    /**
     * Posts the work to the main thread, so jobs are cancelled after this method returns;
     * pendingRequests is left untouched.
     */
    public void cancelAll() {
        HttpUtils.runOnMainThread(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                ArrayList<PreloadJob> taskHolder = new ArrayList<>();
                synchronized (cacheMaps) {
                    int size = cacheMaps.size();
                    for (int i = 0; i < size; i++) {
                        Map<String, PreloadJob> cacheMap = cacheMaps.get(cacheMaps.keyAt(i));
                        if (cacheMap != null) {
                            taskHolder.addAll(cacheMap.values());
                            cacheMap.clear();
                        }
                    }
                    // Queued jobs removed here never start; jobs already running are only stopped
                    // through the markCancelled calls below.
                    threadPool.clear();
                }
                // Cancelling happens outside the lock; markCancelled only moves a job from
                // running, so completed jobs stay completed.
                for (PreloadJob task : taskHolder) {
                    task.markCancelled();
                    if (VideoCacheManager.debugEnabled)
                        LogUtils.info(StringHelper.getString(""), StringHelper.getString("") + task + StringHelper.getString(""));
                }
            }
        });
    }

    public CacheLoader getPrimaryCache() {
        return primaryCache;
    }

    public CacheLoader getSecondaryCache() {
        return secondaryCache;
    }

    /**
     * Set the preload data size
     *
     * @param length bytes length, ignored unless positive
     */
    public void setPreloadSize(int length) {
        // Zero or negative lengths keep the previous size but are still logged.
        if (length > 0) this.preloadSize = length;
        if (VideoCacheManager.debugEnabled) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + length);
        }
    }

    /**
     * Set the remote cache
     *
     * @param cache CacheConfig
     */
    public void setRemoteCache(CacheConfig cache) {
        this.remoteCache = cache;
    }

    /**
     * Set the cacheStore
     *
     * @param cacheStore CacheStore
     */
    public void setCacheConfig(CacheStore cacheStore) {
        this.cacheConfig = cacheStore;
    }

    /**
     * Cancels the remote-cache job whose key is the digest of the url.
     */
    public void cancelPreload(String url) {
        cancelPreload(false, false, url);
    }

    /**
     * mark current playing url
     *
     * Depending on the connection mode, running preloads are handled as follows:
     * mode 3 cancels all preloads and keeps their requests to restart them once the playing url is cleared,
     * mode 2 cancels all preloads,
     * mode 1 cancels only the preload stored under the playing url.
     * A null url restarts the kept requests.
     *
     * @param isLocal is the current playing url cache in local file
     * @param url the playing url
     */
    public void updatePlayingUrl(boolean isLocal, String url) {
        // Both fields are set before any cancelling, so preloadInternal calls from now on already
        // see the new url.
        playingUrl = url;
        currentIsLocal = isLocal;

        if (VideoCacheManager.debugEnabled)
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + url);

        if (url == null) {
            HashSet<RequestKey> holder = null;
            synchronized (pendingRequests) {
                if (!pendingRequests.isEmpty()) {
                    // Copies and clears under the lock, then replays outside it. A replayed
                    // request is held back again if a url starts playing in the meantime.
                    holder = new HashSet<>(pendingRequests);
                    pendingRequests.clear();
                }
            }
            if (holder != null) {
                for (RequestKey key : holder) {
                    // preloadBytes in the key is the already resolved byte count, and extras are
                    // the original source urls.
                    preloadInternal(
                            key.useLocalCache,
                            key.rawKey,
                            key.preloadBytes,
                            key.url,
                            key.headers,
                            key.extras
                    );
                    if (VideoCacheManager.debugEnabled)
                        LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + key.url);
                }
            }
            return;
        }

        // Mode 3 and mode 2 fall through to cancel everything; mode 1 cancels one job, and any
        // other value only records the url.
        int maxConnections = VideoCacheManager.maxConnections;
        if (maxConnections != 3 && maxConnections != 2) {
            if (maxConnections == 1) {
                PreloadJob task = null;
                synchronized (cacheMaps) {
                    // The url is used as the map key as given, so it only matches a job stored
                    // under a raw key equal to it in the current cache type.
                    int cacheType = CacheType.typeOf(currentIsLocal);
                    Map<String, PreloadJob> cacheMap = cacheMaps.get(cacheType);
                    if (cacheMap != null) {
                        task = cacheMap.remove(url);  // cancel only if there have a same cache key task
                    }
                }
                if (task != null)
                    task.markCancelled();
            }
            return;
        }

        // Collects the jobs of both cache types; the maps are cleared even when empty, so finished
        // listeners find nothing to remove.
        Collection<PreloadJob> values = null;
        synchronized (cacheMaps) {
            int size = cacheMaps.size();
            for (int i = 0; i < size; i++) {
                Map<String, PreloadJob> cacheMap = cacheMaps.get(cacheMaps.keyAt(i));
                if (cacheMap != null) {
                    Collection<PreloadJob> tmp = cacheMap.values();
                    if (tmp != null && !tmp.isEmpty()) {
                        if (values == null)
                            values = new HashSet<>();
                        values.addAll(tmp);
                    }
                    cacheMap.clear();
                }
            }
        }
        if (values != null && !values.isEmpty()) {
            for (PreloadJob task : values) {  // cancel all pending tasks
                task.markCancelled();

                if (VideoCacheManager.debugEnabled)
                    LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + task.url);
            }

            // Mode 3 keeps each cancelled job's request, so updatePlayingUrl(…, null) can start it
            // again; jobs without a stored request are not kept.
            if (maxConnections == 3) {
                synchronized (pendingRequests) {
                    for (PreloadJob task : values) {
                        RequestKey key = (RequestKey) task.preloadRequest;
                        if (key != null)
                            pendingRequests.add(key);
                    }
                }
            }
        }
    }

    /**
     * Returns without scheduling when a cache or the store is missing, the url is empty, no source
     * url is given, the cached file already holds enough bytes, the proxy is loading the key, the
     * key is already scheduled, or the playing url defers it. Example: preloadBytes 0 with the
     * default size needs 163840 bytes, so a cached file of 200000 bytes makes this return at the
     * size check.
     */
    public void preloadInternal(boolean useLocalCache, boolean rawKey, int preloadBytes, final String url, Map<String, String> headers, String... backup) {
        boolean debugEnabled = VideoCacheManager.debugEnabled;
        final FileCache cache = useLocalCache ? localCache : remoteCache;
        final CacheStore cStore = cacheConfig;
        if (null == cache || cStore == null) {
            if (VideoCacheManager.debugEnabled)
                LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        // backup holds the source urls the job downloads from; without at least one there is
        // nothing to fetch.
        if (TextUtils.isEmpty(url) || backup == null || backup.length <= 0) {
            return; // don't do anything without a video url and source urls
        }
        final int bytes = preloadBytes <= 0 ? preloadSize : preloadBytes;
        // The same choice between raw url and hex digest is made in cancelPreload, so a cancel
        // must pass the same rawKey to find this job.
        final String key = rawKey ? url : HexDigest.digestString(url);
        File targetFile = cache.getCacheFile(key);
        // A null file counts as nothing cached yet.
        if (null != targetFile && targetFile.length() >= bytes) {

            if (VideoCacheManager.debugEnabled)
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + targetFile.length() + StringHelper.getString("") + bytes);

            return;
        }
        if (ProxyServer.getInstance().hasConnection(CacheType.typeOf(useLocalCache), key)) {
            if (VideoCacheManager.debugEnabled)
                LogUtils.info(StringHelper.getString(""), StringHelper.getString("") + url);

            return; // don't preload if proxy is already loading this key.
        }

        PreloadJob mapTask;
        Map<String, PreloadJob> cacheMap;

        // The duplicate check, the deferral and the insertion share one lock, so two callers with
        // the same key cannot both add a job.
        synchronized (cacheMaps) {
            cacheMap = cacheMaps.get(useLocalCache ? 1 : 0);
            if (cacheMap.containsKey(key)) {
                return;
            }

            // Built before the deferral checks so mode 3 can keep it, and stored with the resolved
            // byte count so a replay asks for the same size.
            RequestKey reKey = new RequestKey(useLocalCache, rawKey, bytes, url, headers, backup);

            // Local copy so every check below sees one value even if updatePlayingUrl runs
            // concurrently.
            String playing = playingUrl;
            if (playing != null) {
                int maxConnections = VideoCacheManager.maxConnections;
                if (maxConnections == 3) {
                    synchronized (pendingRequests) {
                        pendingRequests.add(reKey);
                    }
                    if (VideoCacheManager.debugEnabled)
                        LogUtils.info(StringHelper.getString(""), StringHelper.getString("") + url + StringHelper.getString(""));
                    return;
                } else if (maxConnections == 2) {
                    if (VideoCacheManager.debugEnabled)
                        LogUtils.info(StringHelper.getString(""), StringHelper.getString("") + url);
                    return;
                } else if (maxConnections == 1) {
                    if (currentIsLocal == useLocalCache && playing.equals(key)) {
                        if (VideoCacheManager.debugEnabled)
                            LogUtils.info(StringHelper.getString(""), StringHelper.getString("") + url + StringHelper.getString(""));
                        return; // don't preload if playing task has same key
                    }
                }
            }

            // headerList stays null when filterHeaders returns null; otherwise each non-null
            // header is copied into a new attribute.
            List<Playlist.Attribute> headerList = null;
            List<Playlist.Attribute> allHeaders = HttpUtils.toHeaderList(headers);
            List<Playlist.Attribute> preloadHeaders = HttpUtils.filterHeaders(allHeaders);
            if (preloadHeaders != null) {
                headerList = new ArrayList<>(preloadHeaders.size());
                for (int i = 0, len = preloadHeaders.size(); i < len; i++) {
                    Playlist.Attribute header = preloadHeaders.get(i);
                    if (header != null) {
                        headerList.add(new Playlist.Attribute(header.name, header.value));
                    }
                }
            }

            // The listener lets the job remove itself when it ends, and preloadRequest lets mode 3
            // keep it when it is cancelled.
            mapTask = new PreloadJob.Builder()
                    .cache(cache)
                    .loader(cStore)
                    .url(url)
                    .key(key)
                    .source(new DataSource(HttpUtils.filterHttpUrls(backup)))
                    .headers(headerList)
                    .preloadSize(bytes)
                    .listener(taskListener)
                    .preloadRequest(reKey)
                    .build();

            cacheMap.put(key, mapTask);
        }

        // Submitted after the lock is released; the executor first offers it to PreloadQueue,
        // which decides between queuing and starting a thread.
        executor2.execute(mapTask);
    }

    public void preloadSimple(boolean useLocalCache, boolean rawKey, int preloadBytes, final String url, String... backup) {
        preloadInternal(useLocalCache, rawKey, preloadBytes, url, null, backup);
    }

    /**
     * Computes the key the same way as preloadInternal and removes and cancels that job on the
     * main thread; an empty url returns at once without posting anything.
     */
    public void cancelPreload(final boolean isLocal, final boolean rawKey, final String url) {
        if (TextUtils.isEmpty(url))
            return;

        HttpUtils.runOnMainThread(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                PreloadJob task = null;
                synchronized (cacheMaps) {
                    int cacheType = CacheType.typeOf(isLocal);
                    Map<String, PreloadJob> cacheMap = cacheMaps.get(cacheType);
                    if (cacheMap != null) {
                        task = cacheMap.remove(rawKey ? url : HexDigest.digestString(url));  // cancel only if there have a same cache key task
                    }
                }

                if (null != task) {
                    task.markCancelled();
                }
            }
        });
    }

    /**
     * A deque whose offer reads the bound executor, so bindExecutor must run before the first task
     * is offered. Its private constructor lets only the enclosing manager create one.
     */
    public static final class PreloadQueue<T> extends LinkedBlockingDeque<T> {

        public ThreadPoolExecutor executor;

        private PreloadQueue() {}

        /**
         * Binds exactly once: a second call throws IllegalStateException and a null executor
         * throws NullPointerException.
         */
        public void bindExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null)
                    throw new IllegalStateException(StringHelper.getString(""));

                if (executor == null)
                    throw new NullPointerException(StringHelper.getString(""));

                this.executor = executor;
            }
        }

        /**
         * Refuses the task while every thread is busy and the pool may still grow,
         * so that the executor starts a new thread instead.
         */
        @Override
        public boolean offer(T t) {
            // Returning false makes ThreadPoolExecutor.execute try to add a worker. Example with a
            // maximum of 4: pool 2 and active 2 are refused, so a third thread starts; pool 4 with
            // all 4 active are queued; pool 2 with 1 active are queued for the idle thread.
            synchronized (this) {
                int poolSize = executor.getPoolSize();
                int activeCount = executor.getActiveCount();
                int maxPoolSize = executor.getMaximumPoolSize();
                if (activeCount >= poolSize && poolSize < maxPoolSize) {
                    if (VideoCacheManager.debugEnabled)
                        LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
                    return false;
                }
            }
            // Putting the task at the head makes the queue last-in first-out, since workers take
            // from the head.
            return offerFirst(t); // newest task runs first
        }
    }

    /**
     * The arguments of a preloadInternal call, kept so the call can be replayed. url must be
     * non-null because equals and hashCode dereference it.
     */
    public static final class RequestKey {
        public final boolean useLocalCache;
        public final boolean rawKey;
        public final int preloadBytes;
        public final String url;
        public final Map<String, String> headers;
        public final String[] extras;

        public RequestKey(boolean useLocalCache, boolean rawKey, int preloadBytes, String url, Map<String, String> headers, String[] extras) {
            this.useLocalCache = useLocalCache;
            this.rawKey = rawKey;
            this.preloadBytes = preloadBytes;
            this.url = url;
            this.headers = headers;
            this.extras = extras;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RequestKey that = (RequestKey) o;
            if (useLocalCache != that.useLocalCache) return false;
            if (rawKey != that.rawKey) return false;
            if (preloadBytes != that.preloadBytes) return false;
            return url.equals(that.url);
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals, so equal keys always hash alike.
            int result = (useLocalCache ? 1 : 0);
            result = 31 * result + (rawKey ? 1 : 0);
            result = 31 * result + preloadBytes;
            result = 31 * result + url.hashCode();
            return result;
        }
    }
}
