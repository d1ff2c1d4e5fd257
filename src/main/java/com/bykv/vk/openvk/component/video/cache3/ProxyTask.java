/*
 * Serves one proxied media request that arrives on a local socket, answering from a disk cache
 * where it can and from the network otherwise. run parses the request, then processRequests tries
 * each upstream source in turn. dispatch sends either only a response head or a full body; for a
 * body, loadCached uses downloadToCache when the cache file already holds bytes past the client's
 * position and loadRemote otherwise. downloadToCache may start a background PreloadJob that fills
 * the file while this task reads behind it, waiting on the job's idGenerator monitor for new data.
 * ResponseWriter holds the shared position: its count starts at the requested range start and
 * grows only with body bytes.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyIOException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.RequestException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.StreamException;
import com.bykv.vk.openvk.component.video.cache.core.storage.FileCache;
import com.bykv.vk.openvk.component.video.http.HttpResponse;
import com.bykv.vk.openvk.component.video.proxy.HttpUtils;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.PriorityFutureTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

import app.download.core.StringHelper;

public class ProxyTask extends PreloadTask {
    public final Socket socket;
    public final Listener listener;
    /**
     * Process-wide PreloadManager instance, told which cache key is playing when the task starts
     * and cleared when it ends; the background job's listener reaches it through getExecutor.
     */
    public final PreloadManager executor;
    /**
     * Background job filling the cache file for this request; volatile because the job's listener,
     * cancellation and the read loop in downloadToCache run on different threads. Only
     * downloadToCache sets it and only cancelCurrent clears it.
     */
    public volatile PreloadJob runningTask;
    /**
     * Switched off for the rest of the task after a cache-file write failure, so later sources
     * bypass the cache in both loadCached and loadRemote.
     */
    public volatile boolean cacheEnabled = true;

    /**
     * The Builder guarantees a non-null socket and cacheConfig; the request-specific fields are
     * filled later by readRequest.
     */
    public ProxyTask(Builder builder) {
        super(builder.protocol, builder.cacheConfig);
        this.socket = builder.socket;
        this.listener = builder.listener;
        this.executor = PreloadManager.getInstance();
    }

    /**
     * Chooses disk or network. Example: the cache file holds 5000 bytes and the client is at 2000,
     * so 3000 bytes can come from disk and downloadToCache is used; with 2000 or fewer bytes on
     * disk, or with caching disabled, the request goes to loadRemote.
     */
    private void loadCached(ProxyTask.ResponseWriter writer, DataSource.Entry source) throws ProxyIOException, RequestException, StreamException, ProxyException, RandomAccessWriter.WriteException, IOException {
        if(this.cacheEnabled) {
            File cacheFile = this.cache.getFile(this.cacheKey);
            long remain = cacheFile.length();
            CacheEntry info = this.loader.query(this.cacheKey, this.owner.streamInfo.version);
            int offset = writer.getBytesWritten();
            if(remain > (long)writer.getBytesWritten()) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(remain - (long)offset).toString());
                }

                this.downloadToCache(info, cacheFile, writer, source);
                return;
            }
        }

        this.loadRemote(writer, source);
    }

    private void loadRemote(ProxyTask.ResponseWriter writer, DataSource.Entry source) throws ProxyIOException, RequestException, StreamException, ProxyException, RandomAccessWriter.WriteException, IOException {
        // Cancels any background job first, so that job and this direct download do not both write
        // the same key's file.
        this.cancelCurrent();
        long started = SystemClock.elapsedRealtime();
        int rangeStart = writer.getBytesWritten();
        // Requests from the client's current position to the requested end, so a retry on another
        // source resumes where the previous one stopped. A null response ends this source quietly,
        // without an error.
        HttpResponse response = this.buildRequest(source, rangeStart, this.owner.streamInfo.rangeEnd, StringHelper.getString(""));
        if(response == null) {
            return;
        }

        int readTotal = 0;
        RandomAccessWriter cacheWriter = null;

        try {
            String invalid = HttpUtils.checkResponse(response, false, true);
            if(invalid != null) {
                throw new ProxyException(invalid + StringHelper.getString("") + this.url + StringHelper.getString("") + source);
            }

            CacheEntry length = this.loader.query(this.cacheKey, this.getCacheType());
            int bufferSize = HttpUtils.getContentLength(response);
            // A stored length that differs from the server's length means the cached bytes may not
            // match this response; the StreamException makes processRequests stop trying further
            // sources.
            if(length != null && length.contentLength != bufferSize) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(length.contentLength).append(StringHelper.getString("")).append(bufferSize).append(StringHelper.getString("")).append(this.cacheKey).toString());
                }

                throw new StreamException(new StringBuilder(StringHelper.getString("")).append(length.contentLength).append(StringHelper.getString("")).append(bufferSize).append(StringHelper.getString("")).append(this.url).append(StringHelper.getString("")).append(source).append(StringHelper.getString("")).append(length.extra).toString());
            }

            // Even when several sources are tried, the client gets one head only.
            if(!writer.isWritten()) {
                String e = HttpUtils.buildResponseHeaders(response, rangeStart);
                this.checkCancelled();
                byte[] head = e.getBytes(HttpUtils.DEFAULT_CHARSET);
                writer.writeOnce(head, 0, head.length);
            }

            this.checkCancelled();
            File cacheFile = this.cache.getPartialFile(this.cacheKey);
            // Caching goes on only if the partial file reaches at least the client's position, so
            // writing at that offset never leaves a gap. For example, a 4096-byte partial file
            // with the client at 2048 is overwritten from 2048, while a 1000-byte one gets no
            // cache writes.
            if(this.cacheEnabled && cacheFile != null && cacheFile.length() >= (long)writer.getBytesWritten()) {
                HttpUtils.getOrCreateCacheEntry(response, this.loader, this.cacheKey, this.owner.streamInfo.version);

                try {
                    cacheWriter = new RandomAccessWriter(cacheFile, StringHelper.getString(""));
                    cacheWriter.seek((long)writer.getBytesWritten());
                } catch (RandomAccessWriter.WriteException e) {
                    LogUtils.logThrowable(e);
                    cacheWriter = null;
                }

                if(VideoCacheManager.debugEnabled) {
                    LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(cacheFile.length()).append(StringHelper.getString("")).append(writer.getBytesWritten()).toString());
                }
            } else {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(cacheFile != null ? cacheFile.length() : 0L).append(StringHelper.getString("")).append(writer.getBytesWritten()).toString());
                }
                cacheWriter = null;
            }

            CacheEntry cachedInfo = this.loader.query(this.cacheKey, this.getCacheType());
            // Total length used for progress reports; zero when no entry is stored.
            int cachedLength = cachedInfo == null?0:cachedInfo.contentLength;
            byte[] buffer = new byte[8192];
            InputStream body = response.getBody();

            while(true) {
                int read;
                // Only a read that reaches end of stream marks the task completed; leaving the
                // loop by exception does not.
                if((read = body.read(buffer)) < 0) {
                    if(VideoCacheManager.debugEnabled) {
                        LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
                    }

                    this.markCompleted();
                    break;
                }

                this.checkCancelled();
                if(read > 0) {
                    // The client write comes first, so a broken client connection raises
                    // ProxyIOException before these bytes are cached.
                    writer.write(buffer, 0, read);
                    readTotal += read;
                    if(cacheWriter != null) {
                        try {
                            cacheWriter.write(buffer, 0, read);
                        } catch (Throwable writeError) {
                            // Stop caching but keep streaming to the client
                            cacheWriter.close();
                            if(VideoCacheManager.debugEnabled) {
                                LogUtils.error(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(Log.getStackTraceString(writeError)).toString());
                            }

                            cacheWriter = null;
                        }
                    }

                    this.updateProgress(cachedLength, writer.getBytesWritten());
                }

                this.checkCancelled();
            }
        } finally {
            // Runs on every path, including cancellation: the body is closed, the cache writer
            // released, the bytes read are added to attemptCount and the elapsed milliseconds to
            // loadedBytes.
            HttpUtils.closeQuietly(response.getBody());
            if(cacheWriter != null) {
                cacheWriter.close();
            }

            this.attemptCount.addAndGet(readTotal);
            this.loadedBytes.addAndGet(SystemClock.elapsedRealtime() - started);
        }

    }

    private void dispatch(ProxyTask.ResponseWriter writer, DataSource.Entry source) throws ProxyIOException, RequestException, StreamException, ProxyException, RandomAccessWriter.WriteException, IOException {
        // A request whose header tag matches a fixed string gets only a response head; every other
        // request gets a body through the cache path.
        if(StringHelper.getString("").equalsIgnoreCase(this.owner.header.tag)) {
            this.sendCachedBytes(writer, source);
        } else {
            this.loadCached(writer, source);
        }

    }

    private void downloadToCache(CacheEntry info, File cacheFile, ProxyTask.ResponseWriter writer, DataSource.Entry request) throws ProxyIOException, RequestException, StreamException, ProxyException, RandomAccessWriter.WriteException {
        // The head goes out before any body bytes. readCacheBytes returns null only when its
        // metadata request got no response, and then nothing is sent.
        if(!writer.isWritten()) {
            byte[] future = this.readCacheBytes(info, writer, request);
            this.checkCancelled();
            if(future == null) {
                return;
            }

            writer.writeOnce(future, 0, future.length);
        }

        PriorityFutureTask preloadFuture = null;
        RandomAccessWriter cacheWriter = null;
        // Without stored metadata, readCacheBytes is called for its side effect of storing the
        // entry; its result is dropped because any needed head was already sent above. If the
        // entry is still missing, this source fails.
        if(info == null) {
            info = this.loader.query(this.cacheKey, this.owner.streamInfo.version);
            if(info == null) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
                }

                this.readCacheBytes((CacheEntry)null, writer, request);
                info = this.loader.query(this.cacheKey, this.owner.streamInfo.version);
                if(info == null) {
                    throw new ProxyException(new StringBuilder(StringHelper.getString("")).append(this.url).append(StringHelper.getString("")).append(request).toString());
                }
            }
        }

        // A file shorter than the known length still needs filling; a live job from an earlier
        // pass is reused instead of starting a second writer.
        if(cacheFile.length() < (long)info.contentLength) {
            PreloadTask current = this.runningTask;
            if(current == null || current.isCancelled() || current.isCompleted()) {
                // Start a background task that fills the cache file while it is being served
                PreloadJob job = this.runningTask = (new PreloadJob.Builder()).cache(this.cache).loader(this.loader).url(this.url).key(this.cacheKey).source(new DataSource(request.urls)).headers(this.headers).owner(this.owner).listener(new PreloadJob.Listener() {
                    @Override
                    public void onFinish(PreloadJob task) {
                        // Folds the job's counters into this task and wakes the read loop below,
                        // which may be waiting on the same monitor; a completed job also clears
                        // the playing key.
                        ProxyTask.this.attemptCount.addAndGet(task.attemptCount.get());
                        ProxyTask.this.loadedBytes.addAndGet(task.loadedBytes.get());
                        synchronized(task.idGenerator) {
                            task.idGenerator.notifyAll();
                        }

                        if(task.isCompleted()) {
                            ProxyTask.getExecutor(ProxyTask.this).updatePlayingUrl(ProxyTask.this.isMemoryCache(), (String)null);
                        }

                    }
                }).build();
                // The job is wrapped in a PriorityFutureTask so the finally block below can block
                // on it with get().
                preloadFuture = new PriorityFutureTask(job, (Object)null, 10, 1);
                final PriorityFutureTask finalTask = preloadFuture;
                TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        finalTask.run();
                    }
                });
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
                }
            }
        }

        byte[] buffer = new byte[8192];

        try {
            cacheWriter = new RandomAccessWriter(cacheFile, StringHelper.getString(""));
            // Reading starts at the client's absolute position, which equals the file offset
            // because ResponseWriter counts from the range start.
            cacheWriter.seek((long)writer.getBytesWritten());
            // Example: contentLength 1000 with rangeEnd 600 gives a limit of 600; a rangeEnd of 0
            // or less serves up to 1000.
            int limit = this.owner.streamInfo.rangeEnd > 0?Math.min(info.contentLength, this.owner.streamInfo.rangeEnd):info.contentLength;

            while(writer.getBytesWritten() < limit) {
                this.checkCancelled();
                int read;
                // No data is at this position yet. A stream or write error stored by the job is
                // rethrown so processRequests can react; a write error, for example, disables
                // caching.
                if((read = cacheWriter.read(buffer)) <= 0) {
                    PreloadJob job = this.runningTask;
                    if(job != null) {
                        StreamException sex = job.getStreamError();
                        if(sex != null) {
                            throw sex;
                        }

                        RandomAccessWriter.WriteException wax = job.getWriteError();
                        if(wax != null) {
                            throw wax;
                        }
                    }

                    // While the job is live this waits at most one second and then reads again,
                    // and onFinish's notifyAll can end the wait early. With no live job nothing
                    // will add bytes, so this source fails.
                    if(job != null && !job.isCancelled() && !job.isCompleted()) {
                        this.checkCancelled();
                        // Wait for the background task to write more data
                        synchronized(job.idGenerator) {
                            try {
                                job.idGenerator.wait(1000L);
                            } catch (InterruptedException e) {
                                LogUtils.logThrowable(e);
                            }
                        }
                    } else {
                        if(VideoCacheManager.debugEnabled) {
                            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
                        }

                        throw new ProxyException(new StringBuilder(StringHelper.getString("")).append(this.url).append(StringHelper.getString("")).append(request).toString());
                    }
                } else {
                    writer.write(buffer, 0, read);
                }

                this.checkCancelled();
            }

            if(VideoCacheManager.debugEnabled) {
                LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(writer.getBytesWritten()).append(StringHelper.getString("")).append(limit).toString());
            }

            // Reached only when the client's position has hit the limit.
            this.markCompleted();
        } finally {
            if(cacheWriter != null) {
                cacheWriter.close();
            }

            // Blocks until the background job finishes before returning; its failures are only
            // logged here, because the loop has already checked its stored errors.
            if(preloadFuture != null) {
                try {
                    preloadFuture.get();
                } catch (Throwable e) {
                    LogUtils.logThrowable(e);
                }
            }

        }

    }

    /**
     * Tries the sources in order until one succeeds. Returns true after a successful dispatch, or
     * when writing to the client failed, since another source cannot help a broken client
     * connection. Returns false on a length mismatch or when the sources run out.
     */
    private boolean processRequests(ProxyTask.ResponseWriter writer) throws RequestException {
        while(this.requestInfo.hasNext()) {
            this.checkCancelled();
            DataSource.Entry source = this.requestInfo.next();

            try {
                this.dispatch(writer, source);
                return true;
            } catch (ProxyException e) {
                // Failure on the source's side: the entry is marked and the next source is tried
                // from the client's current position.
                source.fail();
            } catch (IOException e) {
                // A timeout is recorded on the entry; any other IOException also moves on to the
                // next source, cancelled or not.
                if(e instanceof SocketTimeoutException) {
                    source.timeout();
                }

                if(this.isCancelled()) {
                    if(VideoCacheManager.debugEnabled) {
                        if(StringHelper.getString("").equalsIgnoreCase(e.getMessage())) {
                            LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
                            continue;
                        }

                        LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                    }

                    continue;
                }
            } catch (ProxyIOException e) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                }

                return true;
            } catch (RandomAccessWriter.WriteException e) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                }

                // After a cache write failure, caching is switched off and the next source is
                // served straight from the network.
                this.cacheEnabled = false;
            } catch (StreamException e) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                }

                return false;
            } catch (Exception e) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                }

                continue;
            }

            this.isMemoryCache();
        }

        return false;
    }

    /**
     * Builds the response head. With a stored entry the head comes from that entry. Otherwise a
     * request from offset 0 with no end (-1) is made only to learn the metadata, which is stored
     * through getOrCreateCacheEntry before the head is built. The body is closed unread in
     * finally. Returns null when no response came.
     */
    private byte[] readCacheBytes(CacheEntry info, ProxyTask.ResponseWriter writer, DataSource.Entry request) throws ProxyException {
        String outpuit;
        byte[] bytes;
        if(info != null) {
            if(VideoCacheManager.debugEnabled) {
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            }

            outpuit = HttpUtils.buildCacheHeaders(info, writer.getBytesWritten());
            bytes = outpuit.getBytes(HttpUtils.DEFAULT_CHARSET);
            return bytes;
        } else {
            HttpResponse response = this.buildRequest(request, 0, -1, StringHelper.getString(""));
            if(response == null) {
                return null;
            } else {
                try {
                    outpuit = HttpUtils.checkResponse(response, false, false);
                    if(outpuit != null) {
                        throw new ProxyException(new StringBuilder(outpuit).append(StringHelper.getString("")).append(this.url).append(StringHelper.getString("")).append(request).toString());
                    } else {
                        CacheEntry entry = HttpUtils.getOrCreateCacheEntry(response, this.loader, this.cacheKey, this.owner.streamInfo.version);
                        if(VideoCacheManager.debugEnabled) {
                            LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
                        }

                        String header = HttpUtils.buildCacheHeaders(entry, writer.getBytesWritten());
                        bytes = header.getBytes(HttpUtils.DEFAULT_CHARSET);
                        return bytes;
                    }
                } finally {
                    HttpUtils.closeQuietly(response.getBody());
                }
            }
        }
    }

    /**
     * Parses the client request from the socket and fills this task's request fields. Version 1
     * selects defaultConfig and any other version selects config; a missing config ends the task.
     * Every failure returns null, closing the socket on I/O or parse errors, so run does nothing
     * further.
     */
    private ProxyTask.ResponseWriter readRequest() {
        try {
            this.owner = Playlist.parse(this.socket.getInputStream());
            OutputStream outputStream = this.socket.getOutputStream();
            FileCache config = this.owner.streamInfo.version == 1?VideoCacheManager.defaultConfig:VideoCacheManager.config;
            if(config == null) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
                }

                return null;
            } else {
                this.cache = config;
                this.url = this.owner.streamInfo.keyUri;
                this.cacheKey = this.owner.streamInfo.keyIv;
                this.requestInfo = new DataSource(this.owner.streamInfo.segments);
                this.headers = this.owner.attributes;
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(this.owner.toString()).toString());
                }

                // The writer starts counting at the requested range start, which makes its count
                // an absolute offset into the resource rather than a count of bytes sent.
                return new ProxyTask.ResponseWriter(outputStream, this.owner.streamInfo.rangeStart);
            }
        } catch (IOException e) {
            HttpUtils.closeSocket(this.socket);
            if(VideoCacheManager.debugEnabled) {
                LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
            }

            if(this.cache == null) {
                return null;
            }
        } catch (Playlist.ParseException2 e) {
            HttpUtils.closeSocket(this.socket);
            if(VideoCacheManager.debugEnabled) {
                LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
            }

            if(this.cache == null) {
                return null;
            }
        }

        this.isMemoryCache();
        return null;
    }

    /**
     * Sends only a response head, built from the stored entry if there is one and from a metadata
     * request otherwise.
     */
    private void sendCachedBytes(ProxyTask.ResponseWriter writer, DataSource.Entry request) throws ProxyException, ProxyIOException {
        CacheEntry info = this.loader.query(this.cacheKey, this.owner.streamInfo.version);
        byte[] result = this.readCacheBytes(info, writer, request);
        if(result == null) {
            return;
        }

        writer.writeOnce(result, 0, result.length);
    }

    /**
     * The field is cleared before the job is cancelled, so the read loop in downloadToCache sees
     * no job on its next check and fails that source instead of waiting.
     */
    private void cancelCurrent() {
        PreloadTask task = this.runningTask;
        this.runningTask = null;
        if(task != null) {
            task.markCancelled();
        }

    }

    @Override
    public void markCancelled() {
        // Cancelling this task also cancels any background job it started.
        super.markCancelled();
        this.cancelCurrent();
    }

    /**
     * Static accessor that the anonymous PreloadJob listener uses to reach this task's manager.
     */
    public static PreloadManager getExecutor(ProxyTask instance) {
        return instance.executor;
    }

    @Override
    public void run() {
        ProxyTask.ResponseWriter writer = this.readRequest();
        if(writer != null) {
            if(this.listener != null) {
                this.listener.onStart(this);
            }

            // Paired with cache.close below, which still runs after processRequests fails because
            // both catch blocks swallow every throwable.
            this.cache.open(this.cacheKey);
            // When maxConnections is non-zero and the resource is not fully on disk (no stored
            // entry, or a file shorter than the stored length), the manager is told this key is
            // playing.
            if(VideoCacheManager.maxConnections != 0) {
                CacheEntry e1 = this.loader.query(this.cacheKey, this.owner.streamInfo.version);
                if(e1 == null || this.cache.getFile(this.cacheKey).length() < (long)e1.contentLength) {
                    this.executor.updatePlayingUrl(this.isMemoryCache(), this.cacheKey);
                }
            }

            try {
                this.processRequests(writer);
            } catch (RequestException e) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                }
            } catch (Throwable e) {
                if(VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), Log.getStackTraceString(e));
                }
            }

            // Teardown order: close the key, clear the playing key, cancel this task and its
            // background job, close the socket, then report onEnd.
            this.cache.close(this.cacheKey);
            this.executor.updatePlayingUrl(this.isMemoryCache(), (String)null);
            this.markCancelled();
            HttpUtils.closeSocket(this.socket);
            if(this.listener != null) {
                this.listener.onEnd(this);
            }

        }
    }

    /**
     * cacheConfig and socket are required and are checked both in their setters and in build;
     * listener may stay null, which run tolerates.
     */
    public static final class Builder {
        public FileCache protocol;
        public CacheStore cacheConfig;
        public Socket socket;
        public Listener listener;

        public Builder() {
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCacheConfig(CacheStore config) {
            if(config == null) {
                throw new IllegalArgumentException(StringHelper.getString(""));
            } else {
                this.cacheConfig = config;
                return this;
            }
        }

        public Builder setSocket(Socket socket) {
            if(socket == null) {
                throw new IllegalArgumentException(StringHelper.getString(""));
            } else {
                this.socket = socket;
                return this;
            }
        }

        /**
         * Calling build before both required setters throws IllegalArgumentException.
         */
        public ProxyTask build() {
            if(this.cacheConfig != null && this.socket != null) {
                return new ProxyTask(this);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * onStart fires only after the request is parsed and a config is found, and onEnd fires after
     * teardown; neither fires when readRequest fails.
     */
    public interface Listener {
        void onStart(ProxyTask task);

        void onEnd(ProxyTask task);
    }

    /**
     * Writes to the client socket and keeps the head apart from the body: written records whether
     * the head went out, and bytesWritten counts body bytes only, starting from the range start
     * given to the constructor.
     */
    public static class ResponseWriter {
        public final OutputStream outputStream;
        public boolean written;
        public int bytesWritten;

        public ResponseWriter(OutputStream outputStream, int bytesWritten) {
            this.outputStream = outputStream;
            this.bytesWritten = bytesWritten;
        }

        // Writes the response head only once
        public void writeOnce(byte[] buffer, int offset, int length) throws ProxyIOException {
            // Calls after a success are ignored, while a failure leaves written false so a later
            // source can send the head again; head bytes never change bytesWritten.
            if(!this.written) {
                try {
                    this.outputStream.write(buffer, offset, length);
                    this.written = true;
                } catch (IOException e) {
                    throw new ProxyIOException(e);
                }
            }

        }

        public boolean isWritten() {
            return this.written;
        }

        public int getBytesWritten() {
            return this.bytesWritten;
        }

        /**
         * The counter grows only after the stream accepts the bytes. IOException is wrapped as
         * ProxyIOException so processRequests can tell a client-side failure from an upstream one.
         */
        public void write(byte[] buffer, int offset, int length) throws ProxyIOException {
            try {
                this.outputStream.write(buffer, offset, length);
                this.bytesWritten += length;
            } catch (IOException e) {
                throw new ProxyIOException(e);
            }
        }
    }
}
