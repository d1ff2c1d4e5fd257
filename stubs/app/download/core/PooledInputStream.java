// Stand-in for the image library's exception catching stream: reads through to its stream and keeps the read error
// (a decoder would swallow it) for the caller; instances are pooled.
package app.download.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> pool = new ArrayDeque<>(0);

    public InputStream stream;
    public IOException exception;

    @Override
    public int read() {
        try {
            return stream.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return stream.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public long skip(long n) {
        try {
            return stream.skip(n);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public synchronized void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    /** Forgets the stream and its error and goes back to the pool. */
    public void release() {
        exception = null;
        stream = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }
}
