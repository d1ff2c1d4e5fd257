// Stand-in for the video SDK's preload job: fetches a video's first bytes (or, for the proxy, the rest of it) from its
// sources into the cache file, records the cache entry, and tells its listener when it ends. Like ProxyTask, it counts
// the bytes read in attemptCount and the time taken in loadedBytes.
package com.bykv.vk.openvk.component.video.cache3;

import android.os.SystemClock;

import com.bykv.vk.openvk.component.video.cache.core.storage.FileCache;
import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.cache.proxy.error.RequestException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.StreamException;
import com.bykv.vk.openvk.component.video.http.HttpResponse;
import com.bykv.vk.openvk.component.video.proxy.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PreloadJob extends PreloadTask {
    public interface Listener {
        void onFinish(PreloadJob job);
    }

    public final int preloadSize;
    public final Object preloadRequest;
    public final Listener listener;
    private volatile StreamException streamError;
    private volatile RandomAccessWriter.WriteException writeError;

    PreloadJob(Builder builder) {
        super(builder.cache, builder.loader);
        this.url = builder.url;
        this.cacheKey = builder.key;
        this.requestInfo = builder.source;
        this.headers = builder.headers;
        this.owner = builder.owner;
        this.preloadSize = builder.preloadSize;
        this.preloadRequest = builder.preloadRequest;
        this.listener = builder.listener;
    }

    public StreamException getStreamError() {
        return streamError;
    }

    public RandomAccessWriter.WriteException getWriteError() {
        return writeError;
    }

    @Override
    public void run() {
        cache.open(cacheKey);
        try {
            while (requestInfo.hasNext() && !isCancelled()) {
                DataSource.Entry source = requestInfo.next();
                try {
                    fetch(source);
                    return;
                } catch (IOException e) {
                    source.fail();
                } catch (StreamException e) {
                    streamError = e;
                    return;
                } catch (RandomAccessWriter.WriteException e) {
                    writeError = e;
                    return;
                } catch (RequestException e) {
                    return;
                }
            }
        } finally {
            cache.close(cacheKey);
            markCancelled();
            if (listener != null) {
                listener.onFinish(this);
            }
        }
    }

    private void fetch(DataSource.Entry source) throws IOException, StreamException, RequestException {
        File file = cache.getPartialFile(cacheKey);
        int start = (int) file.length();
        int end = preloadSize > 0 ? preloadSize - 1 : -1;
        if (end >= 0 && start > end) {
            markCompleted();
            return;
        }
        HttpResponse response = buildRequest(source, start, end, "GET");
        if (response == null) {
            return;
        }
        RandomAccessWriter writer = null;
        long started = SystemClock.elapsedRealtime();
        try {
            String invalid = HttpUtils.checkResponse(response, false, true);
            if (invalid != null) {
                throw new IOException(invalid);
            }
            int version = owner != null ? owner.streamInfo.version : getCacheType();
            CacheEntry known = loader.query(cacheKey, version);
            int length = HttpUtils.getContentLength(response);
            if (known != null && known.contentLength != length) {
                throw new StreamException("content length " + known.contentLength + " != " + length + " for " + url);
            }
            HttpUtils.getOrCreateCacheEntry(response, loader, cacheKey, version);
            writer = new RandomAccessWriter(file, "rw");
            writer.seek(start);
            byte[] buffer = new byte[8192];
            InputStream body = response.getBody();
            int position = start;
            int read;
            while ((read = body.read(buffer)) >= 0) {
                checkCancelled();
                if (read > 0) {
                    writer.write(buffer, 0, read);
                    position += read;
                    attemptCount.addAndGet(read);
                    updateProgress(length, position);
                    synchronized (idGenerator) {
                        idGenerator.notifyAll();
                    }
                }
                if (end >= 0 && position > end) {
                    break;
                }
            }
            markCompleted();
        } finally {
            HttpUtils.closeQuietly(response.getBody());
            if (writer != null) {
                writer.close();
            }
            loadedBytes.addAndGet(SystemClock.elapsedRealtime() - started);
        }
    }

    public static final class Builder {
        FileCache cache;
        CacheStore loader;
        String url;
        String key;
        DataSource source;
        List<Playlist.Attribute> headers;
        Playlist owner;
        Listener listener;
        int preloadSize;
        Object preloadRequest;

        public Builder cache(FileCache cache) {
            this.cache = cache;
            return this;
        }

        public Builder loader(CacheStore loader) {
            this.loader = loader;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder source(DataSource source) {
            this.source = source;
            return this;
        }

        public Builder headers(List<Playlist.Attribute> headers) {
            this.headers = headers;
            return this;
        }

        public Builder owner(Playlist owner) {
            this.owner = owner;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder preloadSize(int preloadSize) {
            this.preloadSize = preloadSize;
            return this;
        }

        public Builder preloadRequest(Object preloadRequest) {
            this.preloadRequest = preloadRequest;
            return this;
        }

        public PreloadJob build() {
            return new PreloadJob(this);
        }
    }
}
