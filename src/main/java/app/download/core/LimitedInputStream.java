/*
 * Counts the bytes that pass through a wrapped stream and turns an early end of stream into an
 * IOException. Every read path feeds its result into countBytes, which adds a non-negative count
 * to bytesRead and, for -1, throws if fewer than limit bytes have arrived; otherwise -1 is
 * returned as a normal end of stream.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream that is expected to deliver {@code limit} bytes and fails if it ends early.
 */
public final class LimitedInputStream extends FilterInputStream {

    static {
        StringHelper.getString("");
    }

    /** 已读取字节数 */
    public int bytesRead;

    /** 预期的总字节数 */
    public final long limit;

    public LimitedInputStream(@NonNull InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    /**
     * 统计新读取的字节数，流在读满 limit 之前结束时抛 IOException
     * @param addBytes 本次新读取的字节数
     */
    public final int countBytes(int addBytes) throws IOException {
        if (addBytes >= 0) {
            bytesRead += addBytes;
        } else if (limit - bytesRead > 0L) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendLongAndDecodedString(builder, limit, "");
            throw new IOException(builder.append(bytesRead).toString());
        }
        return addBytes;
    }

    /**
     * 返回流中可用（剩余预期）字节数
     */
    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports as
        // available, then narrows that to int.
        return (int) Math.max((limit - (long) bytesRead), in.available());
    }

    /**
     * 读取单字节，更新计数
     */
    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // One byte counts as 1, and end of stream is passed on as -1 so that the early-end check
        // runs.
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    /**
     * 批量读取（委托 public read(byte[], int, int)）
     */
    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * 批量读取，更新计数
     */
    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        // A zero-length read returns 0, which adds nothing to bytesRead.
        int result = super.read(b, off, len);
        return countBytes(result);
    }
}
