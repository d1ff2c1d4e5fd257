/*
 * OkHttp request body that uploads from one of several sources: a byte array, a one-shot
 * InputStream, a file, a URL or a content Uri. The upload can be limited to a window set by offset
 * and maxLength. contentLength measures the raw size once and derives the window length from it.
 * openStream opens the source and skips to offset. writeTo copies the window through a
 * ProgressSink that reports to the listener, and getLabel digests the same window and
 * Base64-encodes it. A stream source also needs file set, because the stream is copied there on
 * first open.
 */
package app.download.core;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class MediaUploadBody extends RequestBody implements StreamSource, Labeled {
    /**
     * offset is the number of leading bytes skipped. maxLength caps the window, with zero or less
     * meaning no cap. cachedLength is the raw source size, -1 until measured.
     */
    public long offset;
    public long maxLength;
    public long cachedLength;
    /**
     * Replaced on every writeTo, so getLength reports the bytes of the latest write, or 0 before
     * any write.
     */
    public ProgressSink counter;
    public byte[] bytes;
    public ProgressListener2 listener;
    public URL url;
    public Uri uri;
    public ContentResolver resolver;
    public InputStream stream;
    public File file;
    public String mediaType;

    public MediaUploadBody() {
        offset = 0;
        maxLength = -1;
        cachedLength = -1;
    }

    @Override
    public MediaType contentType() {
        return mediaType != null ? MediaType.parse(mediaType) : null;
    }

    @Override
    public long contentLength() {
        try {
            // Measured only once. A measured 0 stays 0, and a url source is never measured, so its
            // length stays -1.
            if (cachedLength < 0) {
                if (stream != null) {
                    cachedLength = stream.available();
                } else if (file != null) {
                    cachedLength = file.length();
                } else if (bytes != null) {
                    cachedLength = bytes.length;
                } else if (uri != null) {
                    cachedLength = SdkHelper.getUriSize(uri, resolver);
                }
            }

            // Examples: size 100, offset 10 and no cap gives 90; a cap of 50 gives 50; offset 120
            // with no cap gives -1. An unmeasured or empty source returns maxLength, but never
            // less than -1.
            if (cachedLength <= 0) {
                return Math.max(maxLength, -1);
            } else if (maxLength <= 0) {
                return Math.max(cachedLength - offset, -1);
            } else {
                return Math.min(cachedLength - offset, maxLength);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public long getLength() {
        return counter != null ? counter.bytesWritten : 0;
    }

    public InputStream openStream() {
        try {
            InputStream inputStream = null;
            if (bytes != null) {
                // Bytes take precedence. Every call builds a fresh stream over the array, so the
                // body can be read again and again.
                inputStream = new ByteArrayInputStream(bytes);
            } else if (stream != null) {
                // A one-shot stream is copied into the file so it can be read again
                try {
                    // Copies from offset into file, up to the window length, or everything when
                    // the length is unknown.
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        byte[] buf = new byte[8192];
                        long maxSize = contentLength();
                        if (maxSize < 0) {
                            maxSize = Long.MAX_VALUE;
                        }
                        if (offset > 0) {
                            stream.skip(offset);
                        }
                        int len;
                        long bytesRead = 0;
                        while (bytesRead < maxSize && (len = stream.read(buf)) != -1) {
                            // The last chunk is trimmed so that no more than maxSize bytes reach
                            // the file. For example, with maxSize 10000, the second 8192-byte read
                            // writes only 1808 bytes.
                            fileOutputStream.write(buf, 0, (int) Math.min(len, maxSize - bytesRead));
                            bytesRead += len;
                        }
                        fileOutputStream.flush();
                    } finally {
                        if (fileOutputStream != null) Util.closeQuietly(fileOutputStream);
                    }
                } finally {
                    if (stream != null) {
                        Util.closeQuietly(stream);
                    }
                    // The copied file already starts at the window, so offset is zeroed. Later
                    // calls then take the file branch and do not skip a second time.
                    stream = null;
                    offset = 0;
                }
                inputStream = new FileInputStream(file);
            } else if (file != null) {
                inputStream = new FileInputStream(file);
            } else if (url != null) {
                inputStream = url.openStream();
            } else if (uri != null) {
                inputStream = resolver.openInputStream(uri);
            }
            if (inputStream != null && offset > 0) {
                inputStream.skip(offset);
            }
            return inputStream;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setListener(ProgressListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            InputStream inputStream = null;
            BufferedSource source = null;
            try {
                inputStream = openStream();
                if (inputStream != null) {
                    source = Okio.buffer(Okio.source(inputStream));
                    long remain = contentLength();
                    // Each write gets a new ProgressSink that wraps the target sink with the
                    // expected total, so the listener is told of progress.
                    BufferedSink bufferedSink = Okio.buffer(counter = new ProgressSink(sink, remain, listener));
                    // With a positive length, exactly that many bytes are copied, and Okio throws
                    // EOFException if the source runs short. Otherwise everything left is copied.
                    if (remain > 0) {
                        bufferedSink.write(source, remain);
                    } else {
                        bufferedSink.writeAll(source);
                    }
                    bufferedSink.flush();
                }
            } finally {
                if (inputStream != null) Util.closeQuietly(inputStream);
                if (source != null) Util.closeQuietly(source);
                if (counter != null) Util.closeQuietly(counter);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getLabel() {
        try {
            try {
                InputStream inputStream = null;
                try {
                    // A byte-array source is digested straight from the array window. Other
                    // sources are read through openStream, at most contentLength bytes in chunks
                    // of up to 8192. When that length is zero or -1, no stream bytes are digested.
                    MessageDigest messageDigest = MessageDigest.getInstance(StringHelper.getString(""));
                    if (bytes != null) {
                        messageDigest.update(bytes, (int) offset, (int) contentLength());
                    } else {
                        inputStream = openStream();
                        byte[] buf = new byte[8192];
                        int len;
                        long remain = contentLength();
                        while (remain > 0 && (len = inputStream.read(buf, 0, 8192 > remain ? (int) remain : 8192)) != -1) {
                            messageDigest.update(buf, 0, len);
                            remain -= len;
                        }
                    }
                    return Base64Encoder.encode(messageDigest.digest());
                } finally {
                    if (inputStream != null) Util.closeQuietly(inputStream);
                }
            } catch (IOException e) {
                throw e;
            } catch (NoSuchAlgorithmException e) {
                // A missing digest algorithm becomes an IOException that keeps the original as its
                // cause.
                throw new IOException(StringHelper.getString(""), e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
