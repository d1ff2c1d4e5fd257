/*
 * Downloads a URL into a cache directory through a CallAdapter, keeping partial data in a
 * temporary file so that a later attempt can continue from the point where the previous one
 * stopped. setCachePaths must run first to fix the final and temporary files. execute runs the
 * request on the calling thread and returns an HttpResponse, while enqueue uses the adapter's
 * asynchronous call and reports to a ResponseCallback. Both follow the same order: return a
 * non-empty cached file at once, otherwise send a header carrying the temporary file's length, use
 * the response headers to judge whether the server continued from that offset, append to or
 * rewrite the temporary file, and rename it to the cache file once its length matches the expected
 * total.
 */
package com.bytedance.sdk.component.tt.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.tt.settings.DebugLog;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ResumableFileCache extends BaseRequest {

    /**
     * Finished download; a non-empty file here is returned as a hit without any network call.
     */
    public File cacheFile;
    /**
     * Partial download in the same directory as cacheFile; its length is the offset the next
     * request starts from, and it becomes cacheFile through renameTo.
     */
    public File tempFile;

    public ResumableFileCache(CallAdapter callAdapter) {
        super(callAdapter);
    }

    /**
     * Returns true when either of two headers equals a fixed value; otherwise it takes a third
     * header, or a fourth when the third is empty, and requires it to start with a fixed prefix. A
     * null or missing header simply fails its test, because TextUtils.equals and the null check
     * handle null.
     */
    public static boolean isResumable(Map<String, String> headers) {
        if (TextUtils.equals(headers.get(StringHelper.getString("")), StringHelper.getString(""))) {
            return true;
        }
        if (TextUtils.equals(headers.get(StringHelper.getString("")), StringHelper.getString(""))) {
            return true;
        }
        String contentRange = headers.get(StringHelper.getString(""));
        if (TextUtils.isEmpty(contentRange)) {
            contentRange = headers.get(StringHelper.getString(""));
        }
        return contentRange != null && contentRange.startsWith(StringHelper.getString(""));
    }

    /**
     * The comparison is an exact match through TextUtils.equals, so a missing header gives false.
     */
    public static boolean isGzipped(Map<String, String> headers) {
        return TextUtils.equals(headers.get(StringHelper.getString("")), StringHelper.getString(""));
    }

    /**
     * Returns 0 when the header value is missing or not a number.
     */
    public static long parseContentLength(Map<String, String> headers) {
        // Two header keys are tried in order, and the first one present in the map wins even if
        // its value is empty. Example: "1234" parses to 1234, "abc" throws inside the try and
        // leaves 0, and "-5" parses to -5 because no sign check is made.
        String value = headers.containsKey(StringHelper.getString("")) ? headers.get(StringHelper.getString("")) : headers.containsKey(StringHelper.getString("")) ? headers.get(StringHelper.getString("")) : null;
        long length = 0;
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        if (value != null) {
            try {
                length = Long.valueOf(value).longValue();
            } catch (Throwable ignored) {
            }
        }
        return length;
    }

    /**
     * Each delete has its own try, so a failure on cacheFile still lets tempFile be removed.
     */
    private void deleteFiles() {
        try {
            this.cacheFile.delete();
        } catch (Throwable ignored) {
        }
        try {
            this.tempFile.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * If cachePath exists as a plain file it is deleted first, so mkdirs can create the directory
     * in its place.
     */
    public void setCachePaths(String cachePath, String fileName) {
        File cacheDir = new File(cachePath);
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        this.cacheFile = new File(cachePath, fileName);
        // The temp name is built by UiStringHelper from a builder that starts with fileName, so
        // both files share cachePath.
        this.tempFile = new File(cachePath, UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(fileName)));
    }

    @Override
    public HttpResponse execute() {
        // Without setCachePaths both fields are null and execute returns null instead of an error
        // response.
        File file = this.cacheFile;
        if (file == null || this.tempFile == null) {
            return null;
        }
        // An empty cache file is not treated as a hit, so it is downloaded again.
        if (file.exists() && this.cacheFile.length() != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // A hit has no headers and uses the current time for both the sent and received
            // timestamps.
            HttpResponse httpResponse = new HttpResponse(true, 200, StringHelper.getString(""), null, null, currentTimeMillis, currentTimeMillis);
            httpResponse.setFile(this.cacheFile);
            return httpResponse;
        }
        // File.length gives 0 for a missing file, so a first attempt starts at offset 0.
        long length = this.tempFile.length();
        if (length < 0) {
            length = 0;
        }
        Request2.Builder builder = new Request2.Builder();
        builder.tag(getTag());
        // The header value embeds the temp length, for example 1000 when 1000 bytes were saved
        // earlier. It is added before the URL check and before configureRequest(builder) runs.
        addHeader(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(length).append(StringHelper.getString("")).toString());
        if (TextUtils.isEmpty(this.url)) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
            return null;
        }
        try {
            builder.url(this.url);
        } catch (IllegalArgumentException e) {
            String message = StringHelper.getString("");
            LogUtils.error(StringHelper.getString(""), message);
            // A URL that the builder rejects yields code -8, whereas an empty URL returns null.
            return new HttpResponse(false, -8, message, null, null, 0L, 0L);
        }
        configureRequest(builder);
        Request2 request = builder.get().build();
        try {
            Response2 response = callAdapter.newCall(request).execute();
            // Code -2 means the adapter gave no response; otherwise the server's own status and
            // message are passed back.
            if (response == null || !response.isSuccessful()) {
                int code = response == null ? -2 : response.code();
                String message;
                if (response == null) {
                    message = StringHelper.getString("");
                } else {
                    message = response.message();
                }
                return new HttpResponse(false, code, message, null, null, 0L, 0L);
            }
            HashMap<String, String> headers = new HashMap<>();
            Headers2 responseHeaders = response.headers();
            if (responseHeaders != null) {
                for (int i = 0; i < responseHeaders.size(); i++) {
                    headers.put(responseHeaders.name(i), responseHeaders.value(i));
                }
            }
            HttpResponse httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headers, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
            // An unknown body length (zero or negative) falls back to the header value; if that is
            // also missing, totalLength stays 0.
            long totalLength = response.body().contentLength();
            if (totalLength <= 0) {
                totalLength = parseContentLength(headers);
            }
            long tempLength = this.tempFile.length();
            boolean resumable = isResumable(headers);
            if (resumable) {
                // totalLength becomes the size of the whole file. Example: 1000 bytes on disk and
                // a 39000-byte body give 40000, and expectedRange is built from 1000 and 39999.
                totalLength += tempLength;
                String contentRange = headers.get(StringHelper.getString(""));
                if (!TextUtils.isEmpty(contentRange)) {
                    String expectedRange = new StringBuilder(StringHelper.getString("")).append(tempLength).append(StringHelper.getString("")).append(totalLength - 1).toString();
                    // The expected range only has to appear somewhere in the header value. On a
                    // mismatch both files are deleted so the next call starts from zero, and -7 is
                    // returned.
                    if (TextUtils.indexOf(contentRange, expectedRange) == -1) {
                        DebugLog.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(expectedRange).append(StringHelper.getString("")).append(contentRange).append(StringHelper.getString("")).append(this.tempFile).append(StringHelper.getString("")).toString());
                        deleteFiles();
                        return new HttpResponse(false, -7, StringHelper.getString(""), null, null, 0L, 0L);
                    }
                }
            }
            // Covers a temp file that is already complete, for example 40000 bytes with an empty
            // body: it is renamed without reading the stream, and a failed rename gives -6.
            if (totalLength > 0 && this.tempFile.exists() && this.tempFile.length() == totalLength) {
                if (this.tempFile.renameTo(this.cacheFile)) {
                    httpResponse.setFile(this.cacheFile);
                    return httpResponse;
                }
                DebugLog.log(StringHelper.getString(""), StringHelper.getString(""));
                return new HttpResponse(false, -6, StringHelper.getString(""), null, null, 0L, 0L);
            }
            RandomAccessFile randomAccessFile = null;
            long position;
            try {
                // When resumable, writing starts at the old temp length; otherwise the file is cut
                // to zero and rewritten. If opening fails, position is 0 and the write attempts
                // fail into the catch below (code -3).
                randomAccessFile = new RandomAccessFile(this.tempFile, StringHelper.getString(""));
                if (resumable) {
                    randomAccessFile.seek(length);
                    position = length;
                } else {
                    randomAccessFile.setLength(0L);
                    position = 0;
                }
            } catch (Throwable e) {
                position = 0;
            }
            InputStream inputStream = null;
            try {
                inputStream = response.body().byteStream();
                if (isGzipped(headers) && !(inputStream instanceof GZIPInputStream)) {
                    inputStream = new GZIPInputStream(inputStream);
                }
                // Bytes gather in a 16384-byte buffer; each read asks only for the space left, so
                // buffered always equals totalRead modulo 16384 until the tail write.
                byte[] buffer = new byte[16384];
                int buffered = 0;
                long totalRead = 0;
                int read;
                while (true) {
                    read = inputStream.read(buffer, buffered, 16384 - buffered);
                    if (read == -1) {
                        break;
                    }
                    buffered += read;
                    totalRead += read;
                    // write a full block, or the tail once the expected length is reached
                    if (totalRead % 16384 == 0 || totalRead == totalLength - length) {
                        randomAccessFile.seek(position);
                        randomAccessFile.write(buffer, 0, buffered);
                        position += buffered;
                        buffered = 0;
                    }
                }
                // Once the loop ends, read is -1, so any bytes still in the buffer are written
                // here; if nothing is buffered the write adds zero bytes.
                if (read != 0) {
                    randomAccessFile.seek(position);
                    randomAccessFile.write(buffer, 0, buffered);
                }
                // For a fresh download the expected total is replaced by the actual file size, so
                // the check below then only requires a non-empty file; a resumed download must
                // reach the full computed total.
                if (!resumable || length == 0) {
                    totalLength = this.tempFile.length();
                }
                if (totalLength > 0 && this.tempFile.exists() && this.tempFile.length() == totalLength) {
                    if (this.tempFile.renameTo(this.cacheFile)) {
                        httpResponse.setFile(this.cacheFile);
                        return httpResponse;
                    }
                    // The data is complete but the rename failed, so -5 is returned and the temp
                    // file is left on disk.
                    return new HttpResponse(false, -5, StringHelper.getString(""), null, null, 0L, 0L);
                }
                // The message ends with the result of the length comparison, and -4 is returned
                // with the temp file kept.
                String message = new StringBuilder(StringHelper.getString("")).append(this.tempFile.length() == totalLength).toString();
                DebugLog.log(StringHelper.getString(""), message);
                return new HttpResponse(false, -4, message, null, null, 0L, 0L);
            } catch (Throwable th) {
                String message = StringHelper.getString("");
                LogUtils.logThrowable(th);
                // A resumable temp file survives a read or write failure so a later call can
                // continue from its length; otherwise both files are removed.
                if (!resumable) {
                    deleteFiles();
                }
                return new HttpResponse(false, -3, message, null, null, 0L, 0L);
            } finally {
                // Each close is guarded on its own, so a failing stream close still lets the file
                // be closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    randomAccessFile.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (IOException e) {
            LogUtils.logThrowable(e);
            deleteFiles();
            return new HttpResponse(false, -1, e.getMessage(), null, null, 0L, 0L);
        }
    }

    /**
     * Each outcome is reported once through the callback. A null callback skips the cache-hit
     * shortcut, so the download runs and its result is dropped.
     */
    public void enqueue(final ResponseCallback callback) {
        File file = this.cacheFile;
        if (file != null && this.tempFile != null) {
            boolean exists = file.exists();
            long start = 0;
            if (exists && this.cacheFile.length() != 0 && callback != null) {
                long currentTimeMillis = System.currentTimeMillis();
                HttpResponse httpResponse = new HttpResponse(true, 200, StringHelper.getString(""), null, null, currentTimeMillis, currentTimeMillis);
                httpResponse.setFile(this.cacheFile);
                callback.onResponse(this, httpResponse);
                return;
            }
            // Negative lengths leave start at 0, which matches the clamp in execute.
            long length = this.tempFile.length();
            if (length >= 0) {
                start = length;
            }
            Request2.Builder builder = new Request2.Builder();
            builder.tag(getTag());
            addHeader(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(start).append(StringHelper.getString("")).toString());
            if (TextUtils.isEmpty(this.url)) {
                callback.onFailure(this, new IOException(StringHelper.getString("")));
                return;
            }
            try {
                builder.url(this.url);
            } catch (IllegalArgumentException e) {
                callback.onFailure(this, new IOException(StringHelper.getString("")));
                return;
            }
            configureRequest(builder);
            Request2 request = builder.get().build();
            // A final copy of the offset for the anonymous callback, which reads it after this
            // method has returned.
            final long rangeStart = start;
            callAdapter.newCall(request).enqueue(new Callback2() {

                @Override
                public void onFailure(Call2 call, IOException iOException) {
                    // Both files are deleted after any transport failure, including a resumable
                    // partial file.
                    if (callback != null) {
                        callback.onFailure(ResumableFileCache.this, iOException);
                    }
                    deleteFiles();
                }

                @Override
                public void onResponse(Call2 call, Response2 response) {
                    // With no callback the response is left unread and the files are untouched.
                    if (callback == null) {
                        return;
                    }
                    HashMap<String, String> headers = new HashMap<>();
                    if (response == null) {
                        return;
                    }
                    Headers2 responseHeaders = response.headers();
                    if (responseHeaders != null) {
                        for (int i = 0; i < responseHeaders.size(); i++) {
                            headers.put(responseHeaders.name(i), responseHeaders.value(i));
                        }
                    }
                    HttpResponse httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), headers, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    // A non-success status goes to onResponse rather than onFailure, carrying the
                    // server's code and headers.
                    if (!response.isSuccessful()) {
                        callback.onResponse(ResumableFileCache.this, httpResponse);
                        return;
                    }
                    long totalLength = response.body().contentLength();
                    if (totalLength <= 0) {
                        totalLength = parseContentLength(headers);
                    }
                    boolean resumable = isResumable(headers);
                    if (resumable) {
                        // Same range check as execute, using the start offset sent in the request;
                        // a mismatch deletes both files and reports a failure whose message
                        // includes both ranges and the temp file.
                        totalLength += rangeStart;
                        String contentRange = headers.get(StringHelper.getString(""));
                        if (!TextUtils.isEmpty(contentRange)) {
                            String expectedRange = new StringBuilder(StringHelper.getString("")).append(rangeStart).append(StringHelper.getString("")).append(totalLength - 1).toString();
                            if (TextUtils.indexOf(contentRange, expectedRange) == -1) {
                                deleteFiles();
                                callback.onFailure(ResumableFileCache.this, new IOException(UiStringHelper.appendFileAndDecodedBuild(new StringBuilder(StringHelper.getString("")).append(expectedRange).append(StringHelper.getString("")).append(contentRange).append(StringHelper.getString("")), ResumableFileCache.this.tempFile, "")));
                                return;
                            }
                        }
                    }
                    // A temp file already at the full size is renamed without reading the body.
                    if (totalLength > 0 && ResumableFileCache.this.tempFile.exists() && ResumableFileCache.this.tempFile.length() == totalLength) {
                        if (ResumableFileCache.this.tempFile.renameTo(ResumableFileCache.this.cacheFile)) {
                            httpResponse.setFile(ResumableFileCache.this.cacheFile);
                            callback.onResponse(ResumableFileCache.this, httpResponse);
                            return;
                        }
                        callback.onFailure(ResumableFileCache.this, new IOException(StringHelper.getString("")));
                        return;
                    }
                    InputStream inputStream = null;
                    RandomAccessFile randomAccessFile = null;
                    long position;
                    try {
                        // Same positioning as execute: continue after the saved bytes or truncate
                        // and start at zero.
                        randomAccessFile = new RandomAccessFile(ResumableFileCache.this.tempFile, StringHelper.getString(""));
                        if (resumable) {
                            randomAccessFile.seek(rangeStart);
                            position = rangeStart;
                        } else {
                            randomAccessFile.setLength(0L);
                            position = 0;
                        }
                    } catch (Throwable th) {
                        position = 0;
                    }
                    try {
                        inputStream = response.body().byteStream();
                        if (isGzipped(headers) && !(inputStream instanceof GZIPInputStream)) {
                            inputStream = new GZIPInputStream(inputStream);
                        }
                        byte[] buffer = new byte[16384];
                        int buffered = 0;
                        long totalRead = 0;
                        while (true) {
                            int read = inputStream.read(buffer, buffered, 16384 - buffered);
                            if (read == -1) {
                                break;
                            }
                            buffered += read;
                            totalRead += read;
                            // write a full block, or the tail once the expected length is reached
                            if (totalRead % 16384 == 0 || totalRead == totalLength - rangeStart) {
                                randomAccessFile.seek(position);
                                randomAccessFile.write(buffer, 0, buffered);
                                position += buffered;
                                buffered = 0;
                            }
                        }
                        if (buffered != 0) {
                            randomAccessFile.seek(position);
                            randomAccessFile.write(buffer, 0, buffered);
                        }
                        // Unlike execute, only a non-resumable response switches to the actual
                        // file size, so a resumed transfer from offset 0 must still match the
                        // computed total.
                        if (!resumable) {
                            totalLength = ResumableFileCache.this.tempFile.length();
                        }
                        if (totalLength > 0 && ResumableFileCache.this.tempFile.exists() && ResumableFileCache.this.tempFile.length() == totalLength) {
                            if (ResumableFileCache.this.tempFile.renameTo(ResumableFileCache.this.cacheFile)) {
                                httpResponse.setFile(ResumableFileCache.this.cacheFile);
                                callback.onResponse(ResumableFileCache.this, httpResponse);
                            } else {
                                callback.onFailure(ResumableFileCache.this, new IOException(StringHelper.getString("")));
                            }
                        } else {
                            // The failure message ends with whether the final temp length equals
                            // the expected total.
                            callback.onFailure(ResumableFileCache.this, new IOException(new StringBuilder(StringHelper.getString("")).append(ResumableFileCache.this.tempFile.length() == totalLength).toString()));
                        }
                    } catch (Throwable th) {
                        try {
                            LogUtils.logThrowable(th);
                            callback.onFailure(ResumableFileCache.this, new IOException(th.getMessage()));
                            if (!resumable) {
                                deleteFiles();
                            }
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            try {
                                randomAccessFile.close();
                            } catch (Throwable ignored) {
                            }
                        }
                        return;
                    }
                    // On every path that leaves the try without an exception, the streams are
                    // closed here after the callback has already been told the result.
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                    try {
                        randomAccessFile.close();
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        // Reached when setCachePaths has not set both files.
        if (callback != null) {
            callback.onFailure(this, new IOException(StringHelper.getString("")));
        }
    }
}
