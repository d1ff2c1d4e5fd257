/*
 * Runs one download on a worker thread. It merges the stored record, checks the directory,
 * duplicates, permissions and free space, and probes the server with a head or download
 * connection. It parses the first response, then streams the file through a single runner, a
 * SegmentScheduler, or several byte-range SegmentListener workers run in parallel. Failures from
 * every stage go through onRetry, onSegmentRetry or onError, which use the shared retryCount,
 * backup URLs and an HTTP fallback to decide whether downloadLoop repeats. The volatile status
 * field is written by the worker and by pause/cancel callers, polled through shouldAbort, and
 * turned into listener notifications by finishTask.
 */
package com.ss.android.socialbase.downloader.task;

import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.constants.StateFlags;
import com.ss.android.socialbase.downloader.constants.TaskStatus;
import com.ss.android.socialbase.downloader.constants.Thresholds;
import com.ss.android.socialbase.downloader.downloader.ChunkPlanner;
import com.ss.android.socialbase.downloader.downloader.DownloadEventNotifier;
import com.ss.android.socialbase.downloader.downloader.DownloadRunner;
import com.ss.android.socialbase.downloader.downloader.DownloadStore;
import com.ss.android.socialbase.downloader.downloader.IpResolverFactory;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.downloader.ThreadCountStrategy;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadNotAllowedException;
import com.ss.android.socialbase.downloader.exception.NetworkUnavailableException;
import com.ss.android.socialbase.downloader.exception.ResponseException;
import com.ss.android.socialbase.downloader.exception.ResultType;
import com.ss.android.socialbase.downloader.exception.RetryDifferentDomainException;
import com.ss.android.socialbase.downloader.exception.RetryRequestException;
import com.ss.android.socialbase.downloader.exception.SpaceNotEnoughException;
import com.ss.android.socialbase.downloader.exception.StateException;
import com.ss.android.socialbase.downloader.impls.ExecutorHelper;
import com.ss.android.socialbase.downloader.impls.IpResolverImpl;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.impls.TaskRegistry;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.ChunkWriter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.model.ResponseParser;
import com.ss.android.socialbase.downloader.model.TaskHolder;
import com.ss.android.socialbase.downloader.report.DownloadStatsReporter;
import com.ss.android.socialbase.downloader.network.DownloadHandle;
import com.ss.android.socialbase.downloader.network.NetworkQualityMonitor;
import com.ss.android.socialbase.downloader.network.NetworkType;
import com.ss.android.socialbase.downloader.network.SegmentIdHandle;
import com.ss.android.socialbase.downloader.network.WorkerTracker;
import com.ss.android.socialbase.downloader.network.cache.CachedDownloadHandle;
import com.ss.android.socialbase.downloader.network.cache.HandleFactory;
import com.ss.android.socialbase.downloader.network.cache.ProbeHandle;
import com.ss.android.socialbase.downloader.remote.ConfigProvider;
import com.ss.android.socialbase.downloader.remote.DataCacheGenerator;
import com.ss.android.socialbase.downloader.remote.ResumeCallback;
import com.ss.android.socialbase.downloader.remote.ResumeChecker;
import com.ss.android.socialbase.downloader.remote.WakeCallback;
import com.ss.android.socialbase.downloader.scheduler.AdStateSource;
import com.ss.android.socialbase.downloader.scheduler.SegmentRecord;
import com.ss.android.socialbase.downloader.scheduler.SegmentScheduler;
import com.ss.android.socialbase.downloader.setting.SettingsManager;
import com.ss.android.socialbase.downloader.utils.DiskChecker;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.FeatureFlags;
import com.ss.android.socialbase.downloader.utils.HttpStatusText;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Acts as the DownloadControl callback target for its own segment workers, runner and scheduler,
 * so progress, retry, split and error reports from those workers all land on this one object and
 * its shared status, retryCount and downloadInfo.
 */
public class DownloadTask2 implements DownloadControl, Runnable {

    public static final String TAG = DownloadTask2.class.getSimpleName();

    /**
     * Starting value of pendingRetries: the number of extra downloadLoop passes runDownload allows
     * when finishTask asks for another pass.
     */
    private static final int DEFAULT_MAX_RETRY = 5;

    public final TaskHolder taskInfo;
    public final DownloadEventNotifier segmentManager;
    public final SettingsManager settings;

    /**
     * Mutable download record shared with the DAO; nearly every step reads or writes it, and
     * changes become durable only through downloadDao.updateDownloadInfo.
     */
    public DownloadInfo downloadInfo;

    /**
     * chunkPlanner and threadStrategy may be null; resolveSegments then uses the dispatcher
     * defaults held in defaultChunkPlanner and defaultThreadStrategy.
     */
    public ChunkPlanner chunkPlanner;
    public ThreadCountStrategy threadStrategy;
    public ResumeChecker resumeChecker;
    public DataCacheGenerator dataCache;
    public IpResolverFactory ipResolverFactory;

    public final ChunkPlanner defaultChunkPlanner;
    public final ThreadCountStrategy defaultThreadStrategy;
    /**
     * Starts true and is cleared by finishTask once an outcome has been handled, so isActive
     * reports true until the task has finished.
     */
    public final AtomicBoolean canceled;

    /**
     * Set the first time canRetry clears files for a single-chunk download, so the files are
     * cleared at most once per task object.
     */
    public volatile boolean notified = false;
    /**
     * Filled by runSegments and shrunk by removeSegmentRunnable under this object's lock;
     * stopSegments and pause iterate a clone so a worker removing itself mid-loop does not disturb
     * the iteration.
     */
    public final ArrayList<SegmentListener> segmentRunnables = new ArrayList<>();
    public Future future;

    /**
     * Written by the worker thread and by pause/cancel from other threads, hence volatile; PAUSE
     * and CANCEL are the values that shouldAbort and isStopped react to.
     */
    public volatile TaskStatus status = TaskStatus.NONE;
    /**
     * Decremented by runDownload each time a downloadLoop pass ends with needsRetry set; when it
     * reaches zero, the next such pass ends in a StateException report.
     */
    public volatile int pendingRetries = DEFAULT_MAX_RETRY;
    /**
     * Error kept for handleStatus, which passes it to the listener for ERROR and RESTART endings.
     */
    public volatile BaseException lastError;
    /**
     * Non-null only when tryUseSingleTask took the scheduler path; pause and cancel forward to it,
     * and canRetry checks it.
     */
    public volatile SegmentScheduler singleTask = null;
    /**
     * Set only on the single-chunk path by launchRunner; pause and cancel forward to it.
     */
    public volatile DownloadRunner runner;

    /**
     * Head or probe connection used only to read the first response; it is cancelled and cleared
     * on every pass by releaseResources.
     */
    public SegmentIdHandle segmentHandler;
    /**
     * Full download connection; on the single-chunk path it feeds the runner, and on the segmented
     * path chunk 0 may reuse it when isReuseFirstConnection is on.
     */
    public DownloadHandle currentSegmentHandler;
    public final DownloadStore downloadDao;

    /**
     * True when bytes of this download already exist on disk (set by checkFileSize), which makes
     * the pass resume from stored segments instead of planning new ones.
     */
    public boolean isSegmented;
    /**
     * Set from a chunked response; an unknown length disables segmenting in canUseSegments.
     */
    public boolean isUnknownLength;
    public boolean isSingleChunk;
    /**
     * Set by finishTask when handleStatus returns false; downloadLoop reads it to skip a second
     * notifyStart on the repeated pass and then clears it.
     */
    public boolean needsRetry = false;
    /**
     * Set once handling the head response throws; after that the head connection is not opened
     * again and the download connection is used instead, and runSegments may hand that connection
     * to chunk 0.
     */
    public boolean segmentFailed = false;
    /**
     * True when an expired download may be revalidated with the cached etag instead of being
     * fetched again; it adds conditional headers and keeps existing files in checkFileSize.
     */
    public boolean conditionalRequest = false;
    /**
     * Byte position after which onProgress re-checks free space through checkResumeLimit; zero
     * disables the check.
     */
    public long resumeOffset;
    /**
     * Time markEnqueued ran; runDownload uses it to record how long the task waited in the queue.
     */
    public long startTime;
    /**
     * Counts how many times bumpRetryCount has refilled retryCount; the refill stops after three.
     */
    public int retryAttempts = 0;
    /**
     * Retries left on the current URL; it is null only when there was no downloadInfo at
     * construction, and shouldRetry and the redirect handler treat that case as error 1043.
     */
    public AtomicInteger retryCount;

    /**
     * serverAcceptsRanges comes from parser.isAcceptPartial and supportsRange from
     * parser.isResponseFromBegin; both are refreshed on every handleResponse call.
     */
    public boolean serverAcceptsRanges;
    public boolean supportsRange;

    /**
     * Holds the name carried by a RetryRequestException when the file already exists; updateStatus
     * compares it with the current name or path.
     */
    public String lastErrorMessage;

    /**
     * Copies the per-task strategies out of taskInfo. A null taskInfo falls back to the global
     * settings and leaves downloadInfo and retryCount null.
     */
    public DownloadTask2(TaskHolder taskInfo, Handler handler) {
        this.taskInfo = taskInfo;
        if (taskInfo != null) {
            this.downloadInfo = taskInfo.getDownloadInfo();
            this.chunkPlanner = taskInfo.getChunkPlanner();
            this.threadStrategy = taskInfo.getThreadStrategy();
            this.resumeChecker = taskInfo.getResumeChecker();
            this.dataCache = taskInfo.getDataCacheGenerator();
            this.ipResolverFactory = resolveIpFactory(taskInfo);
            this.settings = SettingsManager.obtain(downloadInfo.getId());
        } else {
            this.settings = SettingsManager.obtainGlobal();
        }
        // Must run after downloadInfo is assigned, because it derives the initial retry budget
        // from the stored retry count minus the retries already used.
        refreshRetryCount();
        this.downloadDao = TaskDispatcher.getDownloadStore();
        this.defaultChunkPlanner = TaskDispatcher.getDefaultChunkPlanner();
        this.defaultThreadStrategy = TaskDispatcher.getDefaultThreadStrategy();
        this.segmentManager = new DownloadEventNotifier(taskInfo, handler);
        this.canceled = new AtomicBoolean(true);
    }

    /**
     * Wipes stored chunks, segments and files and resets the record through resetWithUrl, so the
     * next pass starts from byte zero. Unlike failWithRedirect, it throws nothing.
     */
    private void cleanupAfterFailure() {
        // Logs a stack trace of the current call so the caller that triggered the wipe can be
        // traced.
        Logger.warn(TAG, StringHelper.getString("") + Log.getStackTraceString(new Throwable()));
        try {
            downloadDao.removeChunks(downloadInfo.getId());
            downloadDao.removeSegments(downloadInfo.getId());
            DownloadUtils.clearDownloadFiles(downloadInfo);
            isSegmented = false;

            downloadInfo.resetWithUrl("");

            downloadDao.updateDownloadInfo(downloadInfo);
        } catch (Throwable ignored) {
            com.bytedance.sdk.component.utils.mq.d(ignored);
        }
    }

