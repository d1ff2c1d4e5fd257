/*
 * Downloads segments of a file on a background thread, pulling each one from a SegmentScheduler
 * until the scheduler returns null. Each segment goes through connect, where range headers are
 * built and a connection is opened, and then transferData, which reads buffers from a pool and
 * hands them to a ChunkWriter while keeping the position inside the segment's inclusive end. The
 * scheduler and other threads steer the worker through pause, interrupt, cancel, setPendingLimit
 * and redirect. These set volatile flags under this object's lock, close the connection and
 * interrupt the thread, and the transfer loop checks the flags when commandPending is set.
 * Progress lives in writtenOffset and rangeStart, which the scheduler reads and flushes under its
 * own lock.
 */
package com.ss.android.socialbase.downloader.scheduler;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.utils.LogUtils;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ContentLengthException;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.ConnectionInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.report.DownloadStatsReporter;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.network.ServerInfoConnection;
import com.ss.android.socialbase.downloader.tracker.DownloadTracker;
import com.ss.android.socialbase.downloader.utils.ChunkInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 多线程下载的消费者线程，从 SegmentScheduler 动态领取 Segment 下载。
 * - while 循环自领取工作 + 失败重试
 * - 线程退出时通知 scheduler
 */
public class DownloadWorker implements Runnable {

    public final int workerId;
    public final DownloadInfo downloadInfo;
    public final SegmentScheduler scheduler;
    public final BufferPool bufferPool;
    public Request request;
    public Future future;

    // Connection state
    public DownloadConnection connection;
    /**
     * URL actually used for the last connection, including the prefix rewrite applied when
     * usingFallbackUrl is set; passed to the segment stats report.
     */
    public String downloadUrl;

    /**
     * Holds request.fallbackUrl from the last connect and is reported with the segment stats.
     */
    public String fileName;
    // Progress tracking
    public volatile long writtenOffset = -1L;
    public volatile long connectStartTime;
    /**
     * Start time of the previous connection attempt, copied from connectStartTime in resetTimers;
     * connect compares it with the current time.
     */
    public long lastStartTime;
    public volatile long startTime;
    public volatile long finishTime;
    public volatile long endTimestamp;

    /**
     * Set by interrupt and cleared by downloadWithRetry once it has handled the resulting
     * exception.
     */
    public volatile boolean paused;
    /** interrupt 后是否需要抛出 RetryException。pause 时为 false。 */
    public volatile boolean interruptStop;
    public volatile boolean canceled;
    /** 命令通知标志：有新命令时设为 true，工作线程在循环中检查此标志来执行命令。 */
    public volatile boolean commandPending;
    public long rangeStart;
    public boolean supportsResume;
    public boolean resumeDisabled;
    public ChunkInfo chunkInfo;
    /**
     * End offset of the segment at connect time, where 0 or less means the end is open;
     * setPendingLimit checks new limits against it.
     */
    public volatile long lengthLimit;
    /**
     * New inclusive end requested by setPendingLimit; 0 means nothing is pending, and
     * consumePendingLimit clears it.
     */
    public volatile long pendingLimit;
    public boolean usingFallbackUrl;
    public String serverInfo;
    public BaseException lastException;
    public final DownloadTracker downloadTracker;
    public int maxRetries;
    /**
     * Retries used in the current round; resetRetryCounters sets it back to 0 for each segment,
     * after a URL switch and after a redirect.
     */
    public int currentRetry;
    /**
     * Counts RetryExceptions across all segments for the thread's lifetime; run stops the worker
     * once it exceeds 50.
     */
    public int retryCount;
    /**
     * Only incremented by redirect and never reset in this class, so a worker can be moved at most
     * 30 times.
     */
    public int redirectCount;
    /**
     * Bytes already flushed into the request; getTotalDownloadedBytes adds the unflushed part to
     * it.
     */
    public volatile long accumulatedBytes;
    /**
     * Segment being processed, or null between segments; it is cleared in run's finally before the
     * segment is released.
     */
    public volatile Segment currentTask;

    /** 当前工作线程的 Thread 引用，用于 interrupt 阻塞在 read/connect 上的线程。 */
    public Thread workerThread;

