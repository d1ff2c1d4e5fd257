// Stand-in for the image library's recyclable buffered stream: reads through a buffer taken from the array pool that
// keeps what was read since mark() (up to markPosition bytes), so that reset() can go back; unmark() hands the buffer
// back to the pool.
package app.download.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkedStream extends FilterInputStream {
    public static final int BUFFER_SIZE = 64 * 1024;

    public final ArrayPool pool;
    public byte[] buffer;
    /** How many bytes may be read after mark() while reset() still works. */
    public int markPosition;
    public int count;
    public int pos;
    public int markedAt = -1;

    public MarkedStream(InputStream in, ArrayPool pool) {
        super(in);
        this.pool = pool;
        this.buffer = pool.get(BUFFER_SIZE, byte[].class);
    }

    private int fill() throws IOException {
        if (markedAt < 0 || pos - markedAt >= markPosition) {
            markedAt = -1;
            pos = 0;
            count = 0;
        } else if (count == buffer.length) {
            int kept = count - markedAt;
            byte[] target = markedAt == 0 ? new byte[Math.min(buffer.length * 2, Math.max(markPosition, buffer.length + 1))] : buffer;
            System.arraycopy(buffer, markedAt, target, 0, kept);
            if (target != buffer) {
                pool.put(buffer);
                buffer = target;
            }
            pos -= markedAt;
            count = kept;
            markedAt = 0;
        }
        int read = in.read(buffer, count, buffer.length - count);
        if (read > 0) {
            count += read;
        }
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        // Reading after unmark() reaches a null buffer here, while Glide's recyclable buffered
        // stream throws an IOException saying that it is closed.
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        return buffer[pos++] & 0xff;
    }

    @Override
    public synchronized int read(byte[] target, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        // One call hands back at most what the buffer holds after a single fill, while Glide's
        // stream keeps filling until the length is met or its source has nothing available.
        int read = Math.min(length, count - pos);
        System.arraycopy(buffer, pos, target, offset, read);
        pos += read;
        return read;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && read() >= 0) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public synchronized int available() throws IOException {
        return (count - pos) + in.available();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markPosition = Math.max(markPosition, readLimit);
        markedAt = pos;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markedAt < 0) {
            throw new IOException("Mark has been invalidated");
        }
        pos = markedAt;
    }

    /** Hands the buffer back to the pool; the stream reads no more. */
    public synchronized void unmark() {
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }
}
