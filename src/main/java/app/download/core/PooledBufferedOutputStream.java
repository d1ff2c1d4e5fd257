/*
 * Buffers writes to a wrapped stream in a 65536-byte array borrowed from an ArrayPool, so many
 * small writes reach the target as fewer large ones. Bytes collect at the front of buffer up to
 * count. A full buffer is written out at once, and flush or close pushes out whatever remains.
 * close hands the array back to the pool, so the stream must not be written to afterwards.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    @NonNull
    public final OutputStream out;
    public byte[] buffer;
    public ArrayPool arrayPool;
    /**
     * Number of pending bytes at the start of buffer. Between calls it stays below buffer.length,
     * because reaching the length triggers a write and a reset to 0.
     */
    public int count;

    public PooledBufferedOutputStream(@NonNull OutputStream out, @NonNull ArrayPool arrayPool) {
        this.out = out;
        this.arrayPool = arrayPool;
        this.buffer = arrayPool.get(65536, byte[].class);
    }

    @Override
    public void close() throws IOException {
        // The wrapped stream is closed even if flushing fails. The array goes back to the pool
        // only if both steps complete.
        try {
            this.flush();
        } finally {
            this.out.close();
        }

        if (this.buffer != null) {
            this.arrayPool.put(this.buffer);
            this.buffer = null;
        }

    }

    @Override
    public void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }

        this.out.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.buffer[this.count++] = (byte) oneByte;
        if (this.count == this.buffer.length && this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }

    }

    @Override
    public void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int writtenCount = 0;

        do {
            int bytesToWriteCount = length - writtenCount;
            int writeOffset = offset + writtenCount;
            // Large writes skip the buffer only when it is empty, which keeps bytes in order.
            // Example: with an empty buffer, a 70000-byte write goes straight to out. With 100
            // bytes pending, the same write copies 65436 bytes, writes the full buffer, then
            // buffers the last 4564. A zero length makes one pass that copies nothing.
            if (this.count == 0 && bytesToWriteCount >= this.buffer.length) {
                // 需要写的长度长于buffer则直接写入
                this.out.write(buffer, writeOffset, bytesToWriteCount);
                // 不需要手动flush，因为直接使用了out的write
                return;
            }

            int bytesToCopy = Math.min(bytesToWriteCount, this.buffer.length - this.count);
            System.arraycopy(buffer, writeOffset, this.buffer, this.count, bytesToCopy);
            this.count += bytesToCopy;
            writtenCount += bytesToCopy;
            // buffer满了flush
            if (this.count == this.buffer.length && this.count > 0) {
                this.out.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (writtenCount < length);
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }
}
