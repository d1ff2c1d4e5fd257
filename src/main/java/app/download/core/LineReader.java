/*
 * Reads text lines from a byte stream through an 8192-byte buffer, accepting only the charset
 * equal to CharsetUtil.US_ASCII. readLine scans the buffered bytes from position up to limit for a
 * newline, refilling through fillBuffer when they run out, and close drops the buffer and closes
 * the stream. Both lock on the stream, so calls from several threads are serialized.
 */
package app.download.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;

    public byte[] buffer;
    public int position;
    public int limit;

    public LineReader(InputStream stream, Charset charset) {
        // A null charset throws NullPointerException, since throw null raises it.
        if (charset == null) throw null;
        if (!charset.equals(CharsetUtil.US_ASCII)) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Reads new input data into the buffer. Call only with pos == end or end == -1,
     * depending on the desired outcome if the function throws.
     */
    public final void fillBuffer() throws IOException {
        InputStream input = stream;
        byte[] data = buffer;
        int len = data.length;
        // Each fill replaces the whole buffer contents; a read of -1 means end of stream and
        // throws EOFException, leaving position and limit unchanged.
        int temp = input.read(data, 0, len);
        if (temp == -1) {
            throw new EOFException();
        }
        position = 0;
        limit = temp;
    }

    //接口实现的方法
    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // A null buffer marks the reader closed, so a second close does nothing.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {

                //已经关闭
                throw new IOException(StringHelper.getString(""));
            }
            if (position >= limit) {
                fillBuffer();
            }
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // A carriage return right before the newline is dropped; for bytes ab\r\n at
                    // position 0, i is 3, endOfLine is 2 and the line is ab.
                    int endOfLine =
                            (i != position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, position, endOfLine - position,
                            charset.name());
                    position = i + 1;
                    return res;
                }
            }
            // No newline is buffered, so the rest is gathered in a growing stream sized for the
            // remaining bytes plus 80, whose toString strips one trailing carriage return to cover
            // a \r\n pair split across two fills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (limit - position) + 80 /* Expected line length */) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, position, limit - position);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                limit = -1;
                fillBuffer();
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        // A newline at the very start of a fill adds nothing, leaving any
                        // carried-over \r for toString to strip.
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
