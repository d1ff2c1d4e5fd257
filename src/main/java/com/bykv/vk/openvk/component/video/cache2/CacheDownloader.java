/*
 * Downloads a video into a local cache file, resuming from whatever the temp file already holds,
 * and reports the outcome to every attached listener. addListener either reports an existing cache
 * hit at once or starts one asynchronous HTTP GET. The response callback streams the body into
 * tempFile in 8 KB chunks and renames it to finalFile once a full-range download reaches the
 * expected length. Every ending path calls CacheRegistry.stop, which drops this downloader from
 * the registry and sets its cancelled flag.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoEnv;
import com.bykv.vk.openvk.component.video.api.loader.VideoLoader;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.util.CacheFiles;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.ResponseBody2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class CacheDownloader {
    public Context context;
    public VideoConfig request;
    /**
     * Set by CacheRegistry.stop; the read loop checks it after each read and, once true, stops
     * writing and reports onProgress instead of completion.
     */
    public volatile boolean cancelled = false;
    /**
     * tempFile receives bytes as they arrive and can hold a partial download between runs;
     * finalFile is only produced by renaming tempFile.
     */
    public File tempFile = null;
    public File finalFile = null;
    /**
     * Once the download has started, additions are guarded by the VideoLoader.Listener class lock,
     * which every downloader shares; the notify methods iterate under that same lock.
     */
    public final List<VideoLoader.Listener> listeners = new ArrayList<>();
    /**
     * Set just before startDownload runs, so later listeners only join the list and never trigger
     * a second request.
     */
    public volatile boolean started = false;

    public CacheDownloader(Context context, VideoConfig request) {
        this.context = context;
        this.request = request;
        tempFile = CacheFiles.getEncodedCacheFile(request.getUrl(), request.getKey());
        finalFile = CacheFiles.getCacheFile(request.getUrl(), request.getKey());
    }

    /**
     * While no download has started, each call checks the cache: a hit sets status 1, reports
     * onCompleted with code 200 to the listeners so far and removes this downloader from the
     * registry; a miss sets status 0 and starts the request.
     */
    public void addListener(VideoLoader.Listener listener) {
        if (started) {
            synchronized (VideoLoader.Listener.class) {
                listeners.add(listener);
            }
        } else {
            listeners.add(listener);

            if (isCached()) {
                VideoLogger.debug(StringHelper.getString("\u2002\u2007"), StringHelper.getString(""));
                request.setStatus(1);
                notifyCompleted(request, 200);
                CacheRegistry.stop(request);
            } else {
                started = true;
                request.setStatus(0);
                startDownload();
            }
        }
    }

    /**
     * Builds a client from VideoEnv when one is set, or from a default factory otherwise, applies
     * the request's millisecond timeouts, then enqueues one GET whose callback writes into
     * tempFile.
     */
    private void startDownload() {
        CallAdapter.CallAdapterFactory cacheBuilder;
        if (VideoEnv.get() != null) {
            cacheBuilder = VideoEnv.get().createBuilder();
        } else {
            cacheBuilder = new CallAdapter.CallAdapterFactory(StringHelper.getString("\u2002\u2008"));
        }
        cacheBuilder.connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getWriteTimeout(), TimeUnit.MILLISECONDS);

        CallAdapter callAdapter = cacheBuilder.build();

        Request2.Builder reqBuilder = new Request2.Builder();
        long fileLength = tempFile.length();
        int rangeEnd = request.getRangeEnd();

        boolean isFullRange = request.isFullRange();
        int limit = request.getLimit();
        // A positive limit caps the download: with total length 1000, limit 1200 turns it into a
        // full-range request, while limit 500 keeps it bounded and moves rangeEnd to 500.
        if (limit > 0) {
            if (limit >= request.getTotalLength()) {
                isFullRange = true;
            } else {
                rangeEnd = limit;
            }
        }

        // Resume from the bytes already present in the temp file
        if (isFullRange) {
            reqBuilder.addHeader(StringHelper.getString("\u2002\u2009"),
                    new StringBuilder(StringHelper.getString("\u2002\u2003")).append(fileLength).append(StringHelper.getString("")).toString());
        } else {
            // Bounded requests append rangeEnd to the header value after the temp file length;
            // full-range requests send the length alone.
            reqBuilder.addHeader(StringHelper.getString("\u2002\u2009"),
                    new StringBuilder(StringHelper.getString("\u2002\u2003")).append(fileLength).append(StringHelper.getString("")).append(rangeEnd).toString());
        }
        reqBuilder.url(request.getUrl()).tag(request.getTag()).get().build();
        Call2 call = callAdapter.newCall(reqBuilder.build());
        call.enqueue(new Callback2() {
            @Override
            public void onFailure(Call2 call, IOException exception) {
                // Transport failures report code 601 with the exception message.
                notifyError(request, 601, exception.getMessage());
                CacheRegistry.stop(request);
            }

            @Override
            public void onResponse(Call2 call, Response2 response) {
                ResponseBody2 body = null;
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            body = response.body();
                        } else {
                            // Non-success codes pass the server code and message to listeners; the
                            // return still runs the finally block, so streams are closed and the
                            // registry entry is removed.
                            notifyError(request, response.code(), response.message());
                            return;
                        }
                        if (response.isSuccessful() && body != null) {
                            // Shadows the outer rangeEnd: the expected end offset in tempFile,
                            // i.e. existing bytes plus this body's length, e.g. 1000 + 10000 =
                            // 11000.
                            long rangeEnd = fileLength + body.contentLength();
                            inputStream = body.byteStream();
                            if (inputStream != null) {
                                randomAccessFile = new RandomAccessFile(tempFile, StringHelper.getString(""));
                                // Writing starts at offset fileLength, just past the bytes already
                                // in the temp file.
                                long filePos = fileLength;
                                int bufPos = 0;
                                long readed = 0;
                                byte[] buf = new byte[8 * 1024];

                                int val;
                                // Each read fills only the free space left in buf, so bufPos never
                                // exceeds 8192.
                                while ((val = inputStream.read(buf, bufPos, buf.length - bufPos)) != -1) {
                                    // A cancel stops the copy without renaming; listeners get
                                    // onProgress with the response code, and the bytes written so
                                    // far stay in tempFile for a later resume.
                                    if (cancelled) {
                                        notifyProgress(request, response.code());
                                        return;
                                    }

                                    bufPos += val;
                                    readed += val;

                                    // Flush only when the buffer is full or the expected end is reached
                                    if (readed % buf.length != 0 && readed != rangeEnd - fileLength) {
                                        continue;
                                    }

                                    CacheFiles.writeAt(randomAccessFile, buf, filePos, bufPos);

                                    filePos += bufPos;
                                    bufPos = 0;
                                }

                                // Writes any remainder left when the stream ends before a chunk
                                // boundary or the expected end.
                                if (bufPos > 0) {
                                    CacheFiles.writeAt(randomAccessFile, buf, filePos, bufPos);
                                }

                                // Tests the request's own isFullRange, not the limit-adjusted
                                // local flag, so only such requests whose temp file is exactly the
                                // expected end are promoted.
                                if (request.isFullRange() && rangeEnd == tempFile.length()) {
                                    renameTempFile();
                                }

                                // Reported for bounded and partial downloads too; it means the
                                // stream ended without cancel or exception.
                                notifyCompleted(request, response.code());
                            } else {
                                notifyError(request, response.code(), response.message());
                            }
                        } else {
                            notifyError(request, response.code(), response.message());
                        }
                    } else {
                        // A null response is reported as code 601.
                        notifyError(request, 601, StringHelper.getString("\u2002\u200a"));
                    }
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                    // An exception while streaming deletes both files, so the next attempt starts
                    // from zero, and reports the response code, or 601 when there is no response.
                    deleteFiles();
                    notifyError(request, response != null ? response.code() : 601, e.getMessage());
                } finally {
                    closeQuietly(randomAccessFile);
                    closeQuietly(inputStream);
                    closeQuietly(body);
                    closeQuietly(response);

                    VideoLogger.debug(StringHelper.getString("\u2002\u2005"), StringHelper.getString("\u2002\u2002"), request.getTag(), StringHelper.getString("\u2002\u2001"), request.getRangeEnd());
                    // Every response path ends here, removing this downloader from the registry
                    // and flagging it cancelled.
                    CacheRegistry.stop(request);
                }
            }
        });
    }

    private void deleteFiles() {
        try {
            finalFile.delete();
            tempFile.delete();
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * A failed rename is only logged; the data remains in tempFile.
     */
    private void renameTempFile() {
        try {
            if (!tempFile.renameTo(finalFile)) {
                throw new IOException(StringHelper.getString("\u2004\u2009") + tempFile + StringHelper.getString("\u2004\u200A") + finalFile + StringHelper.getString(""));
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            VideoLogger.debug(StringHelper.getString("\u2004\u200B"), e.getMessage());
        }
    }

    /**
     * A hit when finalFile exists; a bounded request also counts once tempFile holds at least
     * rangeEnd bytes or, with a positive limit, at least limit bytes, e.g. rangeEnd 500 with 600
     * bytes on disk.
     */
    private boolean isCached() {
        if (finalFile.exists()) {
            return true;
        }

        if (!request.isFullRange()) {
            if (tempFile.length() >= request.getRangeEnd()) {
                return true;
            }
            if (request.getLimit() > 0 && tempFile.length() >= request.getLimit()) {
                return true;
            }
        }

        return false;
    }

    private void closeQuietly(Closeable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (Exception e) {
                // Ignored
            }
        }
    }

    /**
     * The notify methods hold the class-level Listener lock that addListener uses after the start,
     * so a listener added during a notification waits until the loop ends.
     */
    private void notifyProgress(VideoConfig request, int code) {
        synchronized (VideoLoader.Listener.class) {
            for (VideoLoader.Listener listener : listeners) {
                if (listener != null) {
                    listener.onProgress(request, code);
                }
            }
        }
    }

    private void notifyCompleted(VideoConfig request, int code) {
        synchronized (VideoLoader.Listener.class) {
            for (VideoLoader.Listener listener : listeners) {
                if (listener != null) {
                    listener.onCompleted(request, code);
                }
            }
        }
    }

    private void notifyError(VideoConfig request, int code, String exception) {
        synchronized (VideoLoader.Listener.class) {
            for (VideoLoader.Listener listener : listeners) {
                if (listener != null) {
                    listener.onError(request, code, exception);
                }
            }
        }
    }

    public VideoConfig getRequest() {
        return request;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
