/*
 * Okio sink wrapper that forwards each write to its delegate and then adds the count to a running
 * total. It reports progress to the listener at a throttled rate.
 */
package app.download.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * 统计写入字节数并回调下载进度
 */
public class ProgressSink extends ForwardingSink {
    public long bytesWritten = 0;
    public long totalBytesLength = 0;
    public long lastRefreshTime = 0;
    public ProgressListener2 progressListener;

    public ProgressSink(Sink delegate, long totalBytesLength, ProgressListener2 listener) {
        super(delegate);
        this.totalBytesLength = totalBytesLength;
        progressListener = listener;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        addBytes(byteCount);
    }

    /**
     * lastRefreshTime holds the byte total at the last report, not a time. With a total of
     * 1,000,000, a 60,000-byte gap exceeds 51,200 and triggers a report. With a total of 0, any
     * positive gap times 10 exceeds 0, so every write reports.
     */
    public void addBytes(long bytesWritten) {
        this.bytesWritten += bytesWritten;
        if (progressListener != null) {
            // 距上次回调写入超过 50KB、超过总大小的 1/10 或已写完时，刷新一次
            boolean flag = this.bytesWritten - lastRefreshTime > 50 * 1024 || (this.bytesWritten - lastRefreshTime) * 10 > totalBytesLength || this.bytesWritten == totalBytesLength;
            if (flag) {
                lastRefreshTime = this.bytesWritten;
                progressListener.onProgress(this.bytesWritten, this.totalBytesLength);
            }
        }
    }
}