    /**
     * Returns true when no retry is left and the error has already been reported.
     */
    private boolean shouldRetry(BaseException error) {
        // Without a retry budget, the error is reported at once as 1043.
        if (retryCount == null) {
            BaseException exception = new BaseException(1043,
                    StringHelper.getString("") + error.getErrorMessage());
            onError(exception);
            return true;
        }
        boolean retryCountChanged = false;
        // The budget is spent, or the error is 1070, which handleResponse raises when the response
        // size differs from the expected size. Either case moves to the next backup URL with a
        // fresh budget, or retries over HTTP when the failure was 1011 or an SSL handshake and the
        // record allows it; otherwise the error is reported and true is returned.
        if (retryCount.get() <= 0 || error != null && error.getErrorCode() == 1070) {
            if (downloadInfo.hasNextBackupUrl()) {
                retryCount.set(downloadInfo.getBackupUrlRetryCount());
                downloadInfo.setRetryTimesLeft(retryCount.get());
            } else if (error != null && (error.getErrorCode() == 1011
                    || error.getCause() != null && error.getCause() instanceof SSLHandshakeException)
                    && downloadInfo.canRetryWithHttp()) {
                retryCount.set(downloadInfo.getRetryCount());
                downloadInfo.setRetryTimesLeft(retryCount.get());
                downloadInfo.setHttpRetryUsed(true);
            } else {
                BaseException exception = new BaseException(error.getErrorCode(),
                        String.format(StringHelper.getString(""), String.valueOf(retryCount),
                                String.valueOf(downloadInfo.getRetryCount()), error.getErrorMessage()));
                onError(exception);
                return true;
            }
            retryCountChanged = true;
        }
        // Consumes one retry unless the budget was just refilled or segments have already
        // completed. For example, a budget of 2 with error 1005 drops to 1 and returns false; at 0
        // with no backup URL and no HTTP fallback, onError runs and true is returned.
        if (status != TaskStatus.SEGMENT_COMPLETE && !retryCountChanged) {
            downloadInfo.setRetryTimesLeft(retryCount.decrementAndGet());
        }
        return false;
    }

    /**
     * Runs once at the end of every downloadLoop pass, and directly from pause or cancel when no
     * runner or scheduler exists. It turns the final status into listener notifications via
     * handleStatus and decides whether runDownload must try again.
     */
    private void finishTask() {
        Logger.debug(TAG, StringHelper.getString("") + status);
        // Paused and cancelled endings are not handed to the task registry; every other ending is.
        boolean isCrossHandle = status != TaskStatus.PAUSE && status != TaskStatus.CANCEL;
        boolean handled = false;
        boolean notHandle = false;
        try {
            handled = handleStatus();
        } catch (Exception e) {
            if (e instanceof BaseException) {
                segmentManager.notifyError((BaseException) e);
            } else {
                segmentManager.notifyError(new BaseException(1046, e));
            }
            handled = true;
            notHandle = true;
        }

        if (handled || notHandle) {
            // Clearing this flag makes isActive return false from here on.
            canceled.set(false);

            if (isCrossHandle) {
                try {
                    TaskRegistry schedule = TaskDispatcher.getTaskRegistry();
                    if (schedule != null) {
                        schedule.onTaskFinished(this);
                    }
                } catch (Throwable error) {
                    // A registry failure is reported as error 1014 through the stats reporter and
                    // does not change the task's outcome.
                    com.bytedance.sdk.component.utils.mq.d(error);
                    DownloadStatsReporter.reportFailure(taskInfo.getReportCallback(), downloadInfo,
                            new BaseException(1014, DownloadUtils.formatError(error, StringHelper.getString(""))),
                            downloadInfo != null ? downloadInfo.getStatus() : 0);
                }
            }
        } else {
            // handleStatus returned false (restart, invalid result or unfinished segments);
            // runDownload sees needsRetry and runs downloadLoop again while pendingRetries lasts.
            needsRetry = true;
            Logger.debug(TAG, StringHelper.getString(""));
        }
    }