    /**
     * The DownloadTracker is obtained per download id, so workers of one download share the same
     * tracker lookup.
     */
    public DownloadWorker(DownloadInfo downloadInfo,
            SegmentSchedulerImpl scheduler, BufferPool bufferPool, Request request,
            int workerId) {
        this.downloadInfo = downloadInfo;
        this.scheduler = scheduler;
        this.bufferPool = bufferPool;
        this.downloadTracker = DownloadTracker
                .obtain(downloadInfo.getDownloadId());
        this.request = request;
        this.workerId = workerId;
    }

    // ---- Runnable ----

    public final List<Segment> finishedTasks = new ArrayList<>();

    @Override
    public void run() {
        // Lowers the thread priority so segment downloads compete less with foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            // The thread reference is stored first so that interrupt can wake this thread from a
            // blocking read or connect as soon as it is registered.
            workerThread = Thread.currentThread();
            scheduler.onWorkerStart(this);
            request.addWorker(this);
            while (true) {
                // A null segment means the scheduler has no more work for this worker, which is
                // the normal exit.
                Segment segment = scheduler.obtainSegment(this, request);
                if (segment == null) {
                    DownloadLogger.info(StringHelper.getString(""),
                            new StringBuilder(StringHelper.getString("")).append(workerId).toString());
                    break;
                }

                currentTask = segment;
                try {
                    // On success the segment is recorded and the loop asks for the next one. A
                    // false return (canceled, or retries and URL switch exhausted) ends the
                    // worker.
                    if (downloadWithRetry(segment)) {
                        finishedTasks.add(segment);
                        continue;
                    }
                    if (!canceled) {
                        DownloadLogger.error(StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString("")).append(segment).append(StringHelper.getString("")).append(workerId).append(StringHelper.getString("")).append(lastException).toString());
                    }
                    break;
                } catch (RetryException e) {
                    DownloadLogger.error(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(e)));
                    // RetryException does not end the worker. The loop moves on to another segment
                    // until more than 50 have occurred: the first 50 raise retryCount to 50, and
                    // the 51st breaks.
                    if (retryCount < 50) {
                        retryCount++;
                    } else {
                        DownloadLogger.error(StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString("")).append(retryCount).append(StringHelper.getString("")).append(workerId).toString());
                        break;
                    }
                } finally {
                    currentTask = null;
                    // Runs on every exit path of the iteration, including break and continue, so
                    // the scheduler always gets the segment back.
                    scheduler.releaseSegment(this, segment);
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        } finally {
            // Unregistering happens even after an unexpected Throwable, and errors here are
            // swallowed so that workerThread is still cleared.
            try {
                request.removeWorker(this);
                scheduler.onWorkerExit(this);
            } catch (Throwable ignored) {}
            workerThread = null;
        }
    }

    // ---- Core download ----

    /**
     * 执行下载（含重试），成功返回 true。
     * RetryException 直接抛出，其他异常按重试策略决定是否重试。
     */
    private boolean downloadWithRetry(Segment segment) throws RetryException {
        // Counters are reset once per segment, not per attempt, so all attempts on this segment
        // share one budget of maxRetries.
        resetState();

        while (true) {
            try {
                executeTask(segment);
                transferData(segment);
                return true;
            } catch (final RetryException e) {
                lastException = e;
                // Not retried here: it goes up to run, which counts it in retryCount and fetches
                // another segment.
                throw e;
            } catch (final Throwable e) {
                DownloadLogger.error(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e).append(StringHelper.getString("")).append(workerId).append(StringHelper.getString("")).append(paused).append(StringHelper.getString("")).append(canceled).toString());
                // Cancellation wins over pause, so a canceled worker returns false without
                // retrying.
                if (canceled) {
                    return false;
                }
                if (paused) {
                    paused = false;
                    // Thread.interrupted clears the interrupt that interrupt() raised, so the next
                    // connect or read is not aborted by it immediately.
                    try { Thread.interrupted(); } catch (Throwable t2) { LogUtils.printStackTrace(t2); }
                    // interruptStop 为 true 时抛出 RetryException，否则重新下载当前分段
                    if (interruptStop) {
                        interruptStop = false;
                        throw new RetryException(5, StringHelper.getString(""));
                    }
                    // A plain pause restarts the attempt. transferData resumes from
                    // segment.getCurrentOffset(), not from the start of the segment.
                    continue;
                }

                // 不是我们主动暂停/取消引起的异常，记录以方便调试
                LogUtils.printStackTrace(e);
                BaseException baseException = null;
                if (e instanceof BaseException) {
                    baseException = (BaseException) e;
                } else {
                    try {
                        DownloadUtils.rethrowAsBaseException(e, StringHelper.getString(""));
                    } catch (BaseException converted) {
                        baseException = converted;
                    }
                }

                // Non-BaseException failures are converted first, so the retry policy sees a
                // single exception type.
                if (baseException != null && handleRetry(segment, baseException)) {
                    continue;
                }
                return false;
            } finally {
                // Runs after every attempt, successful or not, and closes the connection through
                // resetTimers, so each retry opens a fresh one.
                resetTimers();
            }
        }
    }

    /**
     * 处理可重试异常，返回 true 表示应重试，false 表示放弃。
     */
    private boolean handleRetry(Segment segment, BaseException e) {
        String tag = StringHelper.getString("");
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        builder.append(e);
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(builder, currentRetry, "");
        DownloadLogger.error(tag, builder.append(maxRetries).toString());
        lastException = e;

        // The request and scheduler are told about every failure, including the final one, before
        // the decision is made.
        request.markRetry();
        scheduler.onRetry(this, request, segment, e, currentRetry, maxRetries);

        if (currentRetry < maxRetries) {
            currentRetry++;
            return true;
        }

        if (!tryFallbackUrl(e)) {
            scheduler.onRetryFailed(this, request, segment, e);
            return false;
        }

        return true;
    }

    /**
     * 建立连接（填充 chunkInfo）并通知 scheduler 与 request
     */
    private void executeTask(Segment segment)
            throws BaseException, RetryThrowable {
        // connect assigns connectionInfo, so it must run before the scheduler is notified with
        // that field.
        connect(segment);
        scheduler.onConnected(this, segment, request, connectionInfo);
        request.markConnected();
    }

    /**
     * Transfer data from connection to chunk writer
     */
    private void transferData(Segment segment) throws BaseException {
        final BufferPool bufferPool = this.bufferPool;
        startTime = System.currentTimeMillis();

        // The segment's current offset is the absolute file position of the first byte read.
        // Positions below are exclusive: newPosition is one past the last byte handed to the
        // writer.
        final long offset = segment.getCurrentOffset();
        long newPosition = offset;

        InputStream is = null;
        ChunkWriter writer = null;
        ChunkBuffer chunkBuffer = null;

        try {
            // 获取连接输入流
            is = connection.getInputStream();
            if (is == null) {
                throw new BaseException(1042,
                        new IOException(StringHelper.getString("")));
            }

            // 在读取第一个分块前检查 Content-Length
            final long connectionContentLength = connectionInfo.getContentLength();
            // An explicit zero length is rejected before any buffer is taken or any writer is
            // obtained.
            if (connectionContentLength == 0) {
                throw new ContentLengthException(1004, StringHelper.getString("") + connectionContentLength);
            }

            // 读取第一个分块
            chunkBuffer = readChunk(bufferPool, is);

            if (paused || canceled) {
                throw new CancelledException(StringHelper.getString(""));
            }

            // 准备写入并获取 writer
            scheduler.prepareWrite(this, segment);
            writer = scheduler.obtainWriter(this, segment);

            // 计算分段边界
            final long baseTargetEnd = segment.getEndOffset();
            // safeReadEnd is an inclusive end. A positive segment end is used as is; otherwise the
            // content length gives it, for example offset 500 with length 1000 gives 1499; with
            // neither the read is unbounded.
            long safeReadEnd = baseTargetEnd > 0
                    ? baseTargetEnd
                    : (connectionContentLength > 0
                            ? offset + connectionContentLength - 1
                            : Long.MAX_VALUE);

            int firstReadLen = chunkBuffer.size;
            newPosition = offset + firstReadLen;

            // 第一个缓冲区超出边界时截断
            if (newPosition > safeReadEnd
                    && newPosition > safeReadEnd + 1) {
                int bytesRemaining = (int) (firstReadLen - (newPosition - (safeReadEnd + 1)));
                if (bytesRemaining > 0 && bytesRemaining < firstReadLen) {
                    chunkBuffer.size = bytesRemaining;
                    newPosition = safeReadEnd + 1;
                }
            }

            // 写入第一个分块
            writtenOffset = newPosition;
            writer.write(chunkBuffer);
            // Clearing the local reference hands the buffer to the writer, so the finally block
            // neither recycles it nor sends it again.
            chunkBuffer = null;

            // Reached when the first buffer exactly filled or overran the segment; the finally
            // block then sends the -1 end marker.
            if (newPosition > safeReadEnd) {
                // 第一个缓冲区已到达分段末尾
                return;
            }

            // 循环读取剩余数据
            while (true) {
                if (commandPending) {
                    // Same lock as interrupt and cancel, so the flag is cleared together with the
                    // paused/canceled check and a command set at the same moment is not lost.
                    synchronized (this) {
                        commandPending = false;
                        if (paused || canceled) {
                            throw new CancelledException(StringHelper.getString(""));
                        }
                    }
                    // The pending limit is applied under the scheduler lock so the scheduler sees
                    // the new end and writtenOffset change together.
                    synchronized (scheduler) {
                        if (pendingLimit != 0) {
                            DownloadLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(safeReadEnd).append(StringHelper.getString("")).append(pendingLimit).append(StringHelper.getString("")).append(segment).toString());
                            safeReadEnd = consumePendingLimit();
                            // If the new end is already behind the data written, the worker stops
                            // at once and reports the new end + 1 as its position. Bytes already
                            // past it are only logged as extraBytes.
                            if (newPosition > safeReadEnd) {
                                long limitEnd = safeReadEnd + 1;
                                long extraBytes = newPosition - limitEnd;
                                if (extraBytes > 0) {
                                    DownloadLogger.error(StringHelper.getString(""),
                                            StringHelper.getString("").concat(String.valueOf(extraBytes)));
                                }
                                writtenOffset = limitEnd;
                                newPosition = limitEnd;
                                break;
                            }
                        }
                    }
                }

                // Steady-state reads use one pooled buffer per read, and each buffer is handed off
                // or recycled before the next iteration.
                chunkBuffer = bufferPool.obtain();
                int n = is.read(chunkBuffer.data);
                chunkBuffer.size = n;

                // On EOF writer is set to null so that the finally block does not send a second
                // end marker.
                if (n == -1) {
                    // EOF：把长度为 -1 的 buffer 交给 writer 作为结束标记
                    writer.write(chunkBuffer);
                    chunkBuffer = null;
                    writer = null;
                    break;
                }

                newPosition += n;

                // 边界检查
                if (newPosition > safeReadEnd) {
                    // Same truncation as for the first buffer: only the bytes up to and including
                    // safeReadEnd are kept.
                    if (newPosition > safeReadEnd + 1) {
                        int bytesRemaining = (int) (n - (newPosition - (safeReadEnd + 1)));
                        if (bytesRemaining > 0 && bytesRemaining < n) {
                            chunkBuffer.size = bytesRemaining;
                            newPosition = safeReadEnd + 1;
                        }
                    }
                    // 写入最后一个缓冲区并跳出
                    writtenOffset = newPosition;
                    writer.write(chunkBuffer);
                    chunkBuffer = null;
                    DownloadLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(newPosition - offset).append(StringHelper.getString("")).append(request.url).toString());
                    break;
                }

                writtenOffset = newPosition;
                writer.write(chunkBuffer);
                chunkBuffer = null;
            }

            // A bounded segment that ends before its end byte is an error. For example offset 0,
            // end 999 and EOF after 800 bytes gives newPosition 800 <= 999, so 1051 is thrown.
            // After a pending-limit stop newPosition is end + 1, so the check passes.
            if (safeReadEnd > 0 && safeReadEnd != Long.MAX_VALUE && newPosition <= safeReadEnd) {
                throw new BaseException(1051, String.format(StringHelper.getString(""), offset, safeReadEnd, newPosition, offset));
            }
        } catch (BaseException e) {
            lastException = e;
            throw e;
        } catch (Throwable e) {
            DownloadLogger.error(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e).append(StringHelper.getString("")).append(Log.getStackTraceString(e)).toString());
            LogUtils.printStackTrace(e);
            try {
                DownloadUtils.rethrowAsBaseException(e, StringHelper.getString(""));
            } catch (BaseException converted) {
                lastException = converted;
                throw converted;
            }
        } finally {
            // 清理资源
            DownloadUtils.safeClose(is);

            // When the loop did not end at EOF (limit reached, error or cancel), the writer still
            // gets a size -1 buffer as its end marker. A buffer left unwritten is reused for it;
            // failures are ignored.
            if (writer != null) {
                try {
                    if (chunkBuffer == null) {
                        chunkBuffer = bufferPool.obtain();
                    }
                    chunkBuffer.size = -1;
                    writer.write(chunkBuffer);
                    chunkBuffer = null;
                } catch (Throwable ignored) {
                }
            }

            // Only a buffer that was never handed to the writer reaches here, for example one read
            // just before an exception.
            if (chunkBuffer != null) {
                bufferPool.recycle(chunkBuffer);
            }

            finishTime = System.currentTimeMillis();
            // Stats are reported only when at least one byte moved, with the transfer time
            // converted to nanoseconds.
            if (newPosition > offset) {
                DownloadStatsReporter.reportSegment(
                        downloadTracker, downloadInfo,
                        downloadUrl, fileName,
                        serverInfo, canceled || paused,
                        connection, lastException,
                        newPosition - offset,
                        TimeUnit.MILLISECONDS.toNanos(finishTime - startTime)
                );
            }

            // Called on every exit, including errors and cancellation, after the stream is closed
            // and the writer has its end marker.
            scheduler.onTransferEnd(this, segment);
        }
    }

    /**
     * Read a chunk from input stream
     */
    private ChunkBuffer readChunk(BufferPool bufferPool, InputStream is)
            throws BaseException, IOException, InterruptedException {
        // A read that throws leaves n at -1, so the finally block returns the buffer to the pool
        // on both EOF and IOException.
        ChunkBuffer buffer = bufferPool.obtain();
        int n = -1;

        try {
            n = is.read(buffer.data);

            if (n == -1) {
                throw new BaseException(1073, StringHelper.getString(""));
            }

            buffer.size = n;
        } finally {
            if (n == -1) {
                // 读取失败或 EOF 时归还 buffer
                bufferPool.recycle(buffer);
            }
        }
        return buffer;
    }

    // ---- Connection ----

    public ConnectionInfo connectionInfo;

    private void connect(Segment segment) throws BaseException {
        try {
            endTimestamp = 0;
            long now = System.currentTimeMillis();
            connectStartTime = now;

            // The range is taken from the segment's current offset, so a reconnect after a partial
            // transfer asks only for the rest.
            rangeStart = segment.getCurrentOffset();
            lengthLimit = segment.getEndOffset();

            // An open end (0 or less) skips this check; a start beyond a positive end means the
            // segment has no bytes left to fetch.
            if (lengthLimit > 0 && rangeStart > lengthLimit) {
                throw new RetryException(6,
                        StringHelper.getString("") + segment);
            }

            chunkInfo = new ChunkInfo();
            List<NameValuePair> headers = DownloadUtils.buildRangeHeaders(
                    downloadInfo.getSegmentList(),
                    downloadInfo.getEtag(),
                    rangeStart, lengthLimit);
            headers.add(new NameValuePair(StringHelper.getString(""), String.valueOf(segment.getChunkIndex())));
            headers.add(new NameValuePair(StringHelper.getString(""), String.valueOf(workerId)));
            DownloadUtils.addCommonHeaders(headers, downloadInfo);
            DownloadUtils.addExtraHeaders(headers, downloadInfo);

            String url = request.url;
            // Only after tryFallbackUrl has switched modes, and only for URLs with the expected
            // prefix, is that prefix replaced for the next connection.
            if (usingFallbackUrl && !TextUtils.isEmpty(url)
                    && url.startsWith(StringHelper.getString(""))) {
                url = url.replaceFirst(StringHelper.getString(""), StringHelper.getString(""));
            }
            String fallbackUrl = request.fallbackUrl;
            DownloadLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(url).append(StringHelper.getString("")).append(fallbackUrl).append(StringHelper.getString("")).append(segment).append(StringHelper.getString("")).append(workerId).toString());

            this.downloadUrl = url;
            this.fileName = fallbackUrl;

            // On the first attempt lastStartTime is 0, so the gap is the current epoch time and
            // the 3000 ms condition holds; the flag then depends only on the tracker counter.
            long timeSinceLast = now - lastStartTime;
            boolean canReuseConnection = timeSinceLast > 3000L &&
                    downloadTracker.getInt(StringHelper.getString("")) > 0;

            DownloadConnection result = TaskDispatcher.createConnection(
                    downloadInfo.isSupportResume(),
                    downloadInfo.getUrlCount(),
                    url, fallbackUrl, headers, 0, canReuseConnection, downloadInfo);

            if (result == null) {
                throw new BaseException(1022,
                        new IOException(StringHelper.getString("")));
            }

            connection = result;
            connectionInfo = new ConnectionInfo(url, connection);
            // A cancel that ran before connection was assigned could not close it, so the flag is
            // checked again here. The exception path leads to resetTimers, which closes the new
            // connection.
            if (canceled) {
                throw new CancelledException(StringHelper.getString(""));
            }

            if (connection instanceof ServerInfoConnection) {
                serverInfo = ((ServerInfoConnection) connection).getServerInfo();
            }

            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(url).append(StringHelper.getString("")).append(fallbackUrl).append(StringHelper.getString("")).append(serverInfo).append(StringHelper.getString("")).append(workerId).toString());

        } catch (BaseException e) {
            throw e;
        } catch (Throwable e) {
            DownloadUtils.rethrowAsBaseException(e, StringHelper.getString(""));
        } finally {
            // endTimestamp is written whether the connection succeeded or failed.
            endTimestamp = System.currentTimeMillis();
        }
    }

    // ---- Retry ----

    private boolean tryFallbackUrl(BaseException e) {
        // Switching is allowed only for exceptions that DownloadUtils accepts, for direct links
        // whose URL has the expected prefix, and only once per segment, because usingFallbackUrl
        // is cleared only by resetState.
        if (!DownloadUtils.shouldSwitchUrl(e)) {
            return false;
        }
        String url = request.url;
        if (!TextUtils.isEmpty(url) && url.startsWith(StringHelper.getString(""))) {
            if (!downloadInfo.isDirectLink()) {
                return false;
            }
            if (usingFallbackUrl) {
                return false;
            }
            usingFallbackUrl = true;
            // The switch starts a new full round of retries on the rewritten URL.
            resetRetryCounters();
            return true;
        }
        return false;
    }

    // ---- Field reset ----

    private void resetState() {
        usingFallbackUrl = false;
        resetRetryCounters();
    }

    private void resetRetryCounters() {
        // A backup request takes its budget from the download's thread count; otherwise the retry
        // delay value is used, as the code reads.
        maxRetries = request.isBackup ?
                downloadInfo.getThreadCount() :
                downloadInfo.getRetryDelay();
        currentRetry = 0;
    }

    // ---- Cleanup ----

    private void closeConnection() {
        // Copied to a local so that a concurrent change of the field cannot cause a null
        // dereference between the check and the calls.
        DownloadConnection connection = this.connection;
        if (connection != null) {
            try {
                DownloadLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(workerId).toString());
                connection.cancel();
                connection.end();
            } catch (Throwable ignored) {
            }
        }
    }

    private void resetTimers() {
        // The connect start is kept as lastStartTime before it is cleared, and connect uses it for
        // its 3000 ms check. The value -1 marks the timers as unset.
        lastStartTime = connectStartTime;
        connectStartTime = -1;
        endTimestamp = -1;
        startTime = -1;
        finishTime = -1;
        closeConnection();
    }

    /** 取出并清除 pendingLimit；非正值视为无上限。 */
    private long consumePendingLimit() {
        long limit = pendingLimit;
        pendingLimit = 0;
        return limit > 0 ? limit : Long.MAX_VALUE;
    }

    // ---- Interfaces for scheduler ----

    public void pause() {
        // interruptStop is false, so downloadWithRetry restarts the current segment instead of
        // throwing RetryException.
        interrupt(false);
    }

    /**
     * Bytes written in the current connection, relative to rangeStart. For example rangeStart 1000
     * and writtenOffset 1500 gives 500; after a flush writtenOffset is -1, which gives 0.
     */
    public long getDownloadedBytes() {
        synchronized (scheduler) {
            long w = writtenOffset;
            long s = rangeStart;
            return (s >= 0 && w > s) ? w - s : 0L;
        }
    }

    public void setResumeDisabled(boolean disabled) {
        this.resumeDisabled = disabled;
    }

    public long getWrittenOffset() {
        return writtenOffset;
    }

    public long getChunkBytes(long segStart, long fileScale) {
        // Returns -1 until the first connect has created chunkInfo.
        ChunkInfo info = chunkInfo;
        if (info == null) return -1;
        return info.getLength(segStart, fileScale);
    }

    /**
     * Moves the current progress into accumulatedBytes and the request, then sets writtenOffset to
     * -1 so the same bytes are not counted again. Everything runs under the scheduler lock shared
     * with getDownloadedBytes.
     */
    public void flushDownloadedBytes() {
        Request r = request;
        try {
            synchronized (scheduler) {
                long bytes = getDownloadedBytes();
                if (bytes > 0) {
                    accumulatedBytes += bytes;
                    r.addDownloadedBytes(bytes);
                }
                writtenOffset = -1;
            }
        } catch (Throwable ignored) {
        }
    }

    public void setFuture(Future f) {
        this.future = f;
    }

    /**
     * With isStopThread true, the pause surfaces as RetryException(5), so run moves to another
     * segment; with false, the same segment is retried. Closing the connection and interrupting
     * the thread wakes a blocked read so the flags are acted on.
     */
    public void interrupt(boolean isStopThread) {
        DownloadLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(workerId).toString());
        synchronized (this) {
            interruptStop = isStopThread;
            paused = true;
            commandPending = true;
        }
        closeConnection();

        // 中断工作线程，解除 read() 阻塞
        Thread t = workerThread;
        if (t != null) {
            try {
                LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(workerId).toString());
                t.interrupt();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 设置待处理的 length 限制，在传输循环中应用。
     * 新限制不合法或超出当前 lengthLimit 时返回 false。
     */
    public boolean setPendingLimit(long newLimit) {
        // Limits are checked against the end from the last connect, not against an earlier pending
        // limit. For example, with a current end of 1999, 1500 is accepted, while 2500 and 0 are
        // rejected. With an open end every value is accepted, but 0 is then ignored by the
        // transfer loop and a negative value becomes no limit.
        long current = lengthLimit;
        if (newLimit <= 0 && current > 0) {
            return false;
        }
        if (newLimit > current && current > 0) {
            return false;
        }
        this.pendingLimit = newLimit;
        // commandPending makes the transfer loop apply the limit before its next read.
        commandPending = true;
        return true;
    }

    public boolean redirect(Request target) {
        if (redirectCount >= 30) {
            return false;
        }
        redirectCount++;
        // The worker is moved from the old request's worker set to the target's, and the retry
        // budget is recomputed because it depends on request.isBackup.
        Request old = request;
        if (old != null) {
            old.removeWorker(this);
        }
        target.addWorker(this);
        this.request = target;
        resetRetryCounters();
        return true;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public boolean getSupportsResume() {
        return supportsResume;
    }

    public long getTotalDownloadedBytes() {
        synchronized (scheduler) {
            return accumulatedBytes + getDownloadedBytes();
        }
    }

    public void setSupportsResume(boolean supports) {
        this.supportsResume = supports;
    }

    /**
     * 将当前写入位置记录到 chunkInfo。
     */
    public void recordProgress(long downloadedBytes) {
        // Progress is recorded only after something has been written since the last flush and a
        // connection has created chunkInfo.
        long off = writtenOffset;
        ChunkInfo info = chunkInfo;
        if (off >= 0 && info != null) {
            String tag = StringHelper.getString("");
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendLongAndDecodedString(builder, off, "");
            LogUtils.debug(tag, builder.append(workerId).toString());
            info.update(off, downloadedBytes);
        }
    }

    /**
     * 取消下载。
     */
    public void cancel() {
        DownloadLogger.info(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(workerId).toString());
        synchronized (this) {
            // Set under the same lock as the transfer loop's check, so the loop sees it at its
            // next command check and downloadWithRetry returns false without retrying.
            canceled = true;
            commandPending = true;
        }
        closeConnection();

        Future f = future;
        if (f != null) {
            // The field is cleared before the call, so a repeated cancel does not cancel the same
            // Future twice; cancel(true) also interrupts the running thread.
            future = null;
            try {
                f.cancel(true);
            } catch (Throwable t) {
                LogUtils.printStackTrace(t);
            }
        }
    }
}
