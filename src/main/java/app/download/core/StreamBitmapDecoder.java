/*
 * Decodes a bitmap from an InputStream source through a Downsampler, wrapping the source so that
 * its mark can be managed and any read error can be checked after decoding. decode wraps a plain
 * stream in a MarkedStream backed by the array pool, takes a PooledInputStream from a shared pool
 * or creates a new one, and hands the Downsampler a LimitedInputStream2 over it together with
 * StreamCallbacks. The finally block always calls release on the pooled stream and calls unmark
 * only on a MarkedStream created here.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder {
    public final Downsampler decoder;
    public final ArrayPool pool;

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        InputStream stream = (InputStream) source;
        MarkedStream markedStream;
        boolean ownsStream;
        // A stream that is already a MarkedStream belongs to the caller, so it is used directly
        // and not unmarked afterwards; ownsStream records which case applies.
        if (stream instanceof MarkedStream) {
            markedStream = (MarkedStream) stream;
            ownsStream = false;
        } else {
            markedStream = new MarkedStream(stream, this.pool);
            ownsStream = true;
        }

        PooledInputStream pooledStream;
        // PooledInputStream.pool is shared by every decode call, so polling it is synchronized on
        // the pool itself.
        synchronized (PooledInputStream.pool) {
            pooledStream = PooledInputStream.pool.poll();
        }

        if (pooledStream == null) {
            pooledStream = new PooledInputStream();
        }

        pooledStream.stream = markedStream;
        LimitedInputStream2 limitedStream = new LimitedInputStream2(pooledStream);
        StreamBitmapDecoder.StreamCallbacks callbacks = new StreamBitmapDecoder.StreamCallbacks(markedStream, pooledStream);

        try {
            return this.decoder.decode(limitedStream, width, height, options, callbacks);
        } finally {
            pooledStream.release();
            if (ownsStream) {
                markedStream.unmark();
            }

        }
    }

    public StreamBitmapDecoder(Downsampler decoder, ArrayPool pool) {
        this.decoder = decoder;
        this.pool = pool;
    }

    public static class StreamCallbacks implements Downsampler.DecodeCallbacks {
        public final MarkedStream stream;
        public final PooledInputStream buffer;

        public StreamCallbacks(MarkedStream stream, PooledInputStream buffer) {
            this.stream = stream;
            this.buffer = buffer;
        }

        @Override
        public void onBitmapReady(BitmapPool bitmapPool, Bitmap bitmap) {
            try {
                // An IOException recorded on the pooled stream makes the decode fail, and a
                // non-null bitmap is put back into bitmapPool before the exception is thrown.
                IOException exception = this.buffer.exception;
                if (exception != null) {
                    if (bitmap != null) {
                        bitmapPool.put(bitmap);
                    }

                    throw exception;
                }
            } catch (Throwable e) {
                // rethrow lets the IOException leave onBitmapReady unchanged even though that
                // method declares no checked exceptions.
                throw rethrow(e);
            }
        }

        @Override
        public void reset() {
            MarkedStream marked = this.stream;
            synchronized (marked) {
                marked.markPosition = marked.buffer.length;
            }
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
