/*
 * Reading helpers that check their arguments and call InputStream.read in a loop until the
 * requested byte count is filled or the stream ends. readFully builds on readUpTo and turns a
 * short read into an EOFException.
 */
package com.bytedance.pangle.res.decode;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import app.download.core.StringHelper;

public final class StreamUtils {

    /**
     * throw null raises a NullPointerException, so a null argument fails without a message.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw null;
        }
        return obj;
    }

    /**
     * Accepts the half-open range from off to end inside an array of length len; off 2, end 5, len
     * 5 passes, while end 6 throws.
     */
    public static void checkBounds(int off, int end, int len) {
        if (off < 0 || end < off || end > len) {
            throw new IndexOutOfBoundsException("" + off + end + len);
        }
    }

    public static void readFully(InputStream inputStream, byte[] bytes) throws IOException {
        readFully(inputStream, bytes, 0, bytes.length);
    }

    /**
     * Throws EOFException when the stream ends first; the bytes read before that are already in
     * the array.
     */
    public static void readFully(InputStream inputStream, byte[] bytes, int offset, int length) throws IOException {
        int actualLen = readUpTo(inputStream, bytes, offset, length);
        if (actualLen != length) {
            throw new EOFException(
                    new StringBuilder(StringHelper.getString("")).append(actualLen).append(StringHelper.getString("")).append(length).append(StringHelper.getString("")).toString());
        }
    }

    /**
     * Returns the number of bytes read, which is less than length only when the stream ended; with
     * 5 bytes left and length 8, it returns 5 once a later read gives -1. A length of 0 returns 0
     * without calling read.
     */
    public static int readUpTo(InputStream inputStream, byte[] bytes, int offset, int length) throws IOException {
        StreamUtils.requireNonNull(inputStream);
        StreamUtils.requireNonNull(bytes);

        if (length < 0) {
            throw new IndexOutOfBoundsException(String.format(StringHelper.getString(""), length));
        }

        StreamUtils.checkBounds(offset, offset + length, bytes.length);
        int total = 0;

        while (total < length) {
            // read may return fewer bytes than asked, so each call continues at offset plus total
            // for the rest.
            int current = inputStream.read(bytes, offset + total, length - total);
            if (current == -1) {
                break;
            }
            total += current;
        }

        return total;
    }

}
