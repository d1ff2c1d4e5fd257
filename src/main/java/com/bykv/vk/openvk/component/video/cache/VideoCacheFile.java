/*
 * Serves a video as a random-access byte source while it is still being downloaded into a local
 * cache file. The constructor opens the final cache file if it already holds data. Otherwise it
 * opens the temporary file, takes that file's size as the resume offset and, when the lock probe
 * passes and no other instance holds the same cache key in the static map, starts an asynchronous
 * HTTP download into it. The download callback sets totalLength, writes each full 8192-byte buffer
 * at the next offset under the shared lock, renames the temp file once its size matches
 * totalLength, and then unregisters the instance. Readers call length() and read(), which poll
 * under the same lock with bounded wait counters; close() sets completed, which stops both reads
 * and further writes.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoEnv;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.util.CacheFiles;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.http.client.ResponseBody2;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class VideoCacheFile implements VideoDataSource {
    /**
     * Maps each cache key to the instance that claimed its download, guarded by the class monitor;
     * registerInstance adds an entry only when the key has none.
     */
    public static final HashMap<String, VideoCacheFile> instances = new HashMap<>();
    public final VideoConfig config;
    /**
     * Integer.MIN_VALUE means the size is not yet known, and length() waits while it holds that
     * value; a failed request sets -1, and an unsuccessful response or an exception copies
     * savedLength.
     */
    public volatile long totalLength = Integer.MIN_VALUE;
    /**
     * tempFile receives bytes during the download and is renamed to finalFile once complete; a
     * non-empty finalFile counts as a full cached copy.
     */
    public File tempFile, finalFile;
    /**
     * Guards seeks, reads and writes on accessFile and the completed flag, and is the monitor that
     * readers wait on.
     */
    public final Object lock = new Object();
    /**
     * Bytes already in tempFile when this instance was built; the download resumes at this offset
     * and adds it to the response length.
     */
    public long downloadedLength = 0;
    /**
     * Starts at -1 and is copied into totalLength when the response is unsuccessful or the
     * download throws.
     */
    public volatile long savedLength = -1;
    /**
     * Set by close(); once true, read() returns -1 and the download callback returns before its
     * next write.
     */
    public volatile boolean completed = false;
    /**
     * True only while a successful response is being consumed; the final rename requires it.
     */
    public volatile boolean running = false;
    /**
     * The instance that already owned this key when registerInstance ran; used to borrow its
     * totalLength.
     */
    public VideoCacheFile existing;
    /**
     * Opened on finalFile when cached, otherwise on tempFile; renameTempFile replaces it with a
     * handle on finalFile.
     */
    public RandomAccessFile accessFile = null;
    private String getKey() {
        return config == null ? "" : config.getCacheKey();
    }

    /**
     * Skips the rename when finalFile already has at least the expected bytes. After a rename, the
     * handle is reopened on finalFile so reads use the same file that getCurrentLength measures,
     * unless close() has already run. Any failure, including a refused rename, is only logged, and
     * tempFile stays in place.
     */
    private void renameTempFile(long expectFinalFileLength) {
        synchronized (lock) {
            if (finalFile.exists() && finalFile.length() >= expectFinalFileLength) {
                return;
            }
            try {
                if (!tempFile.renameTo(finalFile)) {
                    throw new IOException(StringHelper.getString("") + tempFile + StringHelper.getString("") + finalFile + StringHelper.getString(""));
                }
                if (accessFile != null) {
                    accessFile.close();
                }
                if (!completed) {
                    accessFile = new RandomAccessFile(finalFile, StringHelper.getString(""));
                }
            } catch (Throwable th) {
                VideoLogger.info(StringHelper.getString(""), StringHelper.getString(""), th);

            }
        }
    }

    /**
     * With force, the key's entry is removed whichever instance holds it; otherwise it is removed
     * only when the entry is this instance. For example, an instance B built while A downloads has
     * existing=A, and B.close() leaves A registered.
     */
    private void removeFromCache(boolean force) {
        String key = getKey();
        synchronized (VideoCacheFile.class) {
            if (force) {
                instances.remove(key);
            } else {
                if (instances.get(key) == VideoCacheFile.this) {
                    instances.remove(key);
                }
            }
        }
    }

    public VideoCacheFile(Context context, VideoConfig config) {
        this.config = config;
        try {
            // Both paths come from the cache dir and key, so all instances for a key share the
            // same two files.
            tempFile = CacheFiles.getEncodedCacheFile(config.getCacheDir(), config.getCacheKey());
            finalFile = CacheFiles.getCacheFile(config.getCacheDir(), config.getCacheKey());
            accessFile = hasCachedFile() ? new RandomAccessFile(finalFile, StringHelper.getString("")) : new RandomAccessFile(tempFile, StringHelper.getString(""));
            if (!hasCachedFile()) {
                // Resume offset: if tempFile already holds 3000 bytes, the download starts at
                // 3000.
                downloadedLength = tempFile.length();
                // If the lock probe fails, the constructor returns without registering or
                // downloading, and totalLength keeps its sentinel.
                if (!isFileLockable()) {
                    VideoLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(getKey()).toString());
                    return;
                }
                // The class monitor makes claiming the key and starting the download one step
                // relative to other constructors; registerInstance re-enters the same monitor. A
                // loser only copies the owner's totalLength, which may still be the sentinel, so
                // length() keeps polling existing.
                synchronized (VideoCacheFile.class) {
                    boolean isRegisteredSuccessfully = registerInstance();
                    if (isRegisteredSuccessfully) {
                        startDownload();
                    } else if (existing != null) {
                        totalLength = existing.getTotalLength();
                    }
                }
            }
        } catch (Throwable th) {
            // Failures while opening files or starting are logged with the URL; the object still
            // exists with whatever fields were set before the failure.
            VideoLogger.info(StringHelper.getString(""), StringHelper.getString(""), config.getUrl(), StringHelper.getString(""));
        }
    }

    /**
     * A zero-length finalFile is treated as not cached.
     */
    private boolean hasCachedFile() {
        return finalFile.exists() && finalFile.length() > 0;
    }
    /**
     * Returns false and records the current holder in existing when the key is taken; otherwise
     * claims the key for this instance.
     */
    private boolean registerInstance() {
        String key = getKey();
        synchronized (VideoCacheFile.class) {
            existing = instances.get(key);
            if (existing != null) {
                return false;
            }
            instances.put(key, VideoCacheFile.this);
        }
        return true;
    }

    @Override
    public void close() {
        try {
            // The handle is closed only while completed is false, so a second close() skips it.
            if (!completed) {
                accessFile.close();
            }
            if (tempFile != null) {
                tempFile.setLastModified(System.currentTimeMillis());
            }
            if (finalFile != null) {
                finalFile.setLastModified(System.currentTimeMillis());
            }
        } catch (Throwable th) {
            VideoLogger.info(StringHelper.getString(""), StringHelper.getString(""), th);
        } finally {
            // Non-forced removal, so a reader that never owned the key does not drop the
            // downloader's entry.
            removeFromCache(false);
        }
        synchronized (lock) {
            // Set under the lock so that a write or read in progress finishes before the flag
            // takes effect.
            completed = true;
        }
    }

    @Override
    public long length() throws IOException {
        // A cached file gives the size directly from disk.
        if (hasCachedFile()) {
            totalLength = finalFile.length();
        } else {
            synchronized (lock) {
                int sleepTime = 0;
                // Each pass refreshes totalLength from the owning instance, if there is one, and
                // waits up to 5 ms on the lock. The counter grows by 15 per pass, so -1 is
                // returned after 667 passes (10005 > 10000). An interrupt becomes an IOException.
                while (totalLength == Integer.MIN_VALUE) {
                    try {
                        if (existing != null) {
                            totalLength = existing.getTotalLength();
                        }
                        sleepTime += 15;
                        lock.wait(5);
                    } catch (InterruptedException e) {
                        LogUtils.printStackTrace(e);
                        throw new IOException(StringHelper.getString(""));
                    }
                    if (sleepTime > 10000) {
                        return -1;
                    }
                }
            }
        }
        VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""), totalLength);
        return totalLength;
    }

    @Override
    public int read(long position, byte[] localProxyVideoRequest, int offset, int length) throws IOException {
        try {
            // While totalLength is still the sentinel or -1, this check cannot match, so the loop
            // runs.
            if (position == totalLength) {
                return -1;
            }
            int readBytes = 0, waittime = 0;
            while (true) {
                if (completed) {
                    return -1;
                }
                synchronized (lock) {
                    // Reads only bytes already on disk. Otherwise it waits 33 ms, releasing the
                    // lock so the download can write. The loop ends on the first positive read, or
                    // throws SocketTimeoutException after 304 empty waits (10032 counted ms).
                    if (position < getCurrentLength()) {
                        accessFile.seek(position);
                        readBytes = accessFile.read(localProxyVideoRequest, offset, length);
                    } else {
                        waittime += 33;
                        lock.wait(33);
                    }
                }
                if (readBytes > 0) {
                    break;
                }
                if (waittime >= 10000) {
                    throw new SocketTimeoutException();
                }
            }
            return readBytes;
        } catch (Throwable th) {
            // Any non-IO failure is wrapped in a plain IOException so callers see a single
            // exception type.
            throw th instanceof IOException ? (IOException) th : new IOException();
        }
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void startDownload() {
        CallAdapter.CallAdapterFactory builder = null;
        // Uses the builder of the environment's shared HTTP client when one is set; otherwise it
        // creates a new factory. Either way, the config timeouts are applied in milliseconds.
        if (VideoEnv.getHttpClient() != null) {
            builder = VideoEnv.getHttpClient().newBuilder();
        } else {
            builder = new CallAdapter.CallAdapterFactory(StringHelper.getString(""));
        }

        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS).
                readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS).writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS);

        CallAdapter client = builder.build();

        // The single header embeds downloadedLength; the callback treats the body as the bytes
        // that follow that offset.
        Request2 request = new Request2.Builder().addHeader(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(downloadedLength).append(StringHelper.getString("")).toString())
                .url(config.getUrl()).get().build();

        // The call runs asynchronously, so the constructor returns at once. Readers learn of
        // progress only through totalLength and the file size.
        client.newCall(request).enqueue(new Callback2() {
            @Override
            public void onFailure(Call2 call, IOException e) {
                // Setting -1 ends length() waits with -1; forced removal frees the key for a later
                // instance.
                running = false;
                totalLength = -1;
                removeInstance(VideoCacheFile.this, true);
            }

            @Override
            public void onResponse(Call2 call, Response2 response) {
                if (response != null) {
                    InputStream inputStream = null;
                    FileChannel fileChannel;
                    FileDescriptor fd;
                    int read;
                    long totalBytesRead = 0;
                    ResponseBody2 body = null;

                    try {
                        // An unsuccessful status falls back to savedLength and skips the body.
                        running = response.isSuccessful();
                        if (!running) {
                            running = false;
                            totalLength = getSavedLength(VideoCacheFile.this);
                        } else {
                            body = response.body();
                        }

                        if (running && body != null) {
                            // Example: 3000 bytes already on disk and a content length of 7000
                            // give a totalLength of 10000.
                            totalLength = body.contentLength() + getDownloadedLength(VideoCacheFile.this);
                            inputStream = body.byteStream();
                        }

                        if (inputStream != null) {
                            byte[] buffer = new byte[8192];
                            // The file offset of the next write, starting at the resume offset.
                            long current = getDownloadedLength(VideoCacheFile.this);
                            fileChannel = accessFile.getChannel();
                            fd = accessFile.getFD();
                            // An invalid descriptor or a closed channel ends the callback early;
                            // the finally block still runs, but the removeInstance call after it
                            // does not.
                            if (!fd.valid()) {
                                VideoLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(getConfig(VideoCacheFile.this).getCacheKey()).toString());
                                return;
                            }
                            if (!fileChannel.isOpen()) {
                                VideoLogger.info(StringHelper.getString(""), StringHelper.getString(""));
                                return;
                            }
                            int bytesInBuffer = 0;
                            while (true) {
                                // Each read fills only the free tail of the buffer, so
                                // bytesInBuffer stays within 8192.
                                if ((read = inputStream.read(buffer, bytesInBuffer, buffer.length - bytesInBuffer)) == -1) {
                                    break;
                                }

                                bytesInBuffer += read;
                                totalBytesRead += read;
                                // Flushes when the running count reaches a multiple of 8192 (the
                                // buffer is full, because it is emptied at each such point) or
                                // equals the bytes expected from this response. Example: with
                                // totalLength 10000 and offset 3000, reads of 5000 then 2000 reach
                                // 7000, and all 7000 bytes are written at offset 3000.
                                boolean reachPageBorder = totalBytesRead % buffer.length == 0;
                                boolean reachEnd = totalBytesRead == totalLengthOf(VideoCacheFile.this) - getDownloadedLength(VideoCacheFile.this);

                                if (reachPageBorder || reachEnd) {
                                    // Writing under the lock keeps it from interleaving with a
                                    // reader's seek and read on the same handle; completed is
                                    // rechecked so nothing is written after close().
                                    synchronized (getLock(VideoCacheFile.this)) {
                                        if (!isCompleted(VideoCacheFile.this)) {
                                            boolean isSuccess = CacheFiles.writeAt(getAccessFile(VideoCacheFile.this), buffer, current, bytesInBuffer);
                                            if (isSuccess) {
                                                // On success, the offset advances and the buffer
                                                // starts over; a failed write is logged and ends the
                                                // callback.
                                                current += bytesInBuffer;
                                                bytesInBuffer = 0;
                                            } else {
                                                LogUtils.error(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(current).append(StringHelper.getString("")).append(bytesInBuffer).append(StringHelper.getString("")).append(getConfig(VideoCacheFile.this).getCacheKey()).append(StringHelper.getString("")).append(fd.valid()).append(StringHelper.getString("")).append(fileChannel.isOpen()).toString());
                                                return;
                                            }
                                        } else {
                                            VideoLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(getConfig(VideoCacheFile.this).getCacheKey()).toString());
                                            return;
                                        }
                                    }
                                }
                            }
                        } else if (running) {
                            // No body to read: return without unregistering this instance
                            return;
                        }
                    } catch (Throwable th) {
                        // An exception stops the download and falls back to savedLength as the
                        // total.
                        running = false;
                        totalLength = getSavedLength(VideoCacheFile.this);
                        VideoLogger.info(StringHelper.getString(""), StringHelper.getString(""), th);
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (body != null) {
                                body.close();
                            }
                            response.close();
                            // Renames only when a successful download left exactly totalLength
                            // bytes in a non-empty tempFile; a partial file stays as tempFile, and
                            // a later instance resumes from its size.
                            long justCacheFile = getTempFile(VideoCacheFile.this).length();
                            if ((running && justCacheFile == totalLengthOf(VideoCacheFile.this) && justCacheFile > 0)) {
                                renameTempFileTo(VideoCacheFile.this, totalLengthOf(VideoCacheFile.this));
                            }
                        } catch (Throwable th) {
                            VideoLogger.info(StringHelper.getString(""), StringHelper.getString(""), th);
                        }

                    }
                } else {
                    // A null response is handled like an unsuccessful one.
                    running = false;
                    totalLength = getSavedLength(VideoCacheFile.this);
                }
                // Forced removal frees the key once this download has ended.
                removeInstance(VideoCacheFile.this, true);
            }
        });
    }

    /**
     * Static helpers give the anonymous callback access to this instance's state. Most read or
     * write a single field, while renameTempFileTo and removeInstance delegate to the private
     * methods.
     */
    public static Object getLock(VideoCacheFile cacheFile) {
        return cacheFile.lock;
    }

    public static boolean isCompleted(VideoCacheFile cacheFile) {
        return cacheFile.completed;
    }

    public static boolean isRunning(VideoCacheFile cacheFile) {
        return cacheFile.running;
    }

    /**
     * Returns the value it wrote, so a call can be used inside an expression.
     */
    public static boolean setRunning(VideoCacheFile cacheFile, boolean running) {
        cacheFile.running = running;
        return running;
    }

    public static long setTotalLength(VideoCacheFile cacheFile, long totalLength) {
        cacheFile.totalLength = totalLength;
        return totalLength;
    }

    public static long getSavedLength(VideoCacheFile cacheFile) {
        return cacheFile.savedLength;
    }

    public static RandomAccessFile getAccessFile(VideoCacheFile cacheFile) {
        return cacheFile.accessFile;
    }

    public static VideoConfig getConfig(VideoCacheFile cacheFile) {
        return cacheFile.config;
    }

    public static long getDownloadedLength(VideoCacheFile cacheFile) {
        return cacheFile.downloadedLength;
    }

    public static void renameTempFileTo(VideoCacheFile cacheFile, long expectFinalFileLength) {
        cacheFile.renameTempFile(expectFinalFileLength);
    }

    public static void removeInstance(VideoCacheFile cacheFile, boolean all) {
        cacheFile.removeFromCache(all);
    }

    public static File getTempFile(VideoCacheFile cacheFile) {
        return cacheFile.tempFile;
    }

    public static long totalLengthOf(VideoCacheFile cacheFile) {
        return cacheFile.totalLength;
    }

    /**
     * Upper bound for readable positions. It switches to finalFile once the rename gives it data,
     * which matches the handle reopened in renameTempFile.
     */
    private long getCurrentLength() {
        return (hasCachedFile() ? finalFile : tempFile).length();
    }

    // Probes whether the file can be locked by briefly taking and releasing its lock
    private boolean isFileLockable() {
        if (accessFile == null) {
            return false;
        }
        FileLock lock;
        try {
            // tryLock returns null when another program holds an overlapping lock, and an
            // IOException also counts as not lockable.
            lock = accessFile.getChannel().tryLock();
        } catch (IOException ioexp) {
            return false;
        }
        if (lock == null) {
            if (lock != null) {
                try {
                    lock.close();
                } catch (IOException ioexp) {
                }
            }
            return false;
        }
        try {
            // Releasing the lock at once means the download writes without holding a file lock.
            lock.close();
        } catch (IOException ioexp) {
        }
        return true;
    }
}
