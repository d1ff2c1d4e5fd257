/*
 * Drives a segmented, multi-connection download: download() builds the host list, seeds segments,
 * starts workers, may resolve DNS for extra IP hosts, waits for a first response or fatal error,
 * then runs the segment writer on the calling thread. Workers call back through the WorkerCallback
 * methods to obtain, claim, release and reset segments and to report responses, retries and
 * failures, synchronized on this scheduler, which guards its worker, host and segment lists. Timer
 * tasks redirect stalled or slow workers to another host and reconnect them. The monitor object
 * wakes the waiting thread, and finish and cancel set flags, cancel workers and close the buffer
 * pool.
 */
package com.ss.android.socialbase.downloader.scheduler;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.bytedance.sdk.component.utils.LogUtils;
import com.ss.android.socialbase.downloader.core.DownloadCallback;
import com.ss.android.socialbase.downloader.core.TaskTimer;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.SegmentRetryException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpResponseInfo;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.report.DownloadStatsReporter;
import com.ss.android.socialbase.downloader.setting.DownloadSettings;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.SpeedCalculator;
import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Acts as the WorkerCallback for every Worker it creates and as the DnsResolver.Callback for its
 * own resolve requests. Nearly all mutable state is read and changed inside synchronized(this), so
 * callbacks from worker threads, DNS threads and timer tasks are serialized against each other.
 */
public class SegmentScheduler implements WorkerCallback, DnsResolver.Callback {

    public final DownloadInfo downloadInfo;
    public final DownloadConfig config;
    /**
     * One buffer pool shared by the workers, every SegmentWriteTask and the writer loop in
     * runWriter. It is closed on finish, cancel, a fatal error and once all workers have ended.
     */
    public final BufferPool rateLimiter;
    public final DownloadCallback listener;
    /**
     * Receives one SegmentWriteTask per output handed to a worker in createOutput. Its write
     * method runs on the download thread inside runWriter.
     */
    public final SegmentWriter requester;
    /**
     * Live workers. A worker's index is the list size when it is created, so the first worker gets
     * index 0. Index 0 is special: its failure becomes the preferred fatal exception, and
     * findIdleWorker skips it when includeRunningSeg is false.
     */
    public final List<Worker> workers = new ArrayList<>();
    /**
     * Main URL first, then non-empty backup URLs, with resolved IP entries inserted later by
     * addHostEntries. nextHost and pickNextHost choose from this list.
     */
    public final List<HostEntry> hostList = new ArrayList<>();
    public final TaskTimer timer;
    public final SpeedCalculator speedCalculator;
    public volatile boolean canceled = false;
    public volatile boolean finished = false;
    /**
     * Starts true so startWorkers launches a single worker until resolveDns skips DNS or
     * onResolved reports a result.
     */
    public volatile boolean dnsPending = true;
    /**
     * Round-robin cursor for nextHost; it is advanced only when URL balance is enabled.
     */
    public int rrIndex;
    /**
     * Segments waiting to enter the live table. initSegments fills it; pollSegment and runWriter
     * move its entries into segments.
     */
    public final LinkedList<Segment> pendingSegments = new LinkedList<>();
    /**
     * Live segment table, kept sorted by start offset through insertSegment. Ownership, trimming
     * and splitting decisions all read this list.
     */
    public final List<Segment> segments = new ArrayList<>();

    /**
     * Expected file size; zero or negative means unknown. It is taken from downloadInfo or the
     * expected length at start and filled from the first response in onResponse.
     */
    public long totalLength;
    /**
     * Holds the connect timeout from the config; delayProvider uses it as the age after which a
     * connect still in progress counts as stalled.
     */
    public long fileLength;
    /**
     * Slow-check interval from the config; startSlowCheck only schedules idleProvider when this is
     * positive.
     */
    public long reportIntervalMs;
    public long lastCheckTime;
    /**
     * Multiplier on each worker's share of the overall speed; a worker below the result is a
     * candidate for reconnection in checkSlowWorkers.
     */
    public float speedRatio;
    /**
     * Incremented each time checkSlowAndReconnect reconnects a worker; initConfig schedules
     * delayProvider only when it is positive and uses it as the first delay.
     */
    public int rescheduleCount;

    /**
     * The download thread waits on this in waitFirstConnection; handleResponse notifies it on the
     * first main or backup response, and onAllWorkersEnded notifies it when workers stop.
     */
    public final Object monitor = new Object();
    /**
     * Set only when every worker has reported failure; runWriter then rethrows fatalException
     * instead of completing.
     */
    public volatile boolean failed = false;
    /**
     * Worker 0's failure overwrites this; another worker's error is used only if nothing was
     * recorded by the time all workers have failed.
     */
    public BaseException fatalException;
    /**
     * Result of the latest isDownloadComplete check: true only when the contiguous downloaded
     * bytes reach totalLength.
     */
    public volatile boolean lengthReached;

    /**
     * True only when the download setting read in the constructor equals 1; it gates the extra
     * debug logging.
     */
    public final boolean debugLog;
    /**
     * First accepted response from the main host; BackupInfo below is the first from any other
     * host. Once either is set, waitFirstConnection stops waiting and delayProvider stops
     * rescheduling.
     */
    public HttpResponseInfo PrimaryInfo;
    public HttpResponseInfo BackupInfo;