    /**
     * Decides how many parallel segments to use. A resumed download keeps its stored segment
     * count; a fresh one asks the planner for a count by size and lets the thread strategy adjust
     * it for the measured network quality. When canUseSegments is false, the count stays 1.
     */
    private int resolveSegments(long totalBytes, List<DownloadSegment> segments) {
        int count = 1;
        if (canUseSegments()) {
            if (isSegmented) {
                if (segments != null) {
                    // Resuming must reuse the stored layout, so the stored list size wins over the
                    // recorded chunk count; checkSegmentCount later rejects a mismatch.
                    count = segments.size();
                } else {
                    count = downloadInfo.getChunkCount();
                }
            } else {
                ChunkPlanner planner = chunkPlanner != null ? chunkPlanner : defaultChunkPlanner;
                int planned = planner.getChunkCount(totalBytes);

                NetworkType networkType = NetworkQualityMonitor.getInstance().getQuality();
                Logger.debug(TAG, String.format(StringHelper.getString(""), networkType.name()));
                // The measured quality is stored on the record, so it is persisted with the
                // download.
                downloadInfo.setNetworkQuality(networkType.name());

                ThreadCountStrategy strategy = threadStrategy != null ? threadStrategy : defaultThreadStrategy;
                count = strategy.getThreadCount(planned, networkType);
            }

            // Guards against a planner or strategy returning zero or a negative count.
            if (count <= 0) {
                count = 1;
            }
        }

        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, String.format(StringHelper.getString(""), String.valueOf(count),
                    downloadInfo.getName(), String.valueOf(totalBytes)));
        }
        return count;
    }

    /**
     * Priority: the factory supplied with the task, then an IpResolverImpl built from the record's
     * retry delay config string when that string is non-empty, then the dispatcher default. The
     * result drives getRetryDelay.
     */
    private IpResolverFactory resolveIpFactory(TaskHolder taskInfo) {
        IpResolverFactory factory = taskInfo.getIpResolverFactory();
        if (factory != null) {
            return factory;
        }
        DownloadInfo info = taskInfo.getDownloadInfo();
        if (info != null) {
            String ip = info.getRetryDelayConfig();
            if (!TextUtils.isEmpty(ip)) {
                return new IpResolverImpl(ip);
            }
        }
        return TaskDispatcher.getDefaultIpResolverFactory();
    }

    /**
     * Builds the open-ended segment used for the first request. The totalBytes argument is the
     * resume offset: with 400 bytes resumed of 1000, the segment starts reading at 400 with
     * content length 600. An end offset of 0 means it runs to the end of the file.
     */
    public static DownloadSegment buildFirstSegment(DownloadInfo info, long totalBytes) {
        return new DownloadSegment.SegmentBuilder(info.getId()).chunkIndex(-1).startOffset(0L)
                .oldOffset(totalBytes).currentOffset(totalBytes).endOffset(0L)
                .contentLength(info.getTotalBytes() - totalBytes).build();
    }

    /**
     * Finds a child range of segment that an idle worker can take over. The segment is split into
     * persisted children only when it has none yet, more than MIN_SPLIT_BYTES remain and splitting
     * is enabled. Otherwise existing children are scanned.
     */
    private DownloadSegment trySplit(DownloadSegment segment, int maxCount) {
        if (!segment.canSplit()) {
            return null;
        }

        long remaining = segment.getRemainingBytes(true);
        Logger.debug(TAG, StringHelper.getString("") + remaining + StringHelper.getString("") + maxCount);
        DownloadSegment splitSegment = null;
        boolean canSplit = false;

        if (!segment.hasChildren() && remaining > Thresholds.MIN_SPLIT_BYTES && downloadInfo.isSegmentSplitEnabled()) {
            List<DownloadSegment> list = segment.split(downloadInfo.getChunkCount(), downloadInfo.getTotalBytes());
            if (list != null) {
                for (DownloadSegment s : list) {
                    downloadDao.updateSegment(s);
                }
            }
            canSplit = true;
        } else if (segment.hasChildren()) {
            canSplit = true;
        }

        if (canSplit && segment.hasChildren()) {
            // The scan starts at index 1, so the first child is never handed out here. Children
            // with a non-negative index that are complete or already downloading are skipped.
            for (int i = 1; i < segment.getChildren().size(); i++) {
                DownloadSegment s = (DownloadSegment) segment.getChildren().get(i);
                if (s != null) {
                    Logger.debug(TAG, StringHelper.getString("") + s.getChunkIndex()
                            + StringHelper.getString("") + s.getStartOffset()
                            + StringHelper.getString("") + s.getCurrentOffset()
                            + StringHelper.getString("") + s.getReadOffset());

                    if (s.getChunkIndex() >= 0 && (s.isCompleted() || s.isDownloading())) {
                        continue;
                    }
                    splitSegment = s;
                    break;
                }
            }

            if (splitSegment != null) {
                long startOffset = segment.getStartOffset();
                Logger.debug(TAG, StringHelper.getString("") + segment.getChunkIndex()
                        + StringHelper.getString("") + startOffset
                        + StringHelper.getString("") + maxCount
                        + StringHelper.getString("") + splitSegment.getChunkIndex());
                // Records maxCount as the chunk index now hosting the child, in the DAO and in
                // memory, and marks the child downloading so a later call skips it.
                downloadDao.updateSegmentHostIndex(splitSegment.getDownloadId(), splitSegment.getChunkIndex(),
                        splitSegment.getHostChunkIndex(), maxCount);
                splitSegment.setHostChunkIndex(maxCount);
                splitSegment.setDownloading(true);
            }
        }
        return splitSegment;
    }

    /**
     * Range headers come from the stored etag and the segment's offsets. An expired download being
     * revalidated also gets two conditional headers built from the cached etag, which lets the
     * server answer that nothing changed.
     */
    private List<NameValuePair> buildHeaders(DownloadSegment segment) {
        List<NameValuePair> headers = DownloadUtils.buildRangeHeaders(downloadInfo.getExtraHeaders(),
                downloadInfo.getEtag(), segment);
        if (downloadInfo.isExpiredRedownload() && conditionalRequest && downloadInfo.getCacheEtag() != null) {
            headers.add(new NameValuePair(StringHelper.getString(""), downloadInfo.getCacheEtag()));
            headers.add(new NameValuePair(StringHelper.getString(""), StringHelper.getString("")));
            Logger.debug(TAG, StringHelper.getString("") + downloadInfo.getCacheEtag());
        }
        return headers;
    }

    /**
     * A resumed download must have exactly as many stored segments as resolveSegments returned; a
     * mismatch fails with 1033 instead of running a layout that does not cover the file.
     */
    private void checkSegmentCount(int expected, List<DownloadSegment> segments) throws BaseException {
        if (segments.size() != expected) {
            throw new BaseException(1033, new IllegalArgumentException());
        }
        runSegments(segments, downloadInfo.getTotalBytes());
    }

    /**
     * Splits the file into count equal ranges, persists each before any data moves and records the
     * chunk count, so a later resume finds the same layout. For total 1000 and count 3, the base
     * is 333, giving [0,332], [333,665] and [666,end]. The caller rejects a count of zero or less
     * before this division.
     */
    private void createSegments(long totalBytes, int count) throws BaseException {
        long baseSize = totalBytes / count;
        int downloadId = downloadInfo.getId();
        List<DownloadSegment> newSegments = new ArrayList<>();
        long curOffset = 0;

        for (int i = 0; i < count; i++) {
            // the last segment runs to the end of the file
            long endOffset = 0;
            // Only the last segment gets end 0, meaning the rest of the file. runSegments then
            // sizes it as total minus start, so the remainder of the division (here 1000 - 666 =
            // 334) is not lost.
            if (i != count - 1) {
                endOffset = curOffset + baseSize - 1;
            }
            DownloadSegment segment = new DownloadSegment.SegmentBuilder(downloadId).chunkIndex(i)
                    .startOffset(curOffset).oldOffset(curOffset).currentOffset(curOffset)
                    .endOffset(endOffset).build();
            newSegments.add(segment);
            downloadDao.addSegment(segment);

            curOffset += baseSize;
        }
        downloadInfo.setChunkCount(count);
        downloadDao.updateChunkCount(downloadId, count);
        runSegments(newSegments, totalBytes);
    }

    /**
     * Single-chunk path: the first segment gets everything from its start offset, the chunk count
     * of 1 is persisted, and releaseSegmentHandler then starts, pauses or cancels the new runner
     * according to the current status.
     */
    private void launchRunner(DownloadSegment segment, String url, DownloadHandle handler) {
        segment.setContentLength(downloadInfo.getTotalBytes() - segment.getStartOffset());
        downloadInfo.setChunkCount(1);
        downloadDao.updateChunkCount(downloadInfo.getId(), 1);
        runner = new DownloadRunner(downloadInfo, url, handler, segment, this);
        releaseSegmentHandler();
    }

    /**
     * Static bridge used by the anonymous WakeCallback in onRetry to reach the private
     * notifyListener.
     */
    public static void notifyListenerOf(DownloadTask2 task) {
        task.notifyListener();
    }

    /**
     * Static bridge used by the anonymous ResumeCallback in onRetry to reach the private
     * applyFallbackUrls.
     */
    public static void applyFallbackUrlsTo(DownloadTask2 task, List list) {
        task.applyFallbackUrls(list);
    }

    /**
     * Discards all progress like cleanupAfterFailure, but resets the record with newUrl and
     * throws, so downloadLoop's RetryDifferentDomainException handler consumes a retry and starts
     * the pass again from byte zero. Failures while wiping are not swallowed here.
     */
    private void failWithRedirect(String newUrl, String msg) throws RetryDifferentDomainException {
        downloadDao.removeChunks(downloadInfo.getId());
        downloadDao.removeSegments(downloadInfo.getId());
        DownloadUtils.clearDownloadFiles(downloadInfo);
        isSegmented = false;

        downloadInfo.resetWithUrl(newUrl);

        downloadDao.updateDownloadInfo(downloadInfo);
        throw new RetryDifferentDomainException(msg);
    }

    /**
     * Opens the full download connection unless one is already open. For a single chunk, a
     * connection prepared earlier by HandleFactory for the same URL and headers is adopted
     * (handler type 2); otherwise the dispatcher creates one with settings-driven options.
     * Creation failures become a conditional-retry signal, a restart from zero, or a
     * BaseException.
     */
    private void resolveHandle(String chosenUrl, List<NameValuePair> headers)
            throws BaseException, RetryDifferentDomainException, RetryRequestException {
        if (currentSegmentHandler != null) {
            return;
        }

        CachedDownloadHandle adoptedHandle = null;
        if (downloadInfo.getChunkCount() == 1) {
            HandleFactory factory = HandleFactory.getInstance();
            adoptedHandle = factory.takeDownloadHandle(chosenUrl, headers);
        }
        if (adoptedHandle != null) {
            updateResponseCode(currentSegmentHandler);

            downloadInfo.setHandlerType(2);
            currentSegmentHandler = adoptedHandle;
        } else {
            try {
                currentSegmentHandler = TaskDispatcher.createDownloadHandle(
                        downloadInfo.getHttpServiceFlag(),
                        downloadInfo.getNetworkStrategy(),
                        chosenUrl,
                        null,
                        headers,
                        settings.getInt(StringHelper.getString("")),
                        settings.optInt(StringHelper.getString(""), 0) > 0,
                        downloadInfo
                );
            } catch (BaseException e) {
                throw e;
            } catch (Throwable e) {
                // An expired download revalidated with conditional headers whose server answered
                // precondition failed is treated as unchanged. The next expiry comes from the
                // stored max-age, or from a setting defaulting to 300 seconds; for example max-age
                // 60 gives now + 60000 ms. RetryRequestException then makes downloadLoop report
                // the existing file.
                if (downloadInfo.isExpiredRedownload() && DownloadUtils.isPreconditionFailed(e)
                        && DownloadUtils.hasConditionalHeaders(headers)) {
                    Logger.debug(TAG, StringHelper.getString("") + downloadInfo.getCacheControl());
                    long retryAfterSec = DownloadUtils.parseMaxAge(downloadInfo.getCacheControl());
                    if (retryAfterSec <= 0) {
                        retryAfterSec = SettingsManager.obtain(downloadInfo.getId())
                                .optInt(StringHelper.getString(""), 300);
                    }
                    downloadInfo.setCacheExpiredTime(retryAfterSec * 1000L + System.currentTimeMillis());
                    throw new RetryRequestException(lastErrorMessage);
                } else if (DownloadUtils.shouldRestart(e)) {
                    failWithRedirect("", StringHelper.getString(""));
                } else if (DownloadUtils.shouldRestartForRange(e)) {
                    failWithRedirect("", StringHelper.getString(""));
                } else {
                    DownloadUtils.throwAsBaseException(e, StringHelper.getString(""));
                }
            } finally {
                // Runs on success and failure, so the record always shows the latest status code,
                // or -1 when no connection was obtained.
                updateResponseCode(currentSegmentHandler);
            }
        }

        if (currentSegmentHandler == null) {
            throw new BaseException(1022, new IOException(StringHelper.getString("")));
        }
    }

    /**
     * Tries the lighter head or probe connection first. If that is unavailable, or parsing its
     * response throws for any reason, falls back to the full download connection and parses that
     * response instead, so a head failure never ends the pass by itself.
     */
    private void connectAndDownload(String url, List<NameValuePair> headers, long startOffset)
            throws BaseException, RetryDifferentDomainException, RetryRequestException {
        createSegmentHandler(url, headers, startOffset);
        if (segmentHandler != null) {
            try {
                handleResponse(url, segmentHandler, startOffset);
            } catch (Throwable t) {
                segmentFailed = true;
            }
        }

        if (segmentHandler == null || segmentFailed) {
            resolveHandle(url, headers);
            handleResponse(url, currentSegmentHandler, startOffset);
        }
    }

    /**
     * Stores the backup URLs delivered by the resume checker; the second argument is whether the
     * task is parked in WAITING. The registry then refreshes the task so it can be scheduled
     * again.
     */
    private void applyFallbackUrls(List<String> fallbackUrls) {
        if (fallbackUrls == null || fallbackUrls.isEmpty()) {
            return;
        }
        downloadInfo.setBackupUrls(fallbackUrls, status == TaskStatus.WAITING);
        TaskRegistry schedule = TaskDispatcher.getTaskRegistry();
        if (schedule != null) {
            schedule.refreshTask(downloadInfo.getId());
        }
    }

    /**
     * Wraps each segment with bytes left in a SegmentListener and runs them all, returning only
     * when every worker has finished or the task is stopped.
     */
    private void runSegments(
            List<DownloadSegment> segments, long contentLength
    ) throws BaseException {
        for (DownloadSegment segment : segments) {
            if (segment != null) {
                // End offset 0 marks the open-ended last segment; otherwise the range is
                // inclusive, so [333,665] yields 333 bytes.
                long remaining = segment.getEndOffset() == 0 ?
                        contentLength - segment.getStartOffset() :
                        segment.getEndOffset() - segment.getStartOffset() + 1;
                if (remaining > 0) {
                    segment.setContentLength(remaining);
                    SegmentListener runnable;
                    // Chunk 0 reuses the already open download connection when reuse is enabled
                    // and the head connection is either disabled or failed. Other chunks open
                    // their own connection, and a negative index is skipped in this mode.
                    if (downloadInfo.isReuseFirstConnection() && currentSegmentHandler != null
                            && (!downloadInfo.isHeadConnectionEnabled() || segmentFailed)) {
                        if (segment.getChunkIndex() == 0) {
                            runnable = new SegmentListener(segment, taskInfo, currentSegmentHandler, this);
                        } else if (segment.getChunkIndex() > 0) {
                            runnable = new SegmentListener(segment, taskInfo, this);
                        } else {
                            continue;
                        }
                    } else {
                        runnable = new SegmentListener(segment, taskInfo, this);
                    }
                    segmentRunnables.add(runnable);
                }
            }
        }

        // With feature flag 64, the other segments go to the executor while this thread runs the
        // first one. It then keeps pulling not-yet-started work back through takeUnstarted to run
        // inline, and finally waits for every future that is still running. Exceptions from
        // workers and from waiting are swallowed here; workers report through the callbacks
        // instead.
        if (FeatureFlags.isEnabled(64)) {
            // the first segment runs on the current thread, the rest on the executor
            List<Runnable> runnables = new ArrayList<>(segmentRunnables.size());
            for (SegmentListener runnable : segmentRunnables) {
                // Segments are built before the status check, so a pause or cancel arriving
                // meanwhile is passed on to each worker instead of being scheduled.
                if (status == TaskStatus.CANCEL) {
                    runnable.cancel();
                } else if (status == TaskStatus.PAUSE) {
                    runnable.pause();
                } else {
                    runnables.add(runnable);
                }
            }
            Runnable mainRunnable = runnables.remove(0);
            try {
                List<Future> futures = ExecutorHelper.submitAll(runnables);
                while (mainRunnable != null) {
                    if (shouldAbort()) {
                        return;
                    }
                    try {
                        mainRunnable.run();
                    } catch (Throwable e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    } finally {
                        mainRunnable = ExecutorHelper.takeUnstarted(futures);
                    }
                }
                if (futures != null && !futures.isEmpty()) {
                    for (Future future : futures) {
                        if (future != null && !future.isDone()) {
                            try {
                                future.get();
                            } catch (Throwable e) {
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        } else {
            List<Callable<Object>> callables = new ArrayList<>(segmentRunnables.size());
            for (SegmentListener runnable : segmentRunnables) {
                if (status == TaskStatus.CANCEL) {
                    runnable.cancel();
                } else if (status == TaskStatus.PAUSE) {
                    runnable.pause();
                } else {
                    callables.add(Executors.callable(runnable));
                }
            }
            if (shouldAbort()) {
                return;
            }
            try {
                // invokeAll blocks until every segment callable finishes; an interruption of this
                // thread is reported as error 1020.
                ExecutorHelper.invokeAll(callables);
            } catch (InterruptedException e) {
                throw new BaseException(1020, e);
            }
        }
    }

    /**
     * Decides that stored progress cannot be continued. This holds for 412, for a changed etag
     * when the server supports ranges or answered from the beginning, and for 201 or 416 once some
     * bytes are already stored. With stored etag A, response etag B and range support, the result
     * is true.
     */
    private boolean shouldRedownload(int responseCode, String expectedMd5, String actualMd5) {
        if (responseCode == 412) {
            return true;
        }
        if (!TextUtils.isEmpty(expectedMd5) && !TextUtils.isEmpty(actualMd5)
                && !expectedMd5.equals(actualMd5) && (supportsRange || serverAcceptsRanges)) {
            return true;
        }
        return (responseCode == 201 || responseCode == 416) && downloadInfo.getCurBytes() > 0;
    }

    /**
     * Returns true when the task is paused or cancelled. A stored status of -2 while the in-memory
     * status is not stopped is adopted as PAUSE, so later steps and finishTask report a pause.
     */
    private boolean shouldAbort() {
        if (!isStopped() && downloadInfo.getStatus() != -2) {
            return false;
        }
        if (!isStopped()) {
            if (downloadInfo.getStatus() == -2) {
                status = TaskStatus.PAUSE;
            } else if (downloadInfo.getStatus() == -4) {
                status = TaskStatus.CANCEL;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * When the setting equals 1, a successful connection restores the full retry budget of the URL
     * in use, backup or primary. This happens at most three times per task object, tracked by
     * retryAttempts.
     */
    private void bumpRetryCount() {
        if (SettingsManager.obtain(downloadInfo.getId()).optInt(StringHelper.getString(""), 0) == 1) {
            if (retryAttempts < 3) {
                retryCount.set(downloadInfo.isBackupUrlUsed()
                        ? downloadInfo.getBackupUrlRetryCount() : downloadInfo.getRetryCount());
                retryAttempts++;
            }
        }
    }

    /**
     * Trusts the bytes actually on disk over the stored count. For example, a record of 500 with
     * 300 bytes on disk becomes 300 and resumes. With no bytes and no revalidation pending, stale
     * chunks, segments and files are removed so the pass starts clean.
     */
    private void checkFileSize() {
        long actualLength = DownloadUtils.getDownloadedBytes(downloadInfo);
        long contentLength = downloadInfo.getCurBytes();
        if (actualLength != contentLength) {
            Logger.warn(TAG, StringHelper.getString("") + actualLength + StringHelper.getString("") + contentLength);
        }
        downloadInfo.setCurBytes(actualLength);
        isSegmented = actualLength > 0;
        if (!isSegmented && !conditionalRequest) {
            Logger.info(TAG, StringHelper.getString(""));
            downloadDao.removeChunks(downloadInfo.getId());
            downloadDao.removeSegments(downloadInfo.getId());
            DownloadUtils.clearDownloadFiles(downloadInfo);
        }
    }

    /**
     * Budget is the configured retry count minus the retries already used, clamped at zero; 5
     * configured with 2 used gives 3. The existing AtomicInteger is updated in place so holders of
     * the reference see the new value.
     */
    private void refreshRetryCount() {
        if (downloadInfo == null) {
            return;
        }
        int remaining = downloadInfo.getRetryCount() - downloadInfo.getCurRetryTime();
        if (remaining < 0) {
            remaining = 0;
        }

        if (retryCount == null) {
            retryCount = new AtomicInteger(remaining);
        } else {
            retryCount.set(remaining);
        }
    }

    /**
     * Single-chunk downloads may adopt a probe connection prepared earlier (handler type 1).
     * Otherwise a head request is opened when enabled and no earlier head attempt failed. Creation
     * errors are only recorded on the record, leaving segmentHandler null so connectAndDownload
     * falls back to the download connection.
     */
    private void createSegmentHandler(String url, List<NameValuePair> headers, long contentLength) {
        if (downloadInfo.getChunkCount() == 1) {
            HandleFactory factory = HandleFactory.getInstance();
            ProbeHandle probe = factory.takeHeadHandle(url, headers);
            if (probe != null) {
                segmentHandler = probe;
                downloadInfo.setHandlerType(1);
            }
        }
        if (segmentHandler == null && !segmentFailed && downloadInfo.isHeadConnectionEnabled()) {
            try {
                segmentHandler = TaskDispatcher.createHeadHandle(
                        url, headers,
                        settings.getInt(StringHelper.getString("")),
                        settings.optInt(StringHelper.getString(""), 0) > 0,
                        downloadInfo
                );
            } catch (Throwable e) {
                downloadInfo.setHeadConnectionError(DownloadUtils.throwableToString(e));
            }
        }
    }

    private void resetStatus() {
        status = TaskStatus.NONE;
    }

    private boolean isPaused() {
        return false;
    }

    /**
     * Segmenting needs range support and a known length. It is ruled out for expired redownloads,
     * forced single-chunk downloads, and resumed downloads stored as one chunk.
     */
    private boolean canUseSegments() {
        DownloadInfo info = downloadInfo;
        return info != null && !info.isExpiredRedownload()
                && (!isSegmented || downloadInfo.getChunkCount() > 1)
                && !downloadInfo.isSingleChunkForced()
                && serverAcceptsRanges && !isUnknownLength;
    }

    /**
     * Starts the new runner, or stops it at once with the matching stored status (-4 cancel, -2
     * pause) when the task was stopped while it was being set up.
     */
    private void releaseSegmentHandler() {
        if (runner != null) {
            if (status == TaskStatus.CANCEL) {
                downloadInfo.setStatus(-4);
                runner.cancel();
            } else if (status == TaskStatus.PAUSE) {
                downloadInfo.setStatus(-2);
                runner.pause();
            } else {
                runner.start();
            }
        }
    }

    /**
     * Uses SegmentScheduler only for a single-chunk download without a speed limit that is not an
     * expired redownload, and only when its settings object exists. When bytes are already stored,
     * stored segment records are required, and missing settings are replaced by an empty object so
     * the resume can continue. A true result tells downloadLoop the scheduler owns the download.
     */
    private boolean tryUseSingleTask() throws BaseException {
        if (downloadInfo.isExpiredRedownload()) {
            return false;
        }
        if (downloadInfo.getChunkCount() == 1 && downloadInfo.getSpeedLimit() <= 0) {
            JSONObject adSettings = SettingsManager.obtain(downloadInfo.getId())
                    .optJSONObject(StringHelper.getString(""));
            List<SegmentRecord> existing = downloadDao.getSegmentRecords(downloadInfo.getId());
            if (downloadInfo.getCurBytes() > 0) {
                if (existing == null || existing.isEmpty()) {
                    return false;
                }

                if (adSettings == null) {
                    adSettings = new JSONObject();
                }
            }
            if (adSettings == null) {
                return false;
            }
            AdStateSource adState = AdStateSource.fromJson(adSettings);
            singleTask = new SegmentScheduler(downloadInfo, adState, this);
            // A stop that arrived while the scheduler was built is passed on to it, and true is
            // still returned so downloadLoop ends the pass instead of opening connections.
            if (shouldAbort()) {
                Logger.info(TAG, StringHelper.getString(""));
                if (status == TaskStatus.CANCEL) {
                    singleTask.cancel();
                } else {
                    singleTask.pause();
                }
                return true;
            }
            return singleTask.start(existing);
        }
        return false;
    }

    /**
     * Worker entry: records queue time, honours an interceptor, checks that the stored status
     * permits starting, then repeats downloadLoop while finishTask asks for another pass.
     */
    private void runDownload() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            if (downloadInfo != null && startTime > 0) {
                downloadInfo.setQueueDuration(System.currentTimeMillis() - startTime);
            }
        } catch (Throwable t) {
        }

        boolean intercepted = false;
        try {
            ConfigProvider provider = taskInfo.getConfigProvider();
            intercepted = provider != null && provider.shouldIntercept();
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.mq.d(t);
        }
        if (intercepted) {
            segmentManager.notifyIntercepted();
            return;
        }

        // A refused start is only reported to the stats reporter as 1003; checkNetworkStatus has
        // already set the error status when the task was not paused or cancelled.
        if (!checkNetworkStatus()) {
            DownloadStatsReporter.reportFailure(taskInfo.getReportCallback(), downloadInfo,
                    new BaseException(1003, StringHelper.getString("")),
                    downloadInfo != null ? downloadInfo.getStatus() : 0);
            return;
        }
        while (true) {
            downloadLoop();
            if (!needsRetry) {
                return;
            }
            // For example, with pendingRetries at 5, up to five extra passes run before the count
            // checks below report a StateException.
            if (pendingRetries > 0) {
                pendingRetries--;
                continue;
            }
            // Out of passes with the byte count short of the total: report 1027.
            if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
                Logger.debug(TAG, downloadInfo.getDebugInfo());
                segmentManager.notifyError(new StateException(1027,
                        StringHelper.getString("") + downloadInfo.getInterceptType()));
                return;
            }
            // Out of passes with nothing downloaded: report 1026.
            if (downloadInfo.getCurBytes() <= 0) {
                Logger.debug(TAG, downloadInfo.getDebugInfo());
                segmentManager.notifyError(new StateException(1026,
                        StringHelper.getString("") + downloadInfo.getInterceptType()));
                return;
            }
            if (downloadInfo.getTotalBytes() <= 0) {
                break;
            }
        }
        Logger.debug(TAG, downloadInfo.getDebugInfo());
        segmentManager.notifyError(new StateException(1044,
                StringHelper.getString("") + downloadInfo.getInterceptType()));
    }

    /**
     * One download attempt; repeats while an error asks for another try.
     */
    private void downloadLoop() {
        try {
            // Each pass starts from status NONE so an earlier pass's ending does not leak into
            // this one.
            status = TaskStatus.NONE;

            downloadInfo.resetRetryFlags();
            downloadInfo.resetErrorInfo();

            long startTime = System.currentTimeMillis();
            downloadInfo.setPrepareDuration(-1L);
            boolean resumeSupported = false;

            // prepareTask throws RetryRequestException only when the file is already fully
            // present; its name is kept for updateStatus and the flag is set so that case is
            // handled below.
            try {
                prepareTask();
            } catch (RetryRequestException e) {
                Logger.debug(TAG, StringHelper.getString("") + e.getTargetPath());
                lastErrorMessage = e.getTargetPath();
                resumeSupported = true;
            }
            // Listeners hear about the start only on the first pass, not on passes repeated after
            // finishTask set needsRetry.
            if (!needsRetry) {
                segmentManager.notifyStart();
            }
            needsRetry = false;

            if (shouldAbort()) {
                return;
            }

            // The file already exists. Unless an expired download can be revalidated, the pass
            // ends here with FILE_EXISTS or FILE_EXISTS_ELSEWHERE and finishTask reports it.
            if (!TextUtils.isEmpty(lastErrorMessage) && resumeSupported) {
                if (downloadInfo.isExpiredRedownload()) {
                    conditionalRequest = DownloadUtils.canReuseExisting(downloadInfo);
                }
                if (!conditionalRequest) {
                    updateStatus();
                    return;
                }
            }

            while (true) {
                if (shouldAbort()) {
                    return;
                }
                // Set only by the error handlers below; when it stays false, the inner loop ends
                // after one iteration.
                boolean retry = false;
                try {
                    ensureDirectory();
                    checkExistingTask();

                    checkDownloadConditions();
                    // Stored segments are read before checkFileSize may delete them; they are only
                    // used later when isSegmented stays true, which means bytes exist and nothing
                    // was deleted.
                    List<DownloadSegment> oldSegments = downloadDao.getSegments(downloadInfo.getId());

                    checkFileSize();

                    if (tryUseSingleTask()) {
                        Logger.info(TAG, StringHelper.getString(""));
                        return;
                    }

                    String requestUrl = downloadInfo.getCurrentUrl();
                    if (shouldAbort()) {
                        return;
                    }

                    // Resumes from the stored offset only when bytes exist on disk; otherwise the
                    // first request starts at zero.
                    long resumedBytes = 0;
                    if (isSegmented) {
                        resumedBytes = DownloadUtils.getResumeOffset(downloadInfo);
                    }

                    DownloadSegment segment = buildFirstSegment(downloadInfo, resumedBytes);
                    List<NameValuePair> headers = buildHeaders(segment);

                    DownloadUtils.appendExtraHeaders(headers, downloadInfo);
                    DownloadUtils.appendThrottleHeaders(headers, downloadInfo);

                    downloadInfo.setHandlerType(0);
                    long t = System.currentTimeMillis();
                    try {
                        connectAndDownload(requestUrl, headers, resumedBytes);
                    } finally {
                        downloadInfo.addConnectTime(System.currentTimeMillis() - t);
                    }
                    if (shouldAbort()) {
                        return;
                    }

                    // Uses the total length now stored in downloadInfo, read after the first
                    // response was handled, to reserve disk space and choose the segment count.
                    long remaining = downloadInfo.getTotalBytes();
                    allocateFile(remaining);
                    int segmentCount = resolveSegments(remaining, oldSegments);

                    if (shouldAbort()) {
                        return;
                    }

                    if (segmentCount <= 0) {
                        throw new BaseException(1032, StringHelper.getString(""));
                    }

                    // One segment streams through a DownloadRunner on the download connection.
                    // Several segments run through runSegments, which creates new ranges or
                    // revalidates the stored layout.
                    isSingleChunk = segmentCount == 1;

                    if (isSingleChunk) {
                        // Only a head or probe connection may have been used so far, so the
                        // download connection is opened now.
                        if (currentSegmentHandler == null) {
                            t = System.currentTimeMillis();
                            try {
                                resolveHandle(requestUrl, headers);
                            } finally {
                                downloadInfo.addConnectTime(System.currentTimeMillis() - t);
                            }
                        }

                        if (shouldAbort()) {
                            return;
                        }

                        downloadInfo.setPrepareDuration(System.currentTimeMillis() - startTime);
                        bumpRetryCount();

                        launchRunner(segment, requestUrl, currentSegmentHandler);
                    } else {
                        // The download connection is kept only when chunk 0 may reuse it;
                        // otherwise it is released before the segment workers open their own.
                        if (!downloadInfo.isReuseFirstConnection()) {
                            releaseSegmentHandlerOnly();
                        }

                        if (shouldAbort()) {
                            return;
                        }

                        bumpRetryCount();

                        downloadInfo.setPrepareDuration(System.currentTimeMillis() - startTime);

                        if (isSegmented) {
                            checkSegmentCount(segmentCount, oldSegments);
                        } else {
                            createSegments(remaining, segmentCount);
                        }
                    }
                } catch (RetryRequestException retryEx) {
                    // A conditional revalidation found the resource unchanged, or the file exists;
                    // updateStatus picks which FILE_EXISTS status finishTask reports.
                    updateStatus();
                } catch (BaseException e) {
                    Logger.warn(TAG, StringHelper.getString("") + e);
                    if (status != TaskStatus.PAUSE) {
                        // 1025 (same task already running elsewhere) and 1009 (already downloaded)
                        // are reported as an existing file rather than as errors.
                        if (e.getErrorCode() == 1025 || e.getErrorCode() == 1009) {
                            status = TaskStatus.FILE_EXISTS;
                        } else if (canRetry(e)) {
                            if (DownloadUtils.shouldClearOnRetry(e)) {
                                cleanupAfterFailure();
                            }
                            // retry stays true unless onRetry returned RETURN, which it does when
                            // the budget is exhausted, the task is waiting for space or URLs,
                            // segments already finished, or the task was stopped.
                            ResultType type = onRetry(e, 0L);
                            retry = type != ResultType.RETURN;
                        } else {
                            onError(e);
                        }
                    }
                } catch (RetryDifferentDomainException redirectEvent) {
                    Logger.warn(TAG, StringHelper.getString("") + redirectEvent.getReason());
                    if (status != TaskStatus.PAUSE) {
                        // Restarts with a different URL or from scratch consume one retry; when
                        // none are left, a further backup URL refills the budget. Stored status 5
                        // marks the restart.
                        if (retryCount != null && retryCount.get() > 0) {
                            downloadInfo.setRetryTimesLeft(retryCount.decrementAndGet());
                            downloadInfo.setStatus(5);
                            retry = true;
                        } else if (retryCount != null && downloadInfo.hasNextBackupUrl()) {
                            downloadInfo.setStatus(5);
                            retryCount.set(downloadInfo.getRetryCount());
                            downloadInfo.setRetryTimesLeft(retryCount.get());
                            retry = true;
                        } else {
                            BaseException exception;
                            if (retryCount != null) {
                                exception = new BaseException(1018, String.format(StringHelper.getString(""),
                                        String.valueOf(downloadInfo.getRetryCount()), redirectEvent.getReason()));
                            } else {
                                exception = new BaseException(1043,
                                        StringHelper.getString("") + redirectEvent.getReason());
                            }
                            onError(exception);
                        }
                    }
                } catch (Throwable throwable) {
                    Logger.warn(TAG, StringHelper.getString("") + throwable);
                    if (status != TaskStatus.PAUSE) {
                        onError(new BaseException(1045, throwable));
                    }
                } finally {
                    // Head and download connections are dropped after every pass so the next pass
                    // opens fresh ones; the runner and segment workers have finished or hold their
                    // own by then.
                    releaseResources();
                }
                if (!retry) {
                    return;
                }
            }
        } finally {
            // Runs once per pass, whatever happened, so the listener always gets a final
            // notification or finishTask requests another pass.
            finishTask();
        }
    }

    /**
     * Cancels every segment worker. Errors are logged and swallowed so a stop request never throws
     * into onError, onRestart or cancel.
     */
    private void stopSegments() {
        try {
            ArrayList<SegmentListener> copy = (ArrayList<SegmentListener>) segmentRunnables.clone();
            for (SegmentListener runnable : copy) {
                if (runnable != null) {
                    runnable.cancel();
                }
            }
        } catch (Throwable e) {
            Logger.info(TAG, StringHelper.getString("") + e.toString());
        }
    }

    /**
     * For one chunk, the download is done when the stored byte count is positive and equals the
     * total. For several chunks, every stored segment must be completed and more than one must
     * exist; for example, three segments with one unfinished give false.
     */
    private boolean isAllSegmentsDone() {
        if (downloadInfo.getChunkCount() <= 1) {
            return downloadInfo.getCurBytes() > 0 && downloadInfo.getCurBytes() == downloadInfo.getTotalBytes();
        }

        List<DownloadSegment> segments = downloadDao.getSegments(downloadInfo.getId());
        if (segments != null && segments.size() > 1) {
            for (DownloadSegment segment : segments) {
                if (segment == null || !segment.isCompleted()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Called from the space-wait callback: unless the task was stopped meanwhile, asks the
     * registry to refresh this task so the waiting download can resume.
     */
    private void notifyListener() {
        if (shouldAbort()) {
            return;
        }
        TaskRegistry schedule = TaskDispatcher.getTaskRegistry();
        if (schedule != null) {
            schedule.refreshTask(downloadInfo.getId());
        }
    }

    private void releaseResources() {
        // The head connection is released before the download connection, and both fields end up
        // null.
        releaseSegmentHandler2();
        releaseSegmentHandlerOnly();
    }

    /**
     * Called from onProgress once the byte count passes resumeOffset. When free space is below the
     * bytes still needed, a reserve (default 100 MB) is subtracted; with nothing left it throws,
     * otherwise it sets the next check point. For example, 300 MB free, 500 MB needed and 1 GB
     * downloaded give 200 MB usable and a next check at 1 GB + 201 MB. With enough space, or when
     * space cannot be read, resumeOffset becomes 0 and checks stop.
     */
    private void checkResumeLimit() throws SpaceNotEnoughException {
        long availableSpace = 0L;
        try {
            availableSpace = DownloadUtils.getAvailableSpace(downloadInfo.getTempPath());
        } catch (BaseException e) {
        }
        Logger.info(TAG, StringHelper.getString("") + DownloadUtils.formatBytes(availableSpace) + StringHelper.getString(""));
        if (availableSpace > 0) {
            long remainingBytes = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
            if (availableSpace < remainingBytes) {
                int thresholdMb = SettingsManager.obtain(downloadInfo.getId()).optInt(StringHelper.getString(""), 100);
                if (thresholdMb > 0) {
                    long adjustedSpace = availableSpace - thresholdMb * 1024L * 1024L;
                    Logger.info(TAG, StringHelper.getString("") + thresholdMb + StringHelper.getString("")
                            + DownloadUtils.formatBytes(adjustedSpace) + StringHelper.getString(""));
                    if (adjustedSpace <= 0) {
                        resumeOffset = 0;
                        throw new SpaceNotEnoughException(availableSpace, remainingBytes);
                    }

                    resumeOffset = adjustedSpace + 1024L * 1024L + downloadInfo.getCurBytes();
                    return;
                }
            }
        }
        resumeOffset = 0;
    }

    private boolean isStopped() {
        return status == TaskStatus.CANCEL || status == TaskStatus.PAUSE;
    }

    /**
     * Merges the stored record of this download into the current one before starting.
     */
    private void prepareTask() throws RetryRequestException {
        boolean needReloadConfig = false;
        boolean needUpdate = true;
        boolean updateOnError = false;
        try {
            // Flag 2048 syncs the database first. A missing or new stored record resets the
            // in-memory one. Otherwise the stored record is merged in, and the save path and md5
            // are captured first so the completeness check uses the values this task started with.
            int downloadId = downloadInfo.getId();
            if (downloadDao == null) {
                needUpdate = false;
            } else {
                if (FeatureFlags.isEnabled(2048)) {
                    downloadDao.syncDatabase();
                }
                DownloadInfo cachedInfo = downloadDao.getDownloadInfo(downloadId);
                if (cachedInfo == null || cachedInfo.isNew()) {
                    downloadInfo.reset();
                } else {
                    String oldUrl = downloadInfo.getSavePath();
                    String oldName = downloadInfo.getMd5();
                    downloadInfo.copyFromCacheData(cachedInfo, true);
                    // With flag 4096, merging into a different object means the merged state must
                    // be written back, including on errors.
                    needReloadConfig = FeatureFlags.isEnabled(4096) && cachedInfo != downloadInfo;
                    updateOnError = needReloadConfig;
                    // Same save path and a complete file on disk: the download is already done,
                    // and the stored name is carried to downloadLoop in the exception.
                    if (oldUrl.equals(cachedInfo.getSavePath())
                            && DownloadUtils.isFileAlreadyDownloaded(cachedInfo, false, oldName)) {
                        throw new RetryRequestException(cachedInfo.getName());
                    }
                    // A stored record whose computed id no longer matches this id is deleted;
                    // needUpdate stays true, so the merged data is written back under the current
                    // id.
                    if (TaskDispatcher.computeDownloadId(cachedInfo) != downloadId) {
                        try {
                            downloadDao.removeDownloadInfo(downloadId);
                        } catch (SQLiteException e) {
                            com.bytedance.sdk.component.utils.mq.d(e);
                        }
                    } else {
                        needUpdate = needReloadConfig;
                    }
                }
            }
            updateOnError = needUpdate;
            refreshRetryCount();
        } catch (RetryRequestException e) {
            // When the file already exists, the merged record is persisted only if a setting
            // allows it, then the signal is passed on.
            if (needReloadConfig && settings.isEnabled(StringHelper.getString(""))) {
                try {
                    downloadDao.updateDownloadInfo(downloadInfo);
                } catch (SQLiteException e1) {
                    com.bytedance.sdk.component.utils.mq.d(e1);
                }
            }
            throw e;
        } catch (Throwable t) {
            try {
                if (taskInfo != null && downloadInfo != null) {
                    DownloadStatsReporter.reportFailure(taskInfo.getReportCallback(), downloadInfo,
                            new BaseException(1003, DownloadUtils.formatError(t, StringHelper.getString(""))),
                            downloadInfo.getStatus());
                }
            } finally {
                if (updateOnError) {
                    try {
                        downloadDao.updateDownloadInfo(downloadInfo);
                    } catch (SQLiteException e1) {
                        com.bytedance.sdk.component.utils.mq.d(e1);
                    }
                }
            }
            return;
        }
        if (!needUpdate) {
            return;
        }
        try {
            downloadDao.updateDownloadInfo(downloadInfo);
        } catch (SQLiteException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }

    /**
     * Status 1, or a record that says it may start, lets the task run. Otherwise the task ends;
     * paused (-2) and cancelled (-4) records end silently, and other statuses become error 1000.
     */
    private boolean checkNetworkStatus() {
        int networkStatus = downloadInfo.getStatus();
        if (networkStatus != 1 && !downloadInfo.canStartDownload()) {
            if (networkStatus != -2 && networkStatus != -4) {
                onError(new BaseException(1000, StringHelper.getString("") + networkStatus));
            }
            return false;
        }
        return true;
    }

    /**
     * Decides whether the existing file is the one this task would produce. A global setting
     * (default true) picks whether the name or the full target path is compared with the name
     * carried by RetryRequestException; a different value is reported as existing elsewhere, with
     * that name.
     */
    private void updateStatus() {
        Logger.debug(TAG, StringHelper.getString(""));
        String currentUrl = SettingsManager.obtainGlobal().optBoolean(StringHelper.getString(""), true)
                ? downloadInfo.getName() : downloadInfo.getTargetFilePath();
        if (lastErrorMessage.equals(currentUrl)) {
            status = TaskStatus.FILE_EXISTS;
        } else {
            status = TaskStatus.FILE_EXISTS_ELSEWHERE;
        }
    }

    /**
     * Pre-flight gates: a wifi-only download needs a permission check to pass (1019), and the
     * record must allow network use and downloading; each failure throws a distinct exception
     * type.
     */
    private void checkDownloadConditions() throws StateException {
        if (downloadInfo.isOnlyWifi() && !DownloadUtils.hasPermission(
                TaskDispatcher.getAppContext(), StringHelper.getString("")
        )) {
            throw new StateException(1019,
                    String.format(StringHelper.getString(""),
                            StringHelper.getString("")));
        }
        if (!downloadInfo.isNetworkAllowed()) {
            throw new NetworkUnavailableException();
        }
        if (!downloadInfo.isDownloadAllowed()) {
            throw new DownloadNotAllowedException();
        }
    }

    /**
     * Maps the final status to one listener call. It returns false when another downloadLoop pass
     * is needed: on a restart, when a finished download fails validation, or when segments
     * reported done but the stored segments disagree.
     */
    private boolean handleStatus() {
        boolean shouldNotify = true;
        if (status == TaskStatus.ERROR) {
            segmentManager.notifyError(lastError);
        } else if (status == TaskStatus.CANCEL) {
            segmentManager.notifyCanceled();
        } else if (status == TaskStatus.PAUSE) {
            segmentManager.notifyPaused();
        } else if (status == TaskStatus.FILE_EXISTS) {
            try {
                segmentManager.notifyFileExists();
            } catch (BaseException e) {
                segmentManager.notifyError(e);
            }
        } else if (status == TaskStatus.FILE_EXISTS_ELSEWHERE) {
            try {
                segmentManager.notifyFileExistsElsewhere(lastErrorMessage);
            } catch (BaseException e) {
                segmentManager.notifyError(e);
            }
        } else if (status == TaskStatus.RESTART) {
            // A restart notifies the retry and returns false, so finishTask sets needsRetry and
            // runDownload repeats the pass.
            segmentManager.notifyRetry(lastError, false);
            shouldNotify = false;
        } else if (status == TaskStatus.WAITING) {
            // nothing to report while waiting
        } else if (status != TaskStatus.SEGMENT_COMPLETE || isAllSegmentsDone()) {
            try {
                // Validation wipes an incomplete download; returning false then triggers a fresh
                // pass.
                if (!checkSegmentsValid()) {
                    shouldNotify = false;
                } else {
                    segmentManager.notifyCompleted();

                    NetworkRetryManager.getInstance().onNetworkRestored();
                }
            } catch (Throwable t) {
                // A failing completion notification turns the task into error 1008; the caller's
                // return value is still computed from shouldNotify.
                onError(new BaseException(1008,
                        DownloadUtils.formatError(t, StringHelper.getString(""))));
            }
        } else {
            Logger.debug(TAG, StringHelper.getString(""));
            resetStatus();
            shouldNotify = status == TaskStatus.SEGMENT_COMPLETE;
        }
        return shouldNotify;
    }

    /**
     * Delay comes from the resolver factory using the record's retry index and base;
     * onSegmentRetry sleeps for it between segment retries.
     */
    private long getRetryDelay() {
        return ipResolverFactory.calculateDelay(downloadInfo.getRetryDelayIndex(), downloadInfo.getRetryDelayBase());
    }

    private void releaseSegmentHandler2() {
        if (segmentHandler != null) {
            segmentHandler.cancel();
            segmentHandler = null;
        }
    }

    /**
     * Chunked downloads have no announced length, so the byte count becomes the total. The result
     * is valid when bytes are positive and either the total check is disabled or bytes equal a
     * positive total; for example, 900 of 1000 fails. A failure marks the record cleared, resets
     * and persists it, and removes chunks, segments and files.
     */
    private boolean checkSegmentsValid() {
        if (downloadInfo.isChunked()) {
            downloadInfo.setTotalBytes(downloadInfo.getCurBytes());
        }
        Logger.info(TAG, StringHelper.getString("") + downloadInfo.getCurBytes()
                + StringHelper.getString("") + downloadInfo.getTotalBytes());
        if (downloadInfo.getCurBytes() > 0
                && (downloadInfo.isIgnoreTotalBytesCheck() ||
                downloadInfo.getTotalBytes() > 0 && downloadInfo.getCurBytes() == downloadInfo.getTotalBytes())
        ) {
            return true;
        } else {
            downloadInfo.setStateFlag(StateFlags.CLEARED);
            downloadInfo.reset();
            downloadDao.updateDownloadInfo(downloadInfo);
            downloadDao.removeChunks(downloadInfo.getId());
            downloadDao.removeSegments(downloadInfo.getId());
            DownloadUtils.clearDownloadFiles(downloadInfo);
        }
        return false;
    }

    private void releaseSegmentHandlerOnly() {
        if (currentSegmentHandler != null) {
            currentSegmentHandler.release();
            currentSegmentHandler = null;
        }
    }

    /**
     * Requires a non-empty save path (1028) and name (1029), then makes sure the save path is a
     * directory.
     */
    private void ensureDirectory() throws BaseException {
        if (TextUtils.isEmpty(downloadInfo.getSavePath())) {
            throw new BaseException(1028, StringHelper.getString(""));
        }

        if (TextUtils.isEmpty(downloadInfo.getName())) {
            throw new BaseException(1029, StringHelper.getString(""));
        }

        File downloadDir = new File(downloadInfo.getSavePath());
        if (!downloadDir.exists()) {
            boolean dirCreated = downloadDir.mkdirs();
            if (!dirCreated && !downloadDir.exists()) {
                // Without the setting, a failed mkdirs fails at once with 1030. With it, mkdirs is
                // retried up to three times, 10 ms apart, then failure is 1006 when under 16 KB is
                // free, or 1030 otherwise.
                if (SettingsManager.obtain(downloadInfo.getId()).optInt(StringHelper.getString(""), 0) != 1) {
                    throw new BaseException(1030, StringHelper.getString("") + downloadInfo.getSavePath());
                }
                int waitCount = 0;
                while (!dirCreated && waitCount < 3) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    dirCreated = downloadDir.mkdirs();
                    waitCount++;
                }

                if (!dirCreated && !downloadDir.exists()) {
                    long freeSpace = DownloadUtils.getAvailableSpace(downloadInfo.getSavePath());
                    if (freeSpace < 16 * 1024) {
                        throw new BaseException(1006, StringHelper.getString("") + downloadInfo.getSavePath());
                    }
                    throw new BaseException(1030, StringHelper.getString("") + downloadInfo.getSavePath());
                }
            }
        } else {
            // A plain file occupying the directory path is deleted only if DiskChecker allows it;
            // otherwise, or if recreating fails, the error is 1031.
            if (!downloadDir.isDirectory()) {
                if (!DiskChecker.canDeleteConflictingFile(downloadInfo)) {
                    throw new BaseException(1031, StringHelper.getString("") + downloadInfo.getSavePath());
                } else {
                    downloadDir.delete();
                    if (!downloadDir.mkdirs() && !downloadDir.exists()) {
                        throw new BaseException(1031, StringHelper.getString("") + downloadInfo.getSavePath());
                    }
                }
            }
        }
    }

    /**
     * Stops a finished download from running again unless it is being revalidated (1009). It also
     * detects another stored record for the same task under the id computed from this record's
     * data.
     */
    private void checkExistingTask() throws BaseException, RetryDifferentDomainException {
        int downloadId = downloadInfo.getId();
        int idByName = TaskDispatcher.computeDownloadId(downloadInfo);

        if (downloadInfo.isDownloaded() && !downloadInfo.isExpiredRedownload() && !conditionalRequest) {
            throw new BaseException(1009, StringHelper.getString(""));
        }

        DownloadInfo existingInfo = downloadDao.getDownloadInfo(idByName);
        if (existingInfo != null) {
            TaskRegistry schedule = TaskDispatcher.getTaskRegistry();

            if (schedule != null && existingInfo.getId() != downloadId
                    && existingInfo.isSameTask(downloadInfo)) {
                // The other record is still downloading: this task's record is deleted and 1025
                // makes downloadLoop report an existing file.
                if (schedule.isDownloading(existingInfo.getId())) {
                    downloadDao.removeDownloadInfo(downloadId);
                    throw new BaseException(1025, StringHelper.getString(""));
                } else {
                    List<DownloadSegment> segmentList = downloadDao.getSegments(idByName);
                    DownloadUtils.clearDownloadFiles(downloadInfo);
                    downloadDao.removeDownloadInfo(idByName);

                    // An idle duplicate is absorbed: its progress and segments move under this
                    // task's id, and the thrown exception makes downloadLoop consume a retry and
                    // start the pass again with the adopted state.
                    if (existingInfo.isResumable()) {
                        downloadInfo.copyFromCacheData(existingInfo, false);
                        downloadDao.updateDownloadInfo(downloadInfo);
                        if (segmentList != null) {
                            for (DownloadSegment segment : segmentList) {
                                segment.setDownloadId(downloadId);
                                downloadDao.addSegment(segment);
                            }
                        }
                        throw new RetryDifferentDomainException(StringHelper.getString(""));
                    }
                }
            }
        }
    }

    /**
     * Called when the task is queued; the saved time lets runDownload compute the queue duration.
     */
    public void markEnqueued() {
        startTime = System.currentTimeMillis();
        segmentManager.notifyPrepare();
    }

    public TaskHolder getTaskInfo() {
        return taskInfo;
    }

    /**
     * Marks the record as restarting and restarts without the retry check, so onRestart always
     * wipes stored progress.
     */
    @Override
    public void restartWithError(BaseException error) {
        if (downloadInfo != null) {
            downloadInfo.setRestarting(true);
        }
        onRestart(error, false);
    }

    /**
     * True from construction until finishTask has handled an outcome.
     */
    public boolean isActive() {
        return canceled.get();
    }

    /**
     * Synchronized because several segment workers ask for work concurrently. Returns the first
     * splittable child of the stored segments, or null for single-chunk downloads and when nothing
     * can be split. maxCount is passed on as the child's new host chunk index.
     */
    @Override
    public synchronized DownloadSegment splitSegment(int maxCount) {
        if (downloadInfo.getChunkCount() < 2) {
            return null;
        }

        List<DownloadSegment> segments = downloadDao.getSegments(downloadInfo.getId());
        if (segments == null || segments.isEmpty()) {
            return null;
        }

        for (int i = 0; i < segments.size(); i++) {
            DownloadSegment segment = segments.get(i);
            if (segment != null) {
                DownloadSegment newSegment = trySplit(segment, maxCount);
                if (newSegment != null) {
                    return newSegment;
                }
            }
        }
        return null;
    }

    /**
     * Segment workers call this on a failed read. A null result is never returned; CONTINUE tells
     * the worker to retry after the optional delay, and RETURN tells it to stop.
     */
    @Override
    public ResultType onSegmentRetry(DownloadSegment segment, BaseException error, long totalDelay) {
        if (isStopped()) {
            return ResultType.RETURN;
        }

        // Backup-URL errors (1047) and space errors need onRetry's waiting logic, so they go there
        // instead of a plain in-segment retry.
        if (error != null && (error.getErrorCode() == 1047
                || DownloadUtils.isSpaceError(error))) {
            return onRetry(error, totalDelay);
        }

        lastError = error;
        // Time spent waiting on retries is taken out of the recorded download time before the
        // record is persisted.
        downloadInfo.addDownloadTime(-totalDelay);
        downloadDao.updateDownloadInfo(downloadInfo);

        if (shouldRetry(error)) {
            return ResultType.RETURN;
        }

        segmentManager.notifySegmentRetry(segment, error, status == TaskStatus.SEGMENT_COMPLETE);
        // Sleeping here blocks only the calling segment worker; it is skipped once segments are
        // complete or retry delay is disabled.
        if (status != TaskStatus.SEGMENT_COMPLETE && downloadInfo.isRetryDelayEnabled()) {
            long delay = getRetryDelay();
            if (delay > 0) {
                Logger.info(TAG, StringHelper.getString("") + delay);
                try {
                    Thread.sleep(delay);
                } catch (Throwable throwable) {
                    Logger.warn(TAG, StringHelper.getString("") + throwable.getMessage());
                }
            }
        }
        return ResultType.CONTINUE;
    }

    /**
     * Handles a failed pass or a segment failure that needs more than a plain retry. Error 1047
     * may fetch backup URLs once via resumeChecker, space errors wait for dataCache to free room,
     * and anything else consumes the retry budget. RETURN means give up or wait; CONTINUE means
     * try again.
     */
    @Override
    public ResultType onRetry(BaseException error, long totalDelay) {
        lastError = error;
        downloadInfo.addDownloadTime(-totalDelay);
        downloadDao.updateDownloadInfo(downloadInfo);

        if (isStopped()) {
            return ResultType.RETURN;
        }

        boolean resuming;
        if (error != null && error.getErrorCode() == 1047) {
            // A checker that is missing or already used leaves only the normal budget; each task
            // asks its checker at most once.
            if (resumeChecker == null || downloadInfo.isResumeCheckerUsed()) {
                if (shouldRetry(error)) {
                    return ResultType.RETURN;
                }
                resuming = false;
            } else {
                ResumeCallback callback = new ResumeCallback() {
                    @Override
                    public void onUrlsResolved(List<String> list) {
                        super.onUrlsResolved(list);
                        applyFallbackUrlsTo(DownloadTask2.this, list);
                    }
                };
                boolean hasMore = resumeChecker.requestBackupUrls(callback);
                downloadInfo.markResumeCheckerUsed();
                // The checker has URLs coming but has not delivered them yet: segments stop and
                // the task parks in WAITING until applyFallbackUrls refreshes it.
                if (hasMore) {
                    if (!callback.hasResolved()) {
                        stopSegments();
                        segmentManager.notifyWaiting();
                        status = TaskStatus.WAITING;
                        return ResultType.RETURN;
                    }
                    resuming = true;
                } else {
                    resuming = false;
                }
            }
        } else if (!DownloadUtils.isSpaceError(error)) {
            if (shouldRetry(error)) {
                return ResultType.RETURN;
            }
            resuming = false;
        } else {
            // Without a cache generator, nothing can free space and the error is final.
            if (dataCache == null) {
                onError(error);
                return ResultType.RETURN;
            }
            final AtomicBoolean callbackFired = new AtomicBoolean(false);
            WakeCallback callback = new WakeCallback() {
                @Override
                public void onReady() {
                    synchronized (DownloadTask2.this) {
                        callbackFired.set(true);
                        notifyListenerOf(DownloadTask2.this);
                    }
                }
            };

            long free;
            long totalSize;
            // A SpaceNotEnoughException carries the free and required bytes; other space errors
            // ask for the full total with free unknown (-1).
            if (error instanceof SpaceNotEnoughException) {
                SpaceNotEnoughException spaceException = (SpaceNotEnoughException) error;
                free = spaceException.getAvailableSpace();
                totalSize = spaceException.getRequiredSpace();
            } else {
                totalSize = downloadInfo.getTotalBytes();
                free = -1;
            }

            // The callback synchronizes on this object too. If it fires on another thread, it
            // blocks until this block has set WAITING and stopped the segments, so its registry
            // refresh sees the parked task. If it fires on this thread inside requestSpace, the
            // reentrant lock lets it set callbackFired, and the download continues at once.
            synchronized (this) {
                boolean waiting = dataCache.requestSpace(free, totalSize, callback);
                // No space can be freed; a task already parked in WAITING stays parked instead of
                // failing.
                if (!waiting) {
                    if (status == TaskStatus.WAITING) {
                        return ResultType.RETURN;
                    }
                    onError(error);
                    return ResultType.RETURN;
                }

                SettingsManager settings = SettingsManager.obtain(downloadInfo.getId());
                // Unless the setting is on, checkSegmentsValid runs, which resets and wipes a
                // download that is not complete.
                if (!settings.optBoolean(StringHelper.getString(""), false)) {
                    checkSegmentsValid();
                }
                if (!callbackFired.get()) {
                    if (status != TaskStatus.WAITING) {
                        status = TaskStatus.WAITING;
                        stopSegments();
                        segmentManager.notifyWaiting();
                    }
                    return ResultType.RETURN;
                }
            }

            if (shouldRetry(error)) {
                return ResultType.RETURN;
            }

            resuming = true;
        }

        if (!resuming && isPaused()) {
            stopSegments();
        }
        // The listener hears of every retry that continues; once segments are complete, the pass
        // returns instead of retrying.
        segmentManager.notifyRetry(error, status == TaskStatus.SEGMENT_COMPLETE);

        if (status == TaskStatus.SEGMENT_COMPLETE) {
            return ResultType.RETURN;
        }
        return ResultType.CONTINUE;
    }

    /**
     * Sets PAUSE first so every polling step sees it, then pauses whichever executor is active.
     * With no runner or scheduler, for example while still connecting or with segment workers, it
     * drops the connections and reports the pause through finishTask itself. Segment workers are
     * paused from a snapshot of the list.
     */
    public void pause() {
        status = TaskStatus.PAUSE;
        if (singleTask != null) {
            singleTask.pause();
        }

        if (runner != null) {
            runner.pause();
        }

        if (singleTask == null && runner == null) {
            releaseResources();
            status = TaskStatus.PAUSE;
            finishTask();
        }

        try {
            ArrayList<SegmentListener> copy = (ArrayList<SegmentListener>) segmentRunnables.clone();
            for (SegmentListener runnable : copy) {
                if (runnable != null) {
                    runnable.pause();
                }
            }
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }

    /**
     * Checks free space and sets the temp file to its full length.
     */
    @Override
    public void allocateFile(long expectedLength) throws BaseException {
        // Reserves the full expected length in the temp file after checking free space. An unknown
        // size skips everything.
        String tempDir = downloadInfo.getTempPath();
        String fileName = downloadInfo.getTempName();

        if (DownloadUtils.isUnknownSize(expectedLength)) {
            return;
        }

        ChunkWriter output = DownloadUtils.openOutput(downloadInfo, tempDir, fileName, -1);
        try {
            long existingLength = new File(tempDir, fileName).length();
            // Bytes still to reserve: expected length minus the current temp file length.
            long requestedLength = expectedLength - existingLength;
            long availableSpace = DownloadUtils.getAvailableSpace(tempDir);
            SettingsManager settings = SettingsManager.obtain(downloadInfo.getId());

            long fallbackLength = expectedLength;
            boolean addExtendedResume = true;
            // Lenient mode. It tolerates partial space by reserving what fits and arranges a
            // recheck through resumeOffset. For example, 1000 MB expected, 200 MB existing, 500 MB
            // free and a 100 MB reserve give 400 MB usable, resumeOffset = bytes + 400 MB and a
            // fallback length of 600 MB.
            if (settings.optInt(StringHelper.getString(""), 0) == 1) {
                resumeOffset = 0;
                // A temp file already at full length still needs the bytes not yet downloaded, so
                // those are checked instead.
                if (requestedLength <= 0) {
                    requestedLength = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
                }

                if (availableSpace < requestedLength) {
                    Logger.warn(TAG, StringHelper.getString("") + DownloadUtils.formatBytes(expectedLength)
                            + StringHelper.getString("") + DownloadUtils.formatBytes(existingLength)
                            + StringHelper.getString("") + DownloadUtils.formatBytes(requestedLength)
                            + StringHelper.getString("") + DownloadUtils.formatBytes(availableSpace)
                            + StringHelper.getString(""));

                    if (availableSpace <= 0) {
                        // No free space at all is fatal (1052) unless a further setting allows
                        // continuing; then allocation failures below are also tolerated.
                        if (settings.optInt(StringHelper.getString(""), 0) != 1) {
                            throw new BaseException(1052,
                                    StringHelper.getString("") + (availableSpace == 0 ? StringHelper.getString("") : StringHelper.getString("")) + StringHelper.getString(""));
                        }
                        addExtendedResume = false;
                    } else {
                        int thresholdMb = settings.optInt(StringHelper.getString(""), 100);
                        if (thresholdMb > 0) {
                            long adjustedSpace = availableSpace - thresholdMb * 1024L * 1024L;
                            Logger.warn(TAG, StringHelper.getString("") + thresholdMb + StringHelper.getString("")
                                    + DownloadUtils.formatBytes(adjustedSpace) + StringHelper.getString(""));
                            if (adjustedSpace <= 0) {
                                throw new SpaceNotEnoughException(availableSpace, requestedLength);
                            }

                            resumeOffset = downloadInfo.getCurBytes() + adjustedSpace;
                            availableSpace = adjustedSpace;
                        }
                        if (existingLength < expectedLength && existingLength + availableSpace <= expectedLength) {
                            fallbackLength = existingLength + availableSpace;
                        }
                    }
                }
            } else {
                // Strict mode: no free space is 1052, and less than required throws
                // SpaceNotEnoughException, which onRetry turns into a wait for space.
                if (availableSpace <= 0) {
                    throw new BaseException(1052,
                            StringHelper.getString("") + (availableSpace == 0 ? StringHelper.getString("") : StringHelper.getString("")) + StringHelper.getString(""));
                }

                if (availableSpace < requestedLength) {
                    throw new SpaceNotEnoughException(availableSpace, requestedLength);
                }
            }

            try {
                output.setLength(expectedLength);
            } catch (Throwable throwable) {
                Logger.error(TAG, StringHelper.getString("") + throwable + StringHelper.getString("") + addExtendedResume);

                // Setting the full length failed; a shorter length that still grows the file is
                // tried. Failure is final (1040) unless the lenient no-space case disabled it.
                if (fallbackLength < expectedLength && fallbackLength > 0 && fallbackLength > existingLength) {
                    try {
                        output.setLength(fallbackLength);
                    } catch (Throwable e2) {
                        Logger.error(TAG, StringHelper.getString("") + e2 + StringHelper.getString("") + addExtendedResume);
                        if (addExtendedResume) {
                            throw new BaseException(1040, e2);
                        }
                    }
                } else if (addExtendedResume) {
                    throw new BaseException(1040, throwable);
                }
            }
        } finally {
            // The output is closed on every path, including the exceptions above.
            DownloadUtils.closeQuietly(new Closeable[]{output});
        }
    }

    /**
     * Segment workers remove themselves when done; a single-chunk download never fills the list,
     * so it returns early. The lock matches the one used by the other mutations of the list.
     */
    @Override
    public void removeSegmentRunnable(SegmentListener segmentRunnable) {
        if (isSingleChunk) {
            return;
        }
        synchronized (this) {
            segmentRunnables.remove(segmentRunnable);
        }
    }

    /**
     * Records the connection's status code and its text, or -1 with an empty message when there is
     * no connection or reading the code fails.
     */
    @Override
    public void updateResponseCode(SegmentIdHandle handle) {
        boolean updated = false;
        if (handle != null) {
            try {
                int code = handle.getResponseCode();
                downloadInfo.setHttpStatusCode(code);
                downloadInfo.setHttpStatusMessage(HttpStatusText.getMessage(code));
                updated = true;
            } catch (Throwable t) {
                com.bytedance.sdk.component.utils.mq.d(t);
            }
        }

        if (!updated) {
            downloadInfo.setHttpStatusCode(-1);
            downloadInfo.setHttpStatusMessage("");
        }
    }

    /**
     * Marks RESTART, records the error and stops all segment workers. Without cancel, stored
     * progress is always wiped. With cancel, it is wiped only if a retry is still available;
     * otherwise shouldRetry has already reported the error and set status ERROR.
     */
    @Override
    public void onRestart(BaseException error, boolean cancel) {
        Logger.debug(TAG, StringHelper.getString(""));
        status = TaskStatus.RESTART;
        lastError = error;
        stopSegments();
        boolean directNotify = !cancel || !shouldRetry(error);
        if (directNotify) {
            cleanupAfterFailure();
        }
    }

    /**
     * 处理Http请求结果
     */
    @Override
    public void handleResponse(
            String url,
            SegmentIdHandle handle,
            long previousOffset
    ) throws BaseException, RetryDifferentDomainException {
        // Parses the first response and updates the record from it: MIME type, range support,
        // etags, cache expiry and total length. It decides whether the stored progress can be used
        // and ends with notifyFirstResponse.
        if (handle == null) {
            return;
        }
        try {
            ResponseParser parser = new ResponseParser(url, handle);

            int responseCode = parser.responseCode;

            String extractedFilename = parser.getMimeType();
            // The response MIME type is used only when the record has none.
            if (TextUtils.isEmpty(downloadInfo.getMimeType()) && !TextUtils.isEmpty(extractedFilename)) {
                downloadInfo.setMimeType(extractedFilename);
            }

            // Both flags are persisted on the task for canUseSegments and shouldRedownload;
            // neither one being true ends the request below.
            serverAcceptsRanges = parser.isAcceptPartial();
            downloadInfo.setSupportPartial(serverAcceptsRanges);

            supportsRange = parser.isResponseFromBegin();
            String expectedMd5 = downloadInfo.getEtag();
            String actualMd5 = parser.getEtag();
            String newEtag = parser.getCacheEtag();
            String lastModifiedDate = parser.getCacheControl();

            Logger.debug(TAG, StringHelper.getString("") + responseCode
                    + StringHelper.getString("") + newEtag
                    + StringHelper.getString("") + lastModifiedDate
                    + StringHelper.getString("") + parser.getMaxAge()
                    + StringHelper.getString("") + downloadInfo.isCacheEtagOptional());

            Logger.debug(TAG, StringHelper.getString("") + previousOffset
                    + StringHelper.getString("") + newEtag
                    + StringHelper.getString("") + downloadInfo.getCacheEtag()
                    + StringHelper.getString("") + parser.isCacheable()
                    + StringHelper.getString("") + downloadInfo.getTotalBytes());

            // A max-age of 3600 sets the cache expiry to now + 3,600,000 ms.
            if (!TextUtils.isEmpty(lastModifiedDate)) {
                downloadInfo.setCacheControl(lastModifiedDate);
                if (parser.getMaxAge() > 0) {
                    downloadInfo.setCacheExpiredTime(System.currentTimeMillis() + parser.getMaxAge() * 1000L);
                }
            }
            // Revalidating an expired download: a 304, or a cache etag equal to the stored one,
            // means the file is current. The stored etag must be known or required for that
            // comparison to count, and RetryRequestException then reports the existing file. A
            // changed resource discards the old files and continues.
            if (downloadInfo.isExpiredRedownload() && conditionalRequest && !TextUtils.isEmpty(lastErrorMessage)) {
                boolean resourceUnchanged = responseCode == 304
                        || (!TextUtils.isEmpty(downloadInfo.getCacheEtag()) || !downloadInfo.isCacheEtagOptional())
                        && TextUtils.equals(newEtag, downloadInfo.getCacheEtag());
                if (resourceUnchanged) {
                    Logger.debug(TAG, StringHelper.getString("") + responseCode + StringHelper.getString("") + newEtag);
                    throw new RetryRequestException(lastErrorMessage);
                }
                DownloadUtils.clearDownloadFiles(downloadInfo);
            }
            // A resumed expired download whose cache etag changed cannot be continued and restarts
            // from zero.
            if (previousOffset > 0 && downloadInfo.isExpiredRedownload()
                    && !TextUtils.equals(newEtag, downloadInfo.getCacheEtag())) {
                Logger.debug(TAG, StringHelper.getString(""));
                failWithRedirect("", StringHelper.getString(""));
            }
            if (!TextUtils.isEmpty(newEtag)) {
                downloadInfo.setCacheEtag(newEtag);
            }
            if (shouldRedownload(responseCode, expectedMd5, actualMd5)) {
                // A head or probe connection cannot restart the download, so it throws;
                // connectAndDownload catches that and repeats the request on a full download
                // connection.
                if (!(handle instanceof DownloadHandle)) {
                    throw new ResponseException(1002, responseCode, "");
                }

                // An unchanged etag is cleared before failWithRedirect, so only a changed etag is
                // passed on.
                if (!TextUtils.isEmpty(expectedMd5) && expectedMd5.equals(actualMd5)) {
                    actualMd5 = "";
                }
                failWithRedirect(actualMd5, StringHelper.getString(""));
            }
            // The server supports neither partial nor from-the-start delivery: 403 becomes 1047,
            // which onRetry routes to backup-URL lookup, and other codes fail with 1004.
            if (!serverAcceptsRanges && !supportsRange) {
                if (responseCode == 403) {
                    throw new BaseException(1047, StringHelper.getString(""));
                }
                throw new ResponseException(1004, responseCode, StringHelper.getString("") + responseCode);
            }
            // The server answered from byte zero although a resume offset was requested, so stored
            // bytes are discarded; a head connection defers this decision to the download
            // connection.
            if (supportsRange && previousOffset > 0) {
                if (!(handle instanceof DownloadHandle)) {
                    throw new BaseException(1004, StringHelper.getString(""));
                }
                failWithRedirect("", StringHelper.getString(""));
            }

            // Holds the response content length; a negative value from a head connection fails
            // when the record requires a length, forcing the download connection.
            long availableSpace = parser.getContentLength();
            if (!(handle instanceof DownloadHandle) && availableSpace < 0
                    && DiskChecker.requiresContentLength(downloadInfo)) {
                throw new BaseException(1004, "");
            }
            String expectedHash;
            // The name is taken from the response only when the record has none; otherwise nothing
            // new is passed to the listener.
            if (TextUtils.isEmpty(downloadInfo.getName())) {
                expectedHash = DownloadUtils.getFileNameFromResponse(handle, downloadInfo.getUrl());
            } else {
                expectedHash = "";
            }

            isUnknownLength = parser.isChunked();
            if (!isUnknownLength && availableSpace == 0 && !(handle instanceof DownloadHandle)) {
                throw new BaseException(1004, "");
            }
            long totalRequested;
            // The total comes from the response range header when present and the setting allows
            // it (default true); otherwise it is resume offset plus content length, so resuming at
            // 400 with 600 bytes left gives 1000. Chunked responses get -1.
            if (!isUnknownLength) {
                String contentRangeString = DownloadUtils.getResponseHeader(handle, StringHelper.getString(""));
                Logger.info(TAG, StringHelper.getString("") + contentRangeString);
                if (!TextUtils.isEmpty(contentRangeString) && settings.optBoolean(StringHelper.getString(""), true)) {
                    totalRequested = DownloadUtils.parseContentRangeLength(contentRangeString);
                    Logger.info(TAG, StringHelper.getString("") + totalRequested);
                } else {
                    totalRequested = previousOffset + availableSpace;
                    Logger.error(TAG, StringHelper.getString("") + totalRequested
                            + StringHelper.getString("") + availableSpace);
                }
            } else {
                totalRequested = -1L;
            }
            // A recorded range total that disagrees with the new total means the resource changed,
            // so the download restarts from zero, or defers to the download connection when this
            // was a head request.
            if (!TextUtils.isEmpty(downloadInfo.getLastContentRange()) && downloadInfo.getTotalBytes() > 0
                    && totalRequested != downloadInfo.getTotalBytes()) {
                if (!(handle instanceof DownloadHandle)) {
                    throw new ResponseException(1002, responseCode, "");
                }
                failWithRedirect("", StringHelper.getString(""));
            }

            // Stops before notifying when pause or cancel arrived during parsing.
            if (shouldAbort()) {
                return;
            }

            // With the setting equal to 1, a total different from the expected size fails with
            // 1070, which shouldRetry treats as exhausting the current URL.
            if (downloadInfo.getExpectSize() > 0
                    && SettingsManager.obtain(downloadInfo.getId()).getInt(StringHelper.getString("")) == 1
                    && downloadInfo.getExpectSize() != totalRequested) {
                throw new BaseException(1070,
                        StringHelper.getString("") + downloadInfo.getExpectSize()
                                + StringHelper.getString("") + totalRequested);
            }

            // Hands total length, response etag and any response-derived name to the listener.
            segmentManager.notifyFirstResponse(totalRequested, actualMd5, expectedHash);
        } catch (BaseException error) {
            // These two are rethrown unchanged so downloadLoop's dedicated handlers see them;
            // anything else is wrapped by throwAsBaseException.
            throw error;
        } catch (RetryDifferentDomainException switchEx) {
            throw switchEx;
        } catch (Throwable t) {
            DownloadUtils.throwAsBaseException(t, StringHelper.getString(""));
        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    /**
     * Decides whether downloadLoop may retry after a BaseException. With the scheduler active, a
     * connection error after some retries were used is final. A file-reset error is always
     * retriable and clears single-chunk files once. Otherwise a retry needs budget left, forced
     * retry, or an HTTP fallback for 1011 or SSL handshake failures, and a StateException is never
     * retried.
     */
    @Override
    public boolean canRetry(BaseException error) {
        if (singleTask != null && DownloadUtils.isConnectionError(error)
                && retryCount.get() < downloadInfo.getRetryCount()) {
            return false;
        }
        if (DownloadUtils.needsFileReset(error)) {
            if (isSingleChunk && !notified) {
                DownloadUtils.clearDownloadFiles(downloadInfo);
                notified = true;
            }
            return true;
        }
        AtomicInteger count = retryCount;
        return (count != null && count.get() > 0 || downloadInfo.isForceRetry()
                || error != null && (error.getErrorCode() == 1011
                || error.getCause() != null && error.getCause() instanceof SSLHandshakeException)
                && downloadInfo.canRetryWithHttp())
                && !(error instanceof StateException);
    }

    public Future getFuture() {
        return future;
    }

    /**
     * Mirrors pause with CANCEL. It also cancels all segment workers, whether or not the runner or
     * scheduler existed.
     */
    public void cancel() {
        status = TaskStatus.CANCEL;

        if (singleTask != null) {
            singleTask.cancel();
        }

        if (runner != null) {
            runner.cancel();
        }

        if (singleTask == null && runner == null) {
            releaseResources();
            status = TaskStatus.CANCEL;
            finishTask();
        }

        stopSegments();
    }

    /**
     * Only records the error and stops segment workers; the listener hears of it from finishTask
     * at the end of the pass.
     */
    @Override
    public void onError(BaseException error) {
        Logger.debug(TAG, StringHelper.getString("") + error.getMessage());
        status = TaskStatus.ERROR;
        lastError = error;
        stopSegments();
    }

    /**
     * Called by workers as bytes arrive. Passing resumeOffset triggers a free-space recheck that
     * may throw SpaceNotEnoughException into the worker; the listener's return value is passed
     * back.
     */
    @Override
    public boolean onProgress(long additionalSize) throws SpaceNotEnoughException {
        if (resumeOffset > 0 && downloadInfo.getCurBytes() > resumeOffset) {
            checkResumeLimit();
        }
        return segmentManager.notifyProgress(additionalSize);
    }

    /**
     * Marks the task running with the dispatcher before the download and finished after it.
     * WorkerTracker's begin and end bracket the work even when runDownload throws.
     */
    @Override
    public void run() {
        TaskDispatcher.markRunning(taskInfo, 3);
        try {
            WorkerTracker.getInstance().begin();
            runDownload();
        } finally {
            WorkerTracker.getInstance().end();
        }

        TaskDispatcher.markFinished(taskInfo, 3);
    }

    /**
     * Returns 0 when the task was built without a download record.
     */
    public int getDownloadId() {
        return downloadInfo != null ? downloadInfo.getId() : 0;
    }
}
