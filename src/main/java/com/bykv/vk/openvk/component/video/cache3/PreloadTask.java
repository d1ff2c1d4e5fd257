/*
 * Base for the download jobs of both the preloader and the proxy server. It holds the cache
 * target, key, url, headers and sources, plus an atomic state that cancelling and completing both
 * race on. buildRequest turns one source entry and a byte range into an HttpRequest and runs it on
 * the shared executor. It takes cached data from the preload manager's loaders when the task has
 * no owner and from the proxy server's loaders otherwise. updateProgress reports a percentage only
 * when it grows.
 */
package com.bykv.vk.openvk.component.video.cache3;

import com.bykv.vk.openvk.component.video.cache.core.callback.PreloadCallback;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.cache.core.exception.CancelledException;
import com.bykv.vk.openvk.component.video.http.HttpExecutor;
import com.bykv.vk.openvk.component.video.cache.core.http.HttpExecutorFactory;
import com.bykv.vk.openvk.component.video.http.HttpRequest;
import com.bykv.vk.openvk.component.video.http.HttpResponse;
import com.bykv.vk.openvk.component.video.cache.core.storage.CacheChecker;
import com.bykv.vk.openvk.component.video.cache.core.storage.FileCache;
import com.bykv.vk.openvk.component.video.proxy.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.download.core.StringHelper;

/**
 * Base class of video cache download tasks, used by the preload manager and the proxy server.
 */
public abstract class PreloadTask implements PreloadTaskInterface {

    /**
     * Shared by all tasks, so ids are unique within the process and start at 1.
     */
    public static final AtomicLong idGenerator = new AtomicLong();
    public final AtomicInteger attemptCount = new AtomicInteger();
    public final AtomicLong loadedBytes = new AtomicLong();
    public final long taskId = idGenerator.incrementAndGet();         // unique id of this task
    public final AtomicInteger state = new AtomicInteger(0);          // 0 running, 1 cancelled, 2 completed.
    public final CacheStore loader;

    public PreloadTask(FileCache cache, CacheStore loader) {
        this.cache = cache;
        this.loader = loader;
    }

    public volatile String cacheKey;
    public volatile String url;                                    // raw video url
    public volatile List<Playlist.Attribute> headers;
    public volatile Playlist owner;                                // set when the task serves a proxy request
    public PreloadCallback requestKey;
    public volatile DataSource requestInfo;

    public volatile FileCache cache;           // remote or local

    public int lastProgress = -1;

    /**
     * Workers call this between steps so a cancelled task stops by throwing.
     */
    public void checkCancelled() throws CancelledException {
        if (isCancelled())
            throw new CancelledException();
    }

    public boolean isMemoryCache() {
        return getCacheType() == 1;
    }

    /**
     * compareAndSet from 0 means completion after a cancel is ignored, and markCancelled likewise
     * cannot undo completion.
     */
    public void markCompleted() {
        state.compareAndSet(0, 2);
    }

    public boolean isCompleted() {
        return state.get() == 2;
    }

    public boolean isCancelled() {
        return state.get() == 1;
    }

    public void markCancelled() {
        state.compareAndSet(0, 1);
    }

    /**
     * @return the owner's cache type if set, else 1 for a {@link CacheChecker} cache and 0 otherwise
     */
    public int getCacheType() {
        if (owner != null)
            return owner.streamInfo.version;

        return (cache instanceof CacheChecker) ? 1 : 0;
    }

    /**
     * build user assigned http info
     *
     * @param info  DataSource source
     * @param start range start position
     * @param end   range end position
     * @param range request type
     * @return HttpResponse, or null if the request was aborted
     */
    public HttpResponse buildRequest(DataSource.Entry info, int start, int end, String range) {

        // The request starts as method 0 and switches to method 4 only when range matches a fixed
        // value, ignoring case.
        HttpExecutor executor = HttpExecutorFactory.getInstance().getExecutor();

        HttpRequest iRequest = new HttpRequest();
        HashMap<String, String> rawHeaders = new HashMap<>();

        iRequest.url = info.url;
        iRequest.method = 0;

        if (StringHelper.getString("").equalsIgnoreCase(range))
            iRequest.method = 4;

        if (null != headers && !headers.isEmpty()) {
            for (Playlist.Attribute header : headers) {
                // Caller headers whose names match any of these four are dropped, ignoring case,
                // so they cannot override the headers added below.
                if (StringHelper.getString("").equalsIgnoreCase(header.name) ||
                        StringHelper.getString("").equalsIgnoreCase(header.name) ||
                        StringHelper.getString("").equalsIgnoreCase(header.name) ||
                        StringHelper.getString("").equalsIgnoreCase(header.name)) {
                    continue;
                }
                rawHeaders.put(header.name, header.value);
            }
        }

        // A range header is added only when formatRange returns a value for this start and end.
        String rangeValue = HttpUtils.formatRange(start, end);
        if (null != rangeValue)
            rawHeaders.put(StringHelper.getString(""), rangeValue);

        if (VideoCacheManager.initialized)
            rawHeaders.put(StringHelper.getString(""), StringHelper.getString(""));

        PreloadManager preloadManager = PreloadManager.getInstance();
        ProxyServer proxyServer = ProxyServer.getInstance();

        // No owner means the task came from the preloader, so its loaders are used; otherwise the
        // proxy server's are.
        boolean usePreload = owner == null;
        CacheLoader primaryCache = usePreload ? preloadManager.getPrimaryCache() : proxyServer.getLoader();
        CacheLoader secondaryCache = usePreload ? preloadManager.getSecondaryCache() : proxyServer.getSecondaryLoader();

        if (primaryCache != null || secondaryCache != null) {
            if (primaryCache != null)
                iRequest.primaryData = primaryCache.load(info.key);
            if (secondaryCache != null)
                iRequest.secondaryData = secondaryCache.load(info.key);
        }

        iRequest.headers = rawHeaders;

        // A pending abort is consumed here after the request is built: the flag is reset and null
        // is returned, so one abort skips exactly one request.
        if (aborted) {  // consume a pending abort instead of executing
            aborted = false;
            return null;
        }

        return executor.execute(iRequest);
    }

    public volatile boolean aborted = false;

    /**
     * Ignores a non-positive length or a negative position, and only reports when logLevel is 1,
     * or 2 for cache type 1.
     */
    public void updateProgress(final int contentLength, final int currentPosition) {
        if (contentLength <= 0 || currentPosition < 0)
            return;

        int level = VideoCacheManager.logLevel;
        int type = getCacheType();
        if (level == 1 || (level == 2 && type == 1)) {
            // Float division keeps fractions, e.g. 40000 of 160000 gives 25; positions past the
            // length are capped at 100.
            int progress = (int) ((currentPosition / (float) contentLength) * 100);
            if (progress > 100)
                progress = 100;
            // only go on when the percentage grows
            synchronized (this) {
                if (progress <= this.lastProgress)
                    return;
                this.lastProgress = progress;
            }
            HttpUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    PreloadTask task = PreloadTask.this;
                    if (task.requestKey != null) {
                        DataSource source = task.requestInfo;
                        int reported = task.lastProgress;
                    }
                }
            });
        }
    }
}