    /**
     * Timer task that watches connects still in progress until the first response arrives. It
     * returns -1 on stop, after any first response or when the connect timeout is not positive;
     * otherwise it returns a delay, growing with the number of reconnects it has made.
     */
    public final TaskTimer.Task delayProvider = new TaskTimer.Task() {
        public int counter;

        @Override
        public long run() {
            if (canceled || finished) {
                return -1;
            }

            synchronized (SegmentScheduler.this) {
                if (PrimaryInfo != null || BackupInfo != null) {
                    return -1;
                }

                long laggingInterval = fileLength;
                if (laggingInterval <= 0) {
                    return -1;
                }

                this.counter++;
                long currentTime = System.currentTimeMillis();
                // Passing false skips worker 0, so only the extra workers are moved; it returns
                // the worker whose connect started earliest and has run longer than the timeout
                // without ending.
                Worker laggingWorker = findIdleWorker(false, currentTime, laggingInterval);
                if (laggingWorker != null) {
                    LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));

                    switchHost(laggingWorker);
                    laggingWorker.reconnect();

                    // Backs off after each full pass over the hosts. With 3 hosts and a timeout of
                    // 5000, counters 1 and 2 give (0+1)*5000 = 5000, and counter 3 gives
                    // (1+1)*5000 = 10000.
                    return (this.counter / hostList.size() + 1) * laggingInterval;
                }

                return laggingInterval;
            }
        }
    };

    public final TaskTimer.Task idleProvider = new TaskTimer.Task() {
        @Override
        public long run() {
            return checkSlowAndReconnect();
        }
    };

    /**
     * Only builds the shared pieces: the buffer pool sized by the config, the writer that drains
     * it, the timer and the speed calculator. No host, segment or worker exists until download
     * runs.
     */
    public SegmentScheduler(@NonNull DownloadInfo downloadInfo, @NonNull DownloadConfig config, DownloadCallback listener) {
        this.downloadInfo = downloadInfo;
        this.config = config;
        this.rateLimiter = new BufferPool(config.getBufferCount(), config.getBufferSize());
        this.listener = listener;
        this.requester = new SegmentWriter(downloadInfo, listener, rateLimiter);
        this.timer = new TaskTimer();
        this.speedCalculator = new SpeedCalculator();
        this.debugLog = DownloadSettings
                .obtain(downloadInfo.getDownloadId())
                .optInt(StringHelper.getString("")) == 1;
    }

    /**
     * Adds the main URL first, marked as main, then each non-empty backup URL in order. Because
     * the main entry is always added, hostList is never empty, which nextHost relies on for its
     * modulo.
     */
    private void initHostList() {
        HostEntry mainHost = new HostEntry(downloadInfo.getUrl(), true);
        hostList.add(mainHost);

        List<String> urlList = downloadInfo.getUrlList();
        if (urlList != null) {
            for (String backupUrl : urlList) {
                if (TextUtils.isEmpty(backupUrl)) {
                    continue;
                }

                HostEntry backupHost = new HostEntry(backupUrl, false);
                hostList.add(backupHost);
            }
        }

        config.setUrlCount(hostList.size());
    }

    /**
     * Chooses how many workers should run and starts the missing ones. While the length is unknown
     * or DNS is pending the target is one; otherwise it is the thread count capped by totalLength
     * / bytesPerThread. With 4 threads and 2 MB per thread, a 10 MB file allows 5 and gets 4,
     * while a 3 MB file gets 1.
     */
    private void startWorkers() {
        long totalLength = this.totalLength;
        int workerCount;
        if (totalLength <= 0 || dnsPending) {
            workerCount = 1;
        } else {
            workerCount = config.getThreadCount();
            int maxWorkerCount = (int) (totalLength / config.getBytesPerThread());
            if (workerCount > maxWorkerCount) {
                workerCount = maxWorkerCount;
            }
        }

        Logger.info(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(this.totalLength))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(workerCount))
        );

        // A file smaller than bytesPerThread makes the integer division 0, so the count is raised
        // back to one worker.
        if (workerCount <= 0) {
            workerCount = 1;
        }

        synchronized (this) {
            // Counts workers already running, so repeated calls from onResponse and onResolved
            // only add the missing ones; a stop flag ends the loop early.
            while (workers.size() < workerCount) {
                if (finished || canceled) {
                    return;
                }

                startWorker(nextHost());

                // In one-by-one mode each call adds at most one worker, and onResponse calls this
                // again after every response to grow the pool step by step.
                if (this.config.isSegmentOneByOne()) {
                    break;
                }
            }
        }
    }

    /**
     * Copies the connect timeout, slow-check interval and slow-speed ratio from the config into
     * fields read by the timer tasks. It runs after the first workers have started.
     */
    private void initConfig() {
        DownloadConfig downloadConfig = this.config;
        this.fileLength = downloadConfig.getConnectTimeout();
        this.reportIntervalMs = downloadConfig.getSlowCheckInterval();
        this.speedRatio = downloadConfig.getSlowSpeedRatio();

        int count = this.rescheduleCount;
        if (count > 0) {
            timer.schedule(delayProvider, count);
        }
    }

    /**
     * A strategy of zero or less skips DNS: dnsPending is cleared and startWorkers may scale up at
     * once. Strategies 1 and 2 resolve only the main URL, and values above 2 also resolve each
     * non-empty backup URL, each request with a 2000 timeout and this object as callback.
     */
    private void resolveDns() {
        int hostStrategy = config.getIpStrategy();
        if (hostStrategy <= 0) {
            dnsPending = false;
            startWorkers();
            return;
        }

        DnsResolver dnsResolver = DnsResolver.getInstance();
        // Each result arrives in onResolved, which clears dnsPending and calls startWorkers, so
        // the first result to come back already allows the full worker count.
        dnsResolver.resolve(downloadInfo.getUrl(), this, 2000L);

        if (hostStrategy <= 2) {
            return;
        }

        List<String> urlList = downloadInfo.getUrlList();
        if (urlList == null) {
            return;
        }

        for (String urlString : urlList) {
            if (TextUtils.isEmpty(urlString)) {
                continue;
            }
            dnsResolver.resolve(urlString, this, 2000L);
        }
    }

    /**
     * Picks rrIndex modulo the host count. Without URL balance rrIndex never moves, so every new
     * worker gets the same host; with it, on 3 hosts, rrIndex 0, 1, 2, 3 yields hosts 0, 1, 2, 0.
     */
    private HostEntry nextHost() {
        synchronized (this) {
            int index = rrIndex % hostList.size();
            if (config.isUrlBalance()) {
                rrIndex = rrIndex + 1;
            }

            return hostList.get(index);
        }
    }

    /**
     * Callers hold the scheduler lock. The index is the list size before adding, and the future
     * from the segment executor is stored on the worker.
     */
    private void startWorker(HostEntry host) {
        Worker worker = new Worker(downloadInfo, this, rateLimiter, host, workers.size());
        workers.add(worker);

        worker.setFuture(TaskDispatcher.getSegmentExecutor().submit(worker));
    }

    /**
     * Makes one HostEntry per non-empty address, groups them by ip in first-seen order and
     * interleaves the groups. Addresses A, A, B give groups A:[A1, A2] and B:[B1], emitted as A1,
     * B1, A2. Returns null when no usable address remains.
     */
    private List<HostEntry> buildIpHostEntries(String key, List<InetAddress> ads) {
        if (ads == null || ads.isEmpty()) {
            return null;
        }

        int totalCount = 0;
        Map<String, LinkedList<HostEntry>> hostMap = new LinkedHashMap<>();
        for (InetAddress ad : ads) {
            if (ad == null) {
                continue;
            }

            String address = ad.getHostAddress();
            if (TextUtils.isEmpty(address)) {
                continue;
            }

            if (debugLog) {
                LogUtils.d(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                                .concat(String.valueOf(address))
                );
            }

            HostEntry hostEntry = new HostEntry(key, address);
            LinkedList<HostEntry> list = hostMap.get(hostEntry.ip);

            if (list == null) {
                list = new LinkedList<>();
                hostMap.put(hostEntry.ip, list);
            }

            list.add(hostEntry);
            totalCount = totalCount + 1;
        }

        if (totalCount > 0) {
            List<HostEntry> duplicatedHosts = new ArrayList<>();

            // Interleave entries of different IPs so that consecutive hosts differ.
            boolean added;
            do {
                added = false;
                Iterator<Map.Entry<String, LinkedList<HostEntry>>> iterator = hostMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, LinkedList<HostEntry>> next;
                    next = iterator.next();
                    LinkedList<HostEntry> value = next.getValue();
                    if (value == null) {
                        continue;
                    }

                    if (!value.isEmpty()) {
                        HostEntry host = value.pollFirst();
                        duplicatedHosts.add(host);
                        totalCount = totalCount - 1;
                        added = true;
                    }
                }
            } while (totalCount > 0 && added);

            return duplicatedHosts;
        }

        return null;
    }

    /**
     * Strategies 1 and 3 insert the IP entries right after the entry whose host matches the
     * resolved URL, so they sit next to the URL they came from. Other strategies, or a URL that is
     * not found, append them at the end of hostList.
     */
    private void addHostEntries(String key, List<HostEntry> backupIps) {
        if (debugLog) {
            for (HostEntry entry : backupIps) {
                LogUtils.d(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                                .concat(String.valueOf(entry))
                );
            }
        }

        int switchType = config.getIpStrategy();
        boolean useSep;
        if (switchType == 1 || switchType == 3) {
            useSep = true;
        } else {
            useSep = false;
        }

        if (useSep) {
            int index = indexOfHost(key);
            if (index >= 0 && index < hostList.size()) {
                hostList.addAll(index + 1, backupIps);
                return;
            }
        }

        hostList.addAll(backupIps);
    }

    /**
     * Linear scan returning the first entry whose host equals the given string, or -1.
     */
    private int indexOfHost(String host) {
        int size = hostList.size();
        for (int i = 0; i < size; i++) {
            HostEntry hostEntry = hostList.get(i);
            if (TextUtils.equals(hostEntry.host, host)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The entries are built outside the lock, and any exception there is logged and treated as no
     * result, so a failed lookup still clears dnsPending and lets workers start. Nothing happens
     * once the download is finished or canceled.
     */
    @Override
    public void onResolved(String url, List<InetAddress> ads) {
        if (finished || canceled) {
            return;
        }

        List<HostEntry> backupIps = null;
        try {
            backupIps = buildIpHostEntries(url, ads);
        } catch (Throwable th) {
            LogUtils.d(th);
        }

        synchronized (this) {
            if (backupIps != null) {
                addHostEntries(url, backupIps);
            }

            dnsPending = false;
            config.setUrlCount(hostList.size());
            LogUtils.d(
                    StringHelper.getString(""),
                    StringHelper.getString("")
            );

            startWorkers();
        }
    }

    /**
     * Called when a worker thread ends. The worker is removed and overlapped segments dropped; if
     * others remain, they keep running unless the contiguous bytes already cover totalLength, in
     * which case they are canceled and the end is signalled. The last worker to end always
     * triggers onAllWorkersEnded.
     */
    @Override
    public void onWorkerEnd(Worker worker) {
        Logger.info(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(worker.index))
        );

        synchronized (this) {
            worker.setFinished(true);
            workers.remove(worker);
            removeOverlappedSegments();

            if (!workers.isEmpty()) {
                if (!isDownloadComplete()) {
                    return;
                }

                LogUtils.d(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                );

                for (Worker activeWorker : workers) {
                    activeWorker.cancel();
                }

                onAllWorkersEnded();
                return;
            }

            onAllWorkersEnded();
        }
    }

    /**
     * An unknown length never counts as complete. Otherwise SegmentUtils measures the contiguous
     * downloaded bytes across the table, and the result is also stored in lengthReached.
     */
    private boolean isDownloadComplete() {
        long totalBytes = totalLength;
        if (totalBytes <= 0) {
            lengthReached = false;
            return false;
        }

        synchronized (this) {
            long continuousBytes = SegmentUtils.getContinuousDownloadedBytes(segments);
            Logger.info(
                    StringHelper.getString(""),
                    StringHelper.getString("").concat(String.valueOf(continuousBytes))
            );
            if (continuousBytes >= totalBytes) {
                lengthReached = true;
                return true;
            }

            lengthReached = false;
            return false;
        }
    }

    /**
     * Returns false when pickNextHost finds no candidate; otherwise returns the worker's redirect
     * result. Callers reconnect the worker whatever this returns.
     */
    private boolean switchHost(Worker worker) {
        synchronized (this) {
            HostEntry reconnectHost = pickNextHost(worker);
            if (reconnectHost == null) {
                return false;
            }
            return worker.redirect(reconnectHost);
        }
    }

    /**
     * Skips the worker's current host and unavailable ones, remembers the first remaining entry
     * and stops at the first with no connections. For hosts [current, B with 2 connections, C with
     * 0], balance returns C and no balance returns B; strict balance returns null rather than
     * share a busy host.
     */
    private HostEntry pickNextHost(Worker worker) {
        HostEntry idlestHost = null;
        HostEntry availableHost = null;

        for (HostEntry entry : hostList) {
            if (entry == worker.request || entry.isUnavailable()) {
                continue;
            }

            if (availableHost == null) {
                availableHost = entry;
            }

            if (entry.getConnectionCount() <= 0) {
                idlestHost = entry;
                break;
            }
        }

        if (config.isUrlBalance()) {
            if (idlestHost != null) {
                return idlestHost;
            }
            if (config.isStrictUrlBalance()) {
                return null;
            }
        }

        return availableHost;
    }

    /**
     * Records the exception, closes the buffer pool and cancels every worker. The lock is
     * reentrant, so callers already holding it, such as onWorkerFailed, do not block here.
     */
    private void onFatalError(BaseException fatalException) {
        Logger.error(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(fatalException))
        );

        this.fatalException = fatalException;
        rateLimiter.close();

        synchronized (this) {
            for (Worker activeWorker : workers) {
                activeWorker.cancel();
            }
        }
    }

    /**
     * Closes the buffer pool and notifies the monitor, so a thread still waiting in
     * waitFirstConnection wakes even when no response ever arrived.
     */
    private void onAllWorkersEnded() {
        Logger.info(StringHelper.getString(""), StringHelper.getString(""));
        rateLimiter.close();

        synchronized (this.monitor) {
            this.monitor.notify();
        }
    }

    /**
     * Sets finished before canceling workers so obtainSegment and onResponse see the flag and stop
     * handing out work; then stops the writer and closes the pool.
     */
    public void finish() {
        Logger.info(StringHelper.getString(""), StringHelper.getString(""));
        this.finished = true;

        synchronized (this) {
            for (Worker worker : workers) {
                worker.cancel();
            }
        }

        this.requester.stop();
        this.rateLimiter.close();
    }

    /**
     * Same sequence as finish but sets canceled and cancels the writer instead of stopping it.
     */
    public void cancel() {
        Logger.info(StringHelper.getString(""), StringHelper.getString(""));
        this.canceled = true;

        synchronized (this) {
            for (Worker worker : workers) {
                worker.cancel();
            }
        }

        this.requester.cancel();
        this.rateLimiter.close();
    }

    /**
     * Runs the writer on the calling thread until it returns or throws. A writer error becomes a
     * fatal error that cancels all workers and is rethrown. After a normal end, pending segments
     * are merged into the table, the byte count refreshed, a recorded all-workers failure
     * rethrown, and stats reported when downloaded and total bytes differ.
     */
    private void runWriter() throws BaseException {
        try {
            requester.write(rateLimiter);
        } catch (StoppedException e) {
            // A stopped write is handled by the checks below.
        } catch (BaseException throwable) {
            Logger.error(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(throwable))
            );
            onFatalError(throwable);
            throw throwable;
        }

        if (finished || canceled) {
            return;
        }

        try {
            // The merge and byte update run under the lock because worker callbacks may still
            // touch the lists; any error here is only logged.
            synchronized (this) {
                while (!pendingSegments.isEmpty()) {
                    Segment safeSeg = pendingSegments.poll();
                    if (safeSeg != null) {
                        insertSegment(segments, safeSeg, true);
                    }
                }

                updateDownloadedBytes(segments);
            }
        } catch (Throwable th) {
            LogUtils.d(th);
        }

        if (failed && fatalException != null) {
            Logger.error(
                    StringHelper.getString(""),
                    StringHelper.getString("").concat(String.valueOf(fatalException))
            );
            throw fatalException;
        }

        if (downloadInfo.getDownloadedBytes() != downloadInfo.getTotalBytes()) {
            DownloadStatsReporter.report(downloadInfo, segments);
        }

        Logger.info(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * The check and wait both happen under the monitor lock, and the notifiers set the response
     * field before notifying, so the wake-up cannot be missed. Waking without any response means
     * the workers ended, and the recorded fatal exception, if any, is thrown; otherwise the method
     * returns normally.
     */
    private void waitFirstConnection() {
        try {
            synchronized (monitor) {
                if (PrimaryInfo == null && BackupInfo == null) {
                    monitor.wait();
                }
            }
            if (PrimaryInfo == null && BackupInfo == null) {
                BaseException toThrow = fatalException;
                if (toThrow != null) {
                    throw toThrow;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, including InterruptedException, leaves unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sums the segment bytes through SegmentUtils and clamps to the known total: with total 1000
     * and a sum of 1040 the value becomes 1000. downloadInfo is left unchanged once it already
     * equals the total or already holds the new value.
     */
    private void updateDownloadedBytes(List<Segment> segments) {
        long downloadedBytes = SegmentUtils.getDownloadedBytes(segments);
        Logger.info(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(downloadInfo.getDownloadedBytes()))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(downloadInfo.getTotalBytes()))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(downloadedBytes))
        );

        if (downloadedBytes > downloadInfo.getTotalBytes() && downloadInfo.getTotalBytes() > 0) {
            downloadedBytes = downloadInfo.getTotalBytes();
        }

        if (downloadInfo.getDownloadedBytes() != downloadInfo.getTotalBytes()
                && downloadInfo.getDownloadedBytes() != downloadedBytes) {
            downloadInfo.setDownloadedBytes(downloadedBytes);
        }
    }

    /**
     * Inserts after every segment whose start is less than or equal to the new start, so equal
     * starts keep their arrival order: into starts [0, 500, 1000], a new 500 goes at position 2.
     * When tiled, the index set is the list size before insertion, not the sorted position.
     */
    private void insertSegment(List<Segment> segments, Segment segment, boolean tiled) {
        long startOffset = segment.getStartOffset();
        int segmentIndex = segments.size();
        int index = 0;
        while (index < segmentIndex && startOffset >= segments.get(index).getStartOffset()) {
            index++;
        }
        segments.add(index, segment);
        if (tiled) {
            segment.setIndex(segmentIndex);
        }
    }

    /**
     * Needs a non-empty list. A gap before the first segment becomes a new segment [0, start-1],
     * each gap between neighbours is closed by extending the earlier end, and the last segment
     * becomes open-ended. For [0..99], [200..299] with total 400, the first becomes 0..199 and the
     * last, ending before 399, gets end -1.
     */
    private void fixSegments(List<Segment> segments) {
        Segment firstSegment = segments.get(0);
        long offset = firstSegment.getStartOffset();
        if (offset > 0) {
            Segment segZero = new Segment(0L, offset - 1L);
            LogUtils.i(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(firstSegment))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(segZero))
            );
            insertSegment(segments, segZero, true);
        }

        Iterator<Segment> iterator = segments.iterator();
        if (iterator.hasNext()) {
            Segment lastSeg = iterator.next();
            while (iterator.hasNext()) {
                Segment negative = iterator.next();
                if (lastSeg.getEndOffset() < negative.getStartOffset() - 1) {
                    Logger.warn(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(lastSeg))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(negative.getStartOffset() - 1))
                    );
                    lastSeg.setEndOffset(negative.getStartOffset() - 1);
                }
                lastSeg = negative;
            }
        }

        Segment finalSeg = segments.get(segments.size() - 1);
        long totalLength = downloadInfo.getTotalBytes();
        long finalSegEnd = finalSeg.getEndOffset();
        // An unknown total or a last end short of total-1 makes the last segment run to the end of
        // the stream; an end of -1 is already open and left alone.
        if (totalLength <= 0 || finalSegEnd != -1 && finalSegEnd < totalLength - 1) {
            Logger.warn(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(finalSeg))
                            .concat(StringHelper.getString(""))
            );
            finalSeg.setEndOffset(-1L);
        }
    }

    /**
     * Callers hold the lock. Pending segments are served first, each entering the table and being
     * skipped if nothing remains and the length is known. Then the longest splittable range is
     * split; failing that, a lagging segment may be handed out again for a duplicate download.
     */
    private Segment pollSegment(Worker worker, HostEntry excludeHost) {
        while (!pendingSegments.isEmpty()) {
            Segment polledSegment = pendingSegments.poll();
            if (polledSegment == null) {
                continue;
            }

            insertSegment(segments, polledSegment, true);
            if (getRemainLength(polledSegment) <= 0 && totalLength > 0) {
                continue;
            }

            return polledSegment;
        }

        // Dropping overlapped segments first keeps splitSegment from choosing a range another
        // segment has already covered.
        removeOverlappedSegments();
        Segment newSegment = splitSegment(worker, excludeHost);
        if (newSegment != null && getRemainLength(newSegment) > 0) {
            insertSegment(segments, newSegment, true);
            return newSegment;
        }

        Segment laggingSegment = pickLaggingSegment();
        if (laggingSegment != null) {
            return laggingSegment;
        }

        return null;
    }

    /**
     * Recording the start time makes the first slow check wait a full interval; the idle task
     * itself starts at once to sample speeds.
     */
    private void startSlowCheck() {
        if (this.reportIntervalMs > 0) {
            this.lastCheckTime = System.currentTimeMillis();
            this.timer.schedule(this.idleProvider, 0L);
        }
    }

    /**
     * Samples speeds on every run and returns 2000 while the download is active. A slow check runs
     * only once the interval has passed since the last reconnect, and lastCheckTime moves only
     * when a worker is reconnected, so runs without a slow worker keep checking every 2000.
     */
    private long checkSlowAndReconnect() {
        if (!canceled && !finished) {
            long currentTime = System.currentTimeMillis();
            synchronized (this) {
                updateSpeed(currentTime);
                long rI = config.getSlowCheckInterval();
                if (rI > 0 && lastCheckTime > 0 && currentTime - lastCheckTime > rI
                        && checkSlowWorkers(currentTime, rI)) {
                    lastCheckTime = currentTime;
                    this.rescheduleCount = this.rescheduleCount + 1;
                }
            }
            return 2000L;
        }
        return -1;
    }

    /**
     * Records the overall downloaded bytes for the scheduler's calculator and lets each worker
     * record its own sample for the same time.
     */
    private void updateSpeed(long currentTime) {
        long totalBytes = downloadInfo.getDownloadedBytes();
        speedCalculator.record(totalBytes, currentTime);

        for (Worker worker2 : workers) {
            worker2.updateSpeed(currentTime);
        }
    }

    /**
     * The threshold is the overall speed over the interval divided among the workers, times
     * speedRatio, with a floor of 10. With 800000 overall, 4 workers and ratio 0.5, a worker needs
     * 100000. If no worker is slow, a worker stuck connecting longer than the interval is moved
     * instead.
     */
    private boolean checkSlowWorkers(long currentTime, long interval) {
        SpeedCalculator speedCalculator2 = this.speedCalculator;
        long startTime = currentTime - interval;
        long allowedSpeed = speedCalculator2.getSpeed(startTime, currentTime);
        int workerCount = workers.size();

        if (workerCount > 0) {
            allowedSpeed = allowedSpeed / workerCount;
        }

        long allowedSpeedThreshold = (long) Math.max(10f, allowedSpeed * speedRatio);
        // workerCount / 2 requires at least half the workers to be downloading before anyone is
        // judged slow, so speeds are compared only within a busy pool.
        Worker laggingWorker = findSlowestWorker(startTime, currentTime, allowedSpeedThreshold, workerCount / 2);
        if (laggingWorker != null) {
            switchHost(laggingWorker);
            Logger.warn(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(laggingWorker.index))
            );
            laggingWorker.reconnect();
            return true;
        }

        Worker recentWorker = findIdleWorker(true, currentTime, interval);
        if (recentWorker != null) {
            switchHost(recentWorker);
            Logger.warn(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(recentWorker.index))
            );
            recentWorker.reconnect();
            return true;
        }

        return false;
    }

    /**
     * Only workers that began downloading before the window contribute a speed; negative speeds
     * are ignored. The slowest is returned when enough workers are active and its speed is under
     * the threshold.
     */
    private Worker findSlowestWorker(long startTime, long currentTime, long maxAllowedSpeed, int minActiveWorkers) {
        Worker laggingWorker = null;
        long laggingSpeed = Long.MAX_VALUE;

        int activeCount = 0;
        for (Worker worker2 : workers) {
            if (worker2.downloadStartTime > 0) {
                activeCount = activeCount + 1;
                if (worker2.downloadStartTime < startTime) {
                    long speed = worker2.getSpeed(startTime, currentTime);
                    if (debugLog) {
                        String tag = StringHelper.getString("");
                        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                        UiStringHelper.appendLongAndDecodedString(builder, speed, "");
                        LogUtils.d(tag, builder.append(worker2.index).toString());
                    }

                    if (speed >= 0 && speed < laggingSpeed) {
                        laggingWorker = worker2;
                        laggingSpeed = speed;
                    }
                }
            }
        }

        if (laggingWorker == null) {
            return null;
        }

        if (activeCount < minActiveWorkers) {
            return null;
        }

        if (laggingSpeed < maxAllowedSpeed) {
            String tag = StringHelper.getString("");
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendLongAndDecodedString(builder, laggingSpeed, "");
            Logger.info(tag, builder.append(laggingWorker.index).toString());
            return laggingWorker;
        }

        return null;
    }

    /**
     * Looks for workers whose connect has started but not ended for longer than maxInactiveMs and
     * returns the one that started earliest. With includeRunningSeg false, worker 0 is excluded.
     */
    private Worker findIdleWorker(boolean includeRunningSeg, long currentTime, long maxInactiveMs) {
        Worker botWorker = null;

        for (Worker worker : workers) {
            if (worker.index != 0 || includeRunningSeg) {
                if (worker.connectStartTime > 0 && worker.connectEndTime <= 0) {
                    long deltaTimeout = currentTime - worker.connectStartTime;
                    if (deltaTimeout > maxInactiveMs) {
                        if (botWorker == null || worker.connectStartTime < botWorker.connectStartTime) {
                            botWorker = worker;
                        }
                    }
                }
            }
        }

        return botWorker;
    }

    /**
     * Chooses the segment with the fewest assignments. An unowned one is returned at once; one
     * already assigned twice is not duplicated again. An owned one is returned if its owner has
     * downloaded for over 2000 and looks slow over the last 2000, otherwise after waiting up to
     * 500 each time; the fourth check returns it anyway.
     */
    private Segment pickLaggingSegment() {
        int retryCount = 0;

        while (true) {
            Segment targetSegment = findLeastAssignedSegment();
            if (targetSegment == null) {
                return null;
            }

            Worker targetWorker = targetSegment.owner;
            if (targetWorker == null) {
                return targetSegment;
            }

            if (targetSegment.getAssignCount() >= 2) {
                return null;
            }

            long currentTime = System.currentTimeMillis();
            updateSpeed(currentTime);

            if (currentTime - targetWorker.downloadStartTime > 2000L
                    && isWorkerSlow(targetWorker, currentTime - 2000L, currentTime, 500L, 1.0)) {
                if (debugLog) {
                    LogUtils.d(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(targetSegment))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(targetWorker.index))
                    );
                }

                return targetSegment;
            }

            int nextRetryCount = retryCount + 1;
            if (retryCount > 2) {
                if (debugLog) {
                    LogUtils.d(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(targetSegment))
                    );
                }
                return targetSegment;
            }

            try {
                synchronized (this) {
                    // Runs from obtainSegment under the scheduler lock; wait releases that lock so
                    // other worker callbacks can progress while this one waits.
                    wait(500L);
                    retryCount = nextRetryCount;
                }
            } catch (InterruptedException interruExp) {
                // An interrupt gives up on duplication and the worker receives no segment.
                return null;
            }
        }
    }

    /**
     * The returned output belongs to a new write task queued on the writer; it shares the buffer
     * pool, so what a worker writes there reaches the writer through pooled buffers.
     */
    @Override
    public SegmentOutput createOutput(Worker worker, Segment segment) throws BaseException {
        synchronized (this) {
            SegmentWriteTask writeTask = new SegmentWriteTask(downloadInfo, rateLimiter, segment);
            requester.addTask(writeTask);
            return writeTask.getOutput();
        }
    }

    /**
     * Returns null once stopped or when nothing can be assigned. A segment handed out more than
     * once is returned as a copy, so two workers never share one object; doApplySegment later
     * decides which copy keeps the table slot.
     */
    @Override
    public Segment obtainSegment(Worker worker, HostEntry request) {
        if (!canceled && !finished) {
            synchronized (this) {
                Segment segment = pollSegment(worker, request);
                if (segment != null) {
                    segment.incrementAssignCount();
                    if (segment.getAssignCount() > 1) {
                        return new Segment(segment);
                    }
                }
                return segment;
            }
        }
        return null;
    }

    @Override
    public void onWorkerReady(Worker worker) {
        if (debugLog) {
            Logger.info(
                    StringHelper.getString(""),
                    StringHelper.getString("").concat(String.valueOf(worker.index))
            );
        }
    }

    /**
     * Runs under the lock so the reset does not race with ownership or offset changes made by
     * other callbacks.
     */
    @Override
    public void resetSegment(Worker worker, Segment segment) {
        synchronized (this) {
            segment.reset();
        }
    }

    /**
     * Rejects responses arriving after a stop with StoppedException. After validation the worker's
     * failed mark is cleared. The first accepted response fixes totalLength, from downloadInfo or
     * else from the response, and startWorkers then scales up; afterwards only one-by-one mode
     * keeps adding a worker per response.
     */
    @Override
    public void onResponse(Worker worker, Segment segment, HostEntry request, HttpResponseInfo fallbackResponse)
            throws BaseException, SegmentRetryException {
        synchronized (this) {
            if (canceled || finished) {
                throw new StoppedException(StringHelper.getString(""));
            }

            handleResponse(worker, segment, request, fallbackResponse);

            worker.setFailed(false);

            if (totalLength <= 0) {
                totalLength = downloadInfo.getTotalBytes();
                if (totalLength <= 0) {
                    totalLength = fallbackResponse.getTotalLength();
                }
            } else if (!config.isSegmentOneByOne()) {
                return;
            }

            startWorkers();
        }
    }

    /**
     * Worker 0's error always becomes the fatal exception. When every live worker is marked
     * failed, the download fails with that recorded error or, if none, with this one.
     */
    @Override
    public void onWorkerFailed(Worker worker, HostEntry host, Segment segment, BaseException e) {
        synchronized (this) {
            Logger.error(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(segment))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(e))
            );

            worker.setFailed(true);
            if (worker.index == 0) {
                fatalException = e;
            }

            if (allWorkersFailed()) {
                if (fatalException == null) {
                    fatalException = e;
                }

                failed = true;
                onFatalError(fatalException);
            }
        }
    }

    @Override
    public void onRetry(Worker worker, HostEntry host, Segment segment, BaseException e, int retryCount, int maxRetryCount) {
        boolean networkError = DownloadUtils.isNetworkError(e);
        int errorCode = e.getErrorCode();
        // These error codes, 1074 being the one checkResponseConsistency throws, a network error
        // or exhausted retries move the worker to another host; other errors retry on the same
        // host.
        if (errorCode == 1047 || errorCode == 1074 || errorCode == 1055 || networkError
                || retryCount >= maxRetryCount) {
            switchHost(worker);
        }
    }

    /**
     * Returns true for an empty list as well as when every worker is marked failed.
     */
    private boolean allWorkersFailed() {
        for (Worker worker : workers) {
            if (!worker.isFailed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rejects a segment owned by another worker (code 1) or one the worker is not positioned at
     * (code 5). Without range support only a successful response from offset 0 is accepted. The
     * first main-host response is recorded, wakes the waiting thread, reaches the listener and
     * clamps segment ends to the length; the first backup response must match it.
     */
    private void handleResponse(Worker worker, Segment segment, HostEntry host, HttpResponseInfo response)
            throws BaseException, SegmentRetryException {
        Worker segmentOwner = segment.owner;
        if (segmentOwner != null && segmentOwner != worker) {
            throw new SegmentConflictException(1, StringHelper.getString(""));
        }

        if (worker.getRequestOffset() != segment.getCurrentOffset()) {
            throw new SegmentConflictException(5, StringHelper.getString(""));
        }

        if (!response.supportsRange()) {
            if (segment.getCurrentOffset() > 0) {
                throw new DownloadHttpException(
                        1004,
                        response.url,
                        StringHelper.getString("")
                                .concat(String.valueOf(response.url))
                                .concat(StringHelper.getString(""))
                                .concat(String.valueOf(segment))
                );
            }

            Logger.error(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(segment.getCurrentOffset()))
            );

            if (!response.isSuccessful()) {
                throw new DownloadHttpException(
                        1004,
                        response.url,
                        StringHelper.getString("")
                                .concat(String.valueOf(response.url))
                                .concat(StringHelper.getString(""))
                                .concat(String.valueOf(segment))
                );
            }
        }

        if (host.isMain) {
            if (PrimaryInfo == null) {
                PrimaryInfo = response;
                synchronized (monitor) {
                    monitor.notify();
                }

                if (listener != null) {
                    listener.onConnected(host.host, response.connection, segment.getCurrentOffset());
                }

                long totalBytes = response.getTotalLength();
                if (totalBytes > 0) {
                    for (Segment segment2 : segments) {
                        // Ends that are open, zero or beyond the file are clamped to totalBytes-1,
                        // so no segment requests past the real length.
                        if (segment2.getEndOffset() <= 0 || segment2.getEndOffset() > totalBytes - 1) {
                            segment2.setEndOffset(totalBytes - 1);
                        }
                    }
                }
            }
        } else {
            // Runs before the first backup response is stored, so it compares against the main
            // response or against an earlier backup response.
            checkResponseConsistency(response);
            if (BackupInfo == null) {
                BackupInfo = response;
                if (downloadInfo.getTotalBytes() <= 0) {
                    long totalBytes = response.getTotalLength();
                    String tag = StringHelper.getString("");
                    StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                    UiStringHelper.appendLongAndDecodedString(builder, totalBytes, "");
                    Logger.info(tag, builder.append(host.host).toString());
                    downloadInfo.setTotalBytes(totalBytes);
                }
                synchronized (monitor) {
                    monitor.notify();
                }
            }
        }
    }

    /**
     * Compares against the main response, or else the first backup one, and does nothing if
     * neither exists. A length mismatch is logged but throws 1074 only when both lengths are
     * positive; an ETag mismatch throws only when both are non-empty and differ ignoring case, so
     * "ABC" against "abc" just logs.
     */
    private void checkResponseConsistency(HttpResponseInfo response) throws BaseException {
        HttpResponseInfo firstResponse = PrimaryInfo;
        if (firstResponse == null) {
            firstResponse = BackupInfo;
            if (firstResponse == null) {
                return;
            }
        }

        long responseLength = response.getTotalLength();
        long firstLength = firstResponse.getTotalLength();
        if (responseLength != firstLength) {
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            builder.append(responseLength);
            builder.append(StringHelper.getString(""));
            builder.append(firstLength);
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, response.url, "");
            builder.append(firstResponse.url);
            builder.append(StringHelper.getString(""));
            builder.append(response.getContentRange());
            builder.append(StringHelper.getString(""));
            builder.append(firstResponse.getContentRange());
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, response.contentType, "");
            String message = builder.append(firstResponse.contentType).toString();
            Logger.error(StringHelper.getString(""), message);
            if (responseLength > 0 && firstLength > 0) {
                throw new BaseException(1074, message);
            }
        }

        String etag = response.getEtag();
        String firstEtag = firstResponse.getEtag();
        if (!TextUtils.equals(etag, firstEtag)) {
            String message = StringHelper.getString("")
                    .concat(String.valueOf(etag))
                    .concat(StringHelper.getString(""))
                    .concat(String.valueOf(firstEtag));
            Logger.error(StringHelper.getString(""), message);
            if (!TextUtils.isEmpty(etag) && !TextUtils.isEmpty(firstEtag) && !etag.equalsIgnoreCase(firstEtag)) {
                throw new BaseException(1074, message);
            }
        }
    }

    @Override
    public void applySegment(Worker worker, Segment segment) throws SegmentConflictException {
        synchronized (this) {
            doApplySegment(worker, segment);
        }
    }

    /**
     * Only the owner can release a segment. The worker's current offset is saved into the segment
     * so later work resumes there, and clearing the owner makes the segment available again.
     */
    @Override
    public void releaseSegment(Worker worker, Segment segment) {
        synchronized (this) {
            if (segment.owner == worker) {
                Logger.info(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                                .concat(String.valueOf(segment))
                );

                segment.updateCurrentOffset(worker.getCurrentOffset());
                segment.owner = null;
                worker.onSegmentReleased();
            }
        }
    }

    /**
     * Callers hold the lock. The segment is matched to its table slot by start offset, a rival
     * copy with the same start may be displaced, earlier segments are trimmed to end before it,
     * its own end is trimmed before the next active segment, and only then is the worker recorded
     * as owner.
     */
    private void doApplySegment(Worker worker, Segment segment) throws SegmentConflictException {
        Logger.info(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(segment))
        );

        Worker segOwner = segment.owner;
        // Re-applying a segment the worker already owns changes nothing.
        if (segOwner == worker) {
            Logger.info(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(worker))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(segment))
            );
            return;
        }

        if (segOwner != null) {
            Logger.error(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(segment))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(segment.owner))
            );

            throw new SegmentConflictException(1, StringHelper.getString(""));
        }

        if (worker.getRequestOffset() != segment.getCurrentOffset()) {
            throw new SegmentConflictException(5, StringHelper.getString(""));
        }

        long segmentStart = segment.getStartOffset();
        int segmentIndex = indexOfSegment(segmentStart);
        if (segmentIndex == -1 || segments.get(segmentIndex) == null) {
            Logger.error(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(segment))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(segmentIndex))
            );

            throw new SegmentConflictException(2, StringHelper.getString(""));
        }

        Segment oldSegment = segments.get(segmentIndex);
        // A different object with the same start is a duplicate handed out by obtainSegment; any
        // other mismatch is a conflict with code 2.
        if (oldSegment != segment) {
            boolean conflictResolved = false;
            if (oldSegment.getStartOffset() == segment.getStartOffset()) {
                long remainBytes = getRemainLength(oldSegment);
                if (remainBytes > 0) {
                    Worker oldSegOwner = oldSegment.owner;
                    // Replace when the old slot is unowned, or when under 524288 bytes remain,
                    // this worker started downloading over 1000 after the old owner, and the old
                    // one leads by under half the remainder. Remaining 400000 with currents
                    // 1000000 and 900000 gives a lead of 100000, under 200000, so the old owner's
                    // segment is canceled.
                    if (oldSegOwner == null || remainBytes < 524288L
                            && (worker.downloadStartTime - oldSegOwner.downloadStartTime > 1000L
                            && oldSegment.getCurrentOffset() - segment.getCurrentOffset() < remainBytes / 2)) {
                        String replaceTips = StringHelper.getString("");
                        if (oldSegOwner != null) {
                            LogUtils.d(
                                    replaceTips,
                                    StringHelper.getString("")
                                            .concat(String.valueOf(oldSegment))
                            );
                            oldSegOwner.cancelSegment(true);
                        } else {
                            LogUtils.d(
                                    replaceTips,
                                    StringHelper.getString("")
                                            .concat(String.valueOf(oldSegment))
                            );
                        }

                        // The replacement inherits the old end and assignment count so later
                        // duplication limits still apply.
                        segment.setEndOffset(oldSegment.getEndOffset());
                        segment.setAssignCount(oldSegment.getAssignCount());
                        segments.set(segmentIndex, segment);
                        conflictResolved = true;
                    } else {
                        LogUtils.d(
                                StringHelper.getString(""),
                                StringHelper.getString("")
                                        .concat(String.valueOf(oldSegment))
                        );
                    }
                }
            }

            if (!conflictResolved) {
                Logger.error(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                                .concat(String.valueOf(segment))
                                .concat(StringHelper.getString(""))
                                .concat(String.valueOf(oldSegment))
                );

                throw new SegmentConflictException(2, StringHelper.getString(""));
            }
        }

        long originEnd = segment.getDownloadedBytes();
        // Walks backward over earlier segments that are open-ended or reach this start, trimming
        // them to end at segmentStart-1.
        for (int i = segmentIndex - 1; i >= 0; i--) {
            Segment prevSegment = segments.get(i);
            long prevSegEnd = prevSegment.getEndOffset();
            if (prevSegEnd <= 0 || prevSegEnd >= segmentStart) {
                // If this segment has no downloaded bytes and an earlier one has already written
                // past its start, the range is already covered, so it is removed and code 3 is
                // thrown.
                if (originEnd <= 0 && prevSegment.getCurrentOffset() > segmentStart) {
                    Logger.error(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(prevSegment))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(segment))
                    );

                    segments.remove(segment);
                    throw new SegmentConflictException(3, StringHelper.getString(""));
                }

                if (prevSegment.owner != null) {
                    Worker prevOwner = prevSegment.owner;
                    long newEnd = segmentStart - 1;
                    // An owned earlier segment is cut only if its worker accepts the new limit;
                    // otherwise code 4 is thrown and nothing more is trimmed.
                    if (!prevOwner.setPendingLimit(newEnd)) {
                        Logger.error(
                                StringHelper.getString(""),
                                StringHelper.getString("")
                                        .concat(String.valueOf(prevSegment))
                        );

                        throw new SegmentConflictException(4, StringHelper.getString(""));
                    }

                    prevSegment.setEndOffset(newEnd);
                    Logger.info(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(prevSegment))
                    );
                    break;
                }

                prevSegment.setEndOffset(segmentStart - 1);
                Logger.info(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                                .concat(String.valueOf(prevSegment))
                );

                // Trimming of unowned segments continues past empty ones and stops at the first
                // with data.
                if (prevSegment.getDownloadedBytes() > 0) {
                    break;
                }
            }
        }

        int count = segments.size();
        // Only the nearest later segment with data or an owner limits this segment's end; empty
        // unowned ones in between are skipped.
        for (int i = segmentIndex + 1; i < count; i++) {
            Segment nextSegment = segments.get(i);
            if (nextSegment.getDownloadedBytes() > 0 || nextSegment.owner != null) {
                long nextSegEnd = segment.getEndOffset();
                long nextSegStart = nextSegment.getStartOffset();
                if (nextSegEnd <= 0 || nextSegEnd >= nextSegStart) {
                    segment.setEndOffset(nextSegStart - 1);
                    Logger.info(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(nextSegStart - 1))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(nextSegment))
                    );
                }
                break;
            }
        }

        long segmentEnd = segment.getEndOffset();
        // After trimming, a start or current offset past the end leaves nothing to download and is
        // rejected with code 6.
        if (segmentEnd > 0 && (segmentStart > segmentEnd || segment.getCurrentOffset() > segmentEnd)) {
            throw new SegmentConflictException(
                    6,
                    StringHelper.getString("")
                            .concat(String.valueOf(segment))
            );
        }

        segment.owner = worker;
        Logger.info(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(segment))
        );
    }

    /**
     * Relies on the table being sorted by start and stops once starts pass the target; returns -1
     * if no exact match.
     */
    private int indexOfSegment(long startOffset) {
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            Segment segment = segments.get(i);
            if (segment.getStartOffset() == startOffset) {
                return i;
            }
            if (segment.getStartOffset() > startOffset) {
                break;
            }
        }
        return -1;
    }

    /**
     * Does nothing when the length is unknown or fewer than two segments exist. A later segment
     * whose start the reference segment's current offset has already passed, and which has no
     * bytes and no owner, is redundant. For A starting at 0 with current 600 and B starting at 500
     * empty, B is removed and any worker still on it is canceled.
     */
    private void removeOverlappedSegments() {
        long totalBytes = totalLength;
        if (totalBytes <= 0) {
            return;
        }

        int count = segments.size();
        if (count <= 1) {
            return;
        }

        List<Segment> redundantSegments = null;
        int i = 0;
        int j = 1;

        while (j < count) {
            Segment firstSegment = segments.get(i);
            Segment secondSegment = segments.get(j);

            if (firstSegment.getCurrentOffset() > secondSegment.getStartOffset()
                    && secondSegment.getDownloadedBytes() <= 0
                    && secondSegment.owner == null) {

                if (redundantSegments == null) {
                    redundantSegments = new ArrayList<>(1);
                }

                redundantSegments.add(secondSegment);

                if (debugLog) {
                    LogUtils.i(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(secondSegment))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(firstSegment))
                    );
                }
            } else if (secondSegment.getCurrentOffset() > firstSegment.getCurrentOffset()) {
                // The reference moves forward only when the later segment has progressed further,
                // so later segments are also compared against the furthest-progressed one seen so
                // far.
                i++;
            }

            j = j + 1;
        }

        if (redundantSegments != null) {
            for (Segment segment : redundantSegments) {
                segments.remove(segment);
                for (Worker worker : workers) {
                    if (worker.currentTask != segment) {
                        continue;
                    }

                    if (debugLog) {
                        LogUtils.i(
                                StringHelper.getString(""),
                                StringHelper.getString("")
                                        .concat(String.valueOf(segment))
                                        .concat(StringHelper.getString(""))
                                        .concat(String.valueOf(worker.index))
                        );
                    }

                    worker.cancelSegment(true);
                }
            }
        }
    }

    /**
     * Among segments with bytes left, picks the one with the fewest assignments, the earliest on a
     * tie. A segment whose remaining length resolves to -1 is skipped.
     */
    private Segment findLeastAssignedSegment() {
        Segment readerExpectedSegment = null;
        int startIndex = Integer.MAX_VALUE;

        for (Segment segment : segments) {
            if (getRemainLength(segment) <= 0) {
                continue;
            }

            int segmentFlag = segment.getAssignCount();
            if (segmentFlag < startIndex) {
                readerExpectedSegment = segment;
                startIndex = segmentFlag;
            }
        }

        return readerExpectedSegment;
    }

    /**
     * A worker that has not begun downloading is never slow. Otherwise it is slow when its speed
     * over the window is under minSpeed or under its even share of the overall speed times
     * speedFactor.
     */
    private boolean isWorkerSlow(Worker worker, long startTime, long endTime, long minSpeed, double speedFactor) {
        if (worker.downloadStartTime <= 0) {
            return false;
        }

        long totalSpeed = speedCalculator.getSpeed(startTime, endTime);
        int workerCount = workers.size();
        long partSpeed;
        if (workerCount > 0) {
            partSpeed = totalSpeed / workerCount;
        } else {
            partSpeed = totalSpeed;
        }

        long workerSpeed = worker.getSpeed(startTime, endTime);
        if (workerSpeed >= minSpeed && workerSpeed >= partSpeed * speedFactor) {
            return false;
        }

        LogUtils.d(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(totalSpeed))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(partSpeed))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(minSpeed))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(workerSpeed))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(worker.index))
        );

        return true;
    }

    /**
     * The part of a segment's remainder that lies before the next segment's start. With current
     * 100, remainder 900 and the next starting at 600, the result is 500; an unknown remainder of
     * -1 yields the gap alone, and the last segment yields its remainder.
     */
    private long getSplittableLength(int index, int count) {
        Segment segment = segments.get(index);
        long remainLength = getRemainLength(segment);
        int nextIndex = index + 1;
        Segment nextSegment;
        if (nextIndex < count) {
            nextSegment = segments.get(nextIndex);
        } else {
            nextSegment = null;
        }

        if (nextSegment == null) {
            return remainLength;
        }

        long gapLength = nextSegment.getStartOffset() - segment.getCurrentOffset();
        if (remainLength == -1L) {
            return gapLength;
        }

        return Math.min(remainLength, gapLength);
    }

    /**
     * Uses the segment's own remainder, or totalLength minus its current offset when the segment
     * is open-ended and the length is known; otherwise returns -1.
     */
    private long getRemainLength(Segment segment) {
        long remainLength = segment.getRemainBytes();
        if (remainLength == -1L) {
            long totalBytes = totalLength;
            if (totalBytes > 0) {
                remainLength = totalBytes - segment.getCurrentOffset();
            }
        }
        return remainLength;
    }

    /**
     * Picks the segment with the most splittable bytes; none or too few above the minimum gives
     * null. The new segment takes the tail of that range, so the old owner keeps the head. Mode 2
     * is forced while segments are fewer than workers, and mode 1 falls back to halving when it
     * has no owner speed.
     */
    private Segment splitSegment(Worker splitSegment, HostEntry request) {
        int segCount = segments.size();
        int longestSegIndex = -1;
        long longestSegLen = -1L;

        for (int i = 0; i < segCount; i++) {
            long segmentLength = getSplittableLength(i, segCount);
            if (segmentLength > longestSegLen) {
                longestSegIndex = i;
                longestSegLen = segmentLength;
            }
        }

        long minChunk = config.getMinSplitSize();
        long maxChunk = config.getMaxSplitSize();
        if (longestSegIndex < 0 || longestSegLen <= minChunk) {
            return null;
        }

        Segment longestSegment = segments.get(longestSegIndex);
        int segmentMode;
        if (segments.size() < workers.size()) {
            segmentMode = 2;
        } else {
            segmentMode = config.getSplitMode();
        }

        Segment newSegment;
        if (segmentMode == 1) {
            Worker oldSegmentOwner = longestSegment.owner;
            if (oldSegmentOwner != null) {
                long speedGapTime = System.currentTimeMillis();
                long speedTimeout = speedGapTime - 4000L;
                long oldSegSpeed = oldSegmentOwner.getSpeed(speedTimeout, speedGapTime);
                long newSegSpeed = splitSegment.getSpeed(speedTimeout, speedGapTime);

                float newSegScale;
                if (oldSegSpeed > 0 && newSegSpeed > 0) {
                    // The new worker's share of the two speeds over the last 4000. With the old
                    // owner at 300 and the new worker at 100, the share is 0.25; scaled by 0.9
                    // below, a 10000-byte range yields 2250.
                    newSegScale = (float) newSegSpeed / (oldSegSpeed + newSegSpeed);
                } else {
                    newSegScale = -1F;
                }

                if (newSegScale == -1F) {
                    long oldSegReadCount = oldSegmentOwner.getAverageSpeed();
                    long newSegReadCount = splitSegment.getAverageSpeed();

                    if (oldSegReadCount > 0 && newSegReadCount > 0) {
                        newSegScale = (float) newSegReadCount / (oldSegReadCount + newSegReadCount);
                    }
                }

                if (newSegScale > 0F) {
                    float rule = newSegScale * 0.9F;
                    long newSegLen = (long) (longestSegLen * rule);
                    if (newSegLen < minChunk) {
                        newSegLen = minChunk;
                    }

                    if (maxChunk > 0 && newSegLen > maxChunk) {
                        newSegLen = maxChunk;
                    }

                    // Both clamps leave at least half the minimum chunk on each side: with minimum
                    // 1000 and range 3000, the new part stays between 500 and 2500.
                    long step = minChunk / 2;
                    long childSegmentSize = longestSegLen - step;
                    if (newSegLen > childSegmentSize) {
                        newSegLen = childSegmentSize;
                    } else if (newSegLen < step) {
                        newSegLen = step;
                    }

                    // Starts newSegLen bytes before the end of the splittable range and inherits
                    // the old end, which the old segment is trimmed to meet when the new one is
                    // applied.
                    newSegment = new Segment(
                            longestSegLen - newSegLen + longestSegment.getCurrentOffset(),
                            longestSegment.getEndOffset()
                    );

                    Logger.info(
                            StringHelper.getString(""),
                            StringHelper.getString("")
                                    .concat(String.valueOf(longestSegment))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(newSegment))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(longestSegLen))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(newSegLen))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(rule))
                                    .concat(StringHelper.getString(""))
                                    .concat(String.valueOf(splitSegment.index))
                    );

                    return newSegment;
                }
            }
        } else if (segmentMode == 2) {
            long remainTaskLen = totalLength - downloadInfo.getDownloadedBytes();
            float newPartScale = getSplitRatio(splitSegment, request);
            // With 10000 bytes left in the task and a ratio of 0.25, the length is 2500; for a
            // 3000-byte range from current offset 2000, the new segment starts at 2000 + 3000 -
            // 2500 = 2500.
            long newSegLen = (long) (remainTaskLen * newPartScale);
            if (newSegLen < minChunk) {
                newSegLen = minChunk;
            }

            if (maxChunk > 0 && newSegLen > maxChunk) {
                newSegLen = maxChunk;
            }

            long step = minChunk / 2;
            long childSegmentSize = longestSegLen - step;
            if (newSegLen > childSegmentSize) {
                newSegLen = childSegmentSize;
            } else if (newSegLen < step) {
                newSegLen = step;
            }

            newSegment = new Segment(
                    longestSegLen - newSegLen + longestSegment.getCurrentOffset(),
                    longestSegment.getEndOffset()
            );

            Logger.info(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(longestSegment))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(newSegment))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(longestSegLen))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(newSegLen))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(newPartScale))
                            .concat(StringHelper.getString(""))
                            .concat(String.valueOf(splitSegment.index))
            );

            return newSegment;
        }

        // Fallback split at the midpoint of the splittable range.
        newSegment = new Segment(
                (longestSegLen / 2) + longestSegment.getCurrentOffset(),
                longestSegment.getEndOffset()
        );

        Logger.info(
                StringHelper.getString(""),
                StringHelper.getString("")
                        .concat(String.valueOf(longestSegment))
                        .concat(StringHelper.getString(""))
                        .concat(String.valueOf(newSegment))
        );

        return newSegment;
    }

    /**
     * A worker with no average speed gets a configured share: worker 0 gets the main ratio, or 1/n
     * when it is outside (0, 1), and the others split the rest. With 4 workers and ratio 0.4,
     * worker 0 gets 0.4 and the others 0.6/3 = 0.2 each. A measured worker gets its fraction of
     * the combined average speed.
     */
    private float getSplitRatio(Worker worker, HostEntry request) {
        long speed = worker.getAverageSpeed();

        int workerCount = workers.size();
        if (workerCount <= 1) {
            // A lone worker, or none, uses the configured thread count so the first split still
            // assumes the planned pool size.
            workerCount = config.getThreadCount();
        }

        float scale = 1.0F;
        if (speed <= 0) {
            float mainRatio = config.getMainThreadRatio();
            if (mainRatio <= 0 || mainRatio >= 1F) {
                mainRatio = 1F / workerCount;
            }

            if (worker.index == 0) {
                return mainRatio;
            }

            if (workerCount > 1) {
                scale = 1F - mainRatio;
                workerCount--;
            }
        } else {
            long totalSpeed = getTotalAverageSpeed();
            if (totalSpeed > speed) {
                // A worker holding all of the combined speed falls through to the even share 1/n.
                return (float) speed / totalSpeed;
            }
        }

        return scale / workerCount;
    }

    private long getTotalAverageSpeed() {
        long totalSpeed = 0L;
        for (Worker worker : workers) {
            totalSpeed += worker.getAverageSpeed();
        }
        return totalSpeed;
    }

    /**
     * Sets totalLength from downloadInfo, or from the expected length when that is unknown.
     * Supplied segments are copied, sorted, gap-fixed and counted into pendingSegments; with none,
     * one open segment from 0 covers the whole file. Copies keep the caller's segments unchanged
     * by later work.
     */
    private void initSegments(List<Segment> segments) {
        this.totalLength = downloadInfo.getTotalBytes();
        if (totalLength <= 0) {
            totalLength = downloadInfo.getExpectFileLength();
            Logger.info(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(this.totalLength))
            );
        }

        synchronized (this) {
            pendingSegments.clear();
            if (segments == null || segments.isEmpty()) {
                Segment segment = new Segment(0L, -1L);
                insertSegment(pendingSegments, segment, false);
            } else {
                for (Segment pendingSegment : segments) {
                    Segment segment = new Segment(pendingSegment);
                    insertSegment(pendingSegments, segment, false);
                }
                fixSegments(pendingSegments);
                updateDownloadedBytes(pendingSegments);
            }

            Logger.info(
                    StringHelper.getString(""),
                    StringHelper.getString("")
                            .concat(String.valueOf(this.totalLength))
            );
        }
    }

    /**
     * Order matters: the host list must exist before startWorkers calls nextHost, segments before
     * any worker asks for one, and DNS after the first worker is running, so DNS cannot delay the
     * first connection. The time spent waiting for the first response is added to downloadInfo.
     * Returns true even after a stop; a writer or fatal error is thrown instead.
     */
    public boolean download(List<Segment> segments) throws BaseException {
        try {
            initHostList();
            initSegments(segments);
            startWorkers();
            initConfig();
            resolveDns();

            long startTime = System.currentTimeMillis();
            try {
                waitFirstConnection();
            } finally {
                long downloadTime = System.currentTimeMillis() - startTime;
                downloadInfo.addSavedBytes(downloadTime);
                downloadInfo.addConnectTime(downloadTime);
            }

            // A finish or cancel during the wait ends here without sending the length to the
            // listener or starting the writer.
            if (finished || canceled) {
                return true;
            }

            listener.onTotalLength(totalLength);

            startSlowCheck();
            runWriter();
        } finally {
            // An error or normal end that did not come through finish or cancel still stops the
            // workers and the writer; the timer is stopped in every case.
            if (!finished && !canceled) {
                Logger.info(StringHelper.getString(""), StringHelper.getString(""));
                finish();
            }

            timer.stop();
        }

        return true;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
