/*
 * Sends the local file at filePath to the target named by cacheKey and savePath, either as one
 * request or as numbered parts followed by a merge request. start() checks and measures the file.
 * Below partThreshold, startProbe sends it whole; otherwise createChunks fills chunks, a
 * TokenRequest or EmptyPostRequest is sent first, and dispatchChunks sends each unfinished part.
 * When no part is left, callback2.onReady sends a MergeFileRequest listing every part. The shared
 * running flag marks a finished task: probe callbacks and dispatchChunks do nothing once it is
 * set, and execute() cancels every outstanding request.
 */
package app.download.core;

import android.net.Uri;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class DownloadTask2 extends BaseTask3 {

    public Object lock = new Object();
    /**
     * Byte length of the file, read in start(). It chooses between the single-request path and the
     * part path, and it is reported as both values of the final progress call in dispatchChunks.
     */
    public long totalSize;
    // Files shorter than this are sent with a single request instead of in parts
    public long partThreshold;
    /**
     * Length of every part except possibly the last. It must be positive before start() takes the
     * part path, because createChunks divides by it.
     */
    public long chunkSize;
    /**
     * Set only when start() takes the part path. execute() sends its ParamRequest only when this
     * is true and checksum is non-null.
     */
    public boolean isRanged = false;
    public AtomicBoolean started = new AtomicBoolean(false);
    /**
     * createChunks stores the highest part number here, which equals the part count when numbering
     * starts at 1.
     */
    public AtomicInteger completedChunks;
    public AtomicLong downloadedBytes;
    public String filePath;
    /**
     * Passed to every part, merge and ParamRequest request. When it is null, start() sends an
     * EmptyPostRequest instead of a TokenRequest.
     */
    public String checksum;
    public SizeConfig sizeConfig = new SizeConfig();

    /**
     * Parts keyed by part number. It is a LinkedHashMap, so iteration order, and therefore the
     * merge list order, follows creation order, which is ascending part number.
     */
    public Map<Integer, Chunk> chunks;
    public LocalUploadRequest probeRequest;
    public EmptyPostRequest singleRequest;
    public TokenRequest checksumRequest;
    /**
     * Holds every part request dispatchChunks has sent, each starting at 0L, so that
     * cancelRequests can reach all of them.
     */
    public Map<FileUploadRequest, Long> pendingRequests;
    public MergeFileRequest mergeRequest;
    /**
     * Completion hooks for the part path. onReady marks the task started and sends the merge
     * request; onFailure ends the task as FAILED.
     */
    public Callback2 callback2 = new DownloadWorker() {
        @Override
        public void onReady() {
            ApiRequestManager mgr = request;
            started.set(true);
            mergeRequest = new MergeFileRequest(cacheKey, savePath, checksum, null);
            mergeRequest.setReferer(title);
            // Adds one merge item per chunk in map order, copying its number and whatever message
            // the chunk holds at this moment.
            for (Map.Entry<Integer, Chunk> e : chunks.entrySet()) {
                Chunk c = e.getValue();
                PartCollection.Item item = new PartCollection.Item();
                item.number = c.code;
                item.tag = c.message;
                mergeRequest.partCollection.items.add(item);
            }
            mergeRequest.enabled = isEnabled;
            mergeRequest.addMultiHeaders(null);
            StringHelper.getString("");
            HttpResponseBase mergeResponse = new ErrorResponseParser();
            mergeResponse.body = mgr.cacheKey(mergeRequest);
            mgr.execute(mergeRequest,
                    mergeResponse,
                    new MergeCallback(DownloadTask2.this));
        }

        public void onFailure(BaseTask t, ApiException2 ce, ServiceException2 se) {
            // The client exception is preferred, and the service exception is used only when the
            // client one is null.
            Exception err = ce != null ? ce : se;
            transition(TaskState.FAILED, err, null, false);
        }
    };

    /**
     * Only stores identifiers; nothing is read or sent until start() runs.
     */
    public DownloadTask2(ApiRequestManager mgr, String title, String cacheKey, String savePath, String filePath, String checksum) {
        this.request = mgr;
        this.title = title;
        this.cacheKey = cacheKey;
        this.savePath = savePath;
        this.filePath = filePath;
        this.checksum = checksum;
    }

    /**
     * Sends one part request for each chunk that is not yet done, unless running is already set,
     * in which case no part is sent. Only when no request went out and the task is still live does
     * it report full progress, for example 20971520 of 20971520, and call onReady. So each call
     * that finds every chunk done sends a merge request.
     */
    public static void dispatchChunks(DownloadTask2 task, ApiRequestManager mgr) {
        boolean needDispatch = true;
        for (Map.Entry<Integer, Chunk> e : task.chunks.entrySet()) {
            Chunk ch = e.getValue();
            if (ch.done || task.running.get())
                continue;
            FileUploadRequest req;
            if (task.filePath != null) {
                req = new FileUploadRequest(task.cacheKey, task.savePath, ch.code, task.filePath, ch.offset, ch.length, task.checksum);
            } else {
                req = new FileUploadRequest(task.cacheKey, task.savePath, ch.code, (Uri) null, ch.offset, ch.length, task.checksum);
            }
            req.setReferer(task.title);
            req.enabled = task.isEnabled;
            req.addMultiHeaders(null);

            req.listener = new CallbackForwarder(task);

            StringHelper.getString("");
            // The request is recorded in pendingRequests before it is executed, so cancelRequests
            // can reach it even while it is in flight.
            task.pendingRequests.put(req, 0L);
            req.dataSource = new ProgressForwarder(task, req);

            ResultDispatcher onResponseListener = new ResultDispatcher(task, req, ch);
            mgr.execute(req, new ResponseHeaderReader(), onResponseListener);
            needDispatch = false;
        }
        if (needDispatch && !task.running.get()) {
            long sz = task.totalSize;
            ProgressListener2 pl = task.listener;
            if (pl != null) pl.onProgress(sz, sz);
            task.callback2.onReady();
        }
    }

    /**
     * Single-request path for files shorter than partThreshold. The first session result moves the
     * task to RUNNING, and progress goes straight to the listener. Success or failure first sets
     * running and then moves to COMPLETED or FAILED, so only the first terminal callback has any
     * effect.
     */
    public final void startProbe(ApiRequestManager mgr) {
        probeRequest = new LocalUploadRequest(cacheKey, savePath, filePath);
        probeRequest.setReferer(title);
        probeRequest.enabled = isEnabled;
        probeRequest.addMultiHeaders(null);
        StringHelper.getString("");
        probeRequest.session = new LoadCallback() {
            @Override
            public void onResult(String response, int requestId) {
                if (running.get()) return;
                transition(TaskState.RUNNING, null, null, false);
            }
        };
        probeRequest.source = new DataSource2() {
            @Override
            public void onProgress(long downloaded, long total) {
                ProgressListener2 l = listener;
                if (l != null) l.onProgress(downloaded, total);
            }
        };
        HttpCallback probeCallback = new HttpCallback() {
            @Override
            public void onSuccess(BaseTask req, HttpResponseBase resp) {
                // Callbacks for any request other than the current probeRequest are ignored, for
                // example one replaced by a later startProbe call.
                if (req != probeRequest) return;
                if (running.get()) return;
                running.set(true);
                transition(TaskState.COMPLETED, null, resp, false);
            }

            @Override
            public void onFailure(BaseTask t, ApiException2 ce, ServiceException2 se) {
                if (t != probeRequest) return;
                if (running.get()) return;
                running.set(true);
                Exception err = ce != null ? ce : se;
                transition(TaskState.FAILED, err, null, false);
            }
        };
        HttpResponseBase probeResponse = new HeaderRequestPreparer();
        probeResponse.body = mgr.cacheKey(probeRequest);
        mgr.execute(probeRequest, probeResponse, probeCallback);
    }

    @Override
    public void execute() {
        ApiRequestManager mgr = request;
        cancelRequests(mgr);
        if (isRanged && checksum != null) {
            ParamRequest req = new ParamRequest(cacheKey, savePath, checksum);
            req.setReferer(title);
            StringHelper.getString("");
            mgr.execute(req, new DefaultStrategy(), new MergeListener(this));
        }
        if (pendingRequests != null) pendingRequests.clear();
        if (chunks != null) chunks.clear();
    }

    /**
     * Validates and measures the file, then picks a path. A null path, or a file that is missing,
     * a directory or unreadable, dispatches FAILED with INVALID_FILE once, because running is then
     * set, and nothing is sent. Example: with partThreshold at 5 MiB, a 3 MiB file goes to
     * startProbe, while a 20 MiB file is split into parts.
     */
    public void start() {
        boolean canStart = true;
        if (filePath == null) {
            canStart = false;
            if (!running.get()) {
                BaseTask3.sharedExecutor.dispatch(this, TaskState.FAILED,
                        new ApiException2(ErrorCode.INVALID_FILE.code, StringHelper.getString("")), null, 1);
                running.set(true);
            }
        } else {
            File file = new File(filePath);
            if (file.exists() && !file.isDirectory() && file.canRead()) {
                totalSize = file.length();
            } else {
                canStart = false;
                if (!running.get()) {
                    BaseTask3.sharedExecutor.dispatch(this, TaskState.FAILED,
                            new ApiException2(ErrorCode.INVALID_FILE.code, StringHelper.getString("") + filePath), null, 1);
                    running.set(true);
                }
            }
        }
        if (!canStart) return;
        if (totalSize < partThreshold) {
            startProbe(request);
        } else {
            // Counters and maps are created fresh on each part-path start, so no part carries over
            // from an earlier run.
            isRanged = true;
            completedChunks = new AtomicInteger(0);
            downloadedBytes = new AtomicLong(0);
            chunks = new LinkedHashMap<>();
            pendingRequests = new LinkedHashMap<>();
            ApiRequestManager mgr = request;
            // Parts are numbered from 1 and together cover the whole file, from 0 to totalSize.
            createChunks(0, totalSize, 1);
            if (checksum != null) {
                checksumRequest = new TokenRequest(cacheKey, savePath, checksum);
                checksumRequest.setReferer(title);
                checksumRequest.addMultiHeaders(null);
                StringHelper.getString("");
                checksumRequest.session = new LoadStateListener(this);
                mgr.execute(checksumRequest, new XmlParseHandler(), new ResponseHandler(this));
            } else {
                singleRequest = new EmptyPostRequest(cacheKey, savePath);
                singleRequest.setReferer(title);
                singleRequest.addMultiHeaders(null);
                StringHelper.getString("");
                singleRequest.session = new ResultCallback(DownloadTask2.this);
                mgr.execute(singleRequest, new XmlConfigParser2(), new LoadListener(this));
            }
        }
    }

    @Override
    public BaseTask getRequest() {
        return new app.download.core.DownloadTask2.HttpRequest(title, cacheKey, savePath, filePath, null, null);
    }

    @Override
    public HttpResponseBase convertResult(HttpResponseBase response) {
        HttpResponseBase params = new DownloadParams2();
        if (response != null && response instanceof HeaderRequestPreparer) {
            HeaderRequestPreparer dr = (HeaderRequestPreparer) response;
            params.statusCode = dr.statusCode;
            params.statusMessage = dr.statusMessage;
            params.headers = dr.headers;
            params.body = dr.body;
        } else if (response != null && response instanceof ErrorResponseParser) {
            ErrorResponseParser cr = (ErrorResponseParser) response;
            params.statusCode = cr.statusCode;
            params.statusMessage = cr.statusMessage;
            params.headers = cr.headers;
            String mergedKey = cr.parsedResponse.key;
            params.body = cr.body;
        }
        return params;
    }

    /**
     * Cancels each request that has been created: single, empty post, token, every part, then
     * merge. Null fields are skipped, so this can run before start().
     */
    public void cancelRequests(ApiRequestManager mgr) {
        if (probeRequest != null) mgr.cancel(probeRequest);
        if (singleRequest != null) mgr.cancel(singleRequest);
        if (checksumRequest != null) mgr.cancel(checksumRequest);
        if (pendingRequests != null) {
            for (BaseTask r : pendingRequests.keySet()) mgr.cancel(r);
        }
        if (mergeRequest != null) mgr.cancel(mergeRequest);
    }

    public final void notifyProgress(long downloaded, long total) {
        ProgressListener2 l = listener;
        if (l != null) l.onProgress(downloaded, total);
    }

    // Splits [offset, offset + size) into parts of chunkSize, numbered from startCode
    public final void createChunks(long offset, long size, int startCode) {
        // Example: size 25 MiB, chunkSize 10 MiB and startCode 1 give count 2. That makes parts 1
        // and 2 at offsets 0 and 10 MiB, then remainder part 3 at 20 MiB with 5 MiB, and
        // completedChunks becomes 1 + 3 - 1 = 3. A chunkSize of 0 throws ArithmeticException.
        int count = (int) (size / chunkSize);
        for (int i = 0; i < count; i++) {
            Chunk ch = new Chunk();
            ch.done = false;
            ch.code = startCode + i;
            // The multiplication is long arithmetic because chunkSize is long, so offsets beyond 2
            // GiB do not overflow.
            ch.offset = offset + i * chunkSize;
            ch.length = chunkSize;
            chunks.put(ch.code, ch);
        }
        if (size % chunkSize != 0) {
            Chunk ch = new Chunk();
            ch.done = false;
            ch.code = startCode + count;
            ch.offset = offset + count * chunkSize;
            // The last part takes exactly what remains up to offset + size.
            ch.length = offset + size - ch.offset;
            chunks.put(ch.code, ch);
            count++;
        }
        completedChunks.set(startCode + count - 1);
        running.get();
    }

    /**
     * onReady is called when dispatchChunks finds no part left to send, and onFailure when a step
     * of the part path fails.
     */
    public interface Callback2 {
        void onReady();

        void onFailure(BaseTask task, ApiException2 clientException, ServiceException2 serviceException);
    }

    /** The task's own part callback: it knows the task it belongs to. */
    public abstract class DownloadWorker implements Callback2 {
        public final DownloadTask2 owner = DownloadTask2.this;
    }

    /**
     * Describes the whole file as a single request, using the referer argument for setReferer and
     * clearing data.
     */
    public static class HttpRequest extends LocalUploadRequest {
        public HttpRequest(String referer, String cacheKey, String savePath, String filePath, Map<String, List<String>> headers, Map<String, String> cookies) {
            super(cacheKey, savePath, filePath);
            this.setReferer(referer);
            this.addMultiHeaders(null);
            this.data = null;
        }
    }

    public static class DownloadParams2 extends HttpResponseBase {
    }

    /**
     * One part of the file. code is both the map key and the merge item number, offset and length
     * give its byte range, done makes dispatchChunks skip it, and message becomes its merge tag.
     */
    public static class Chunk {
        public int code;
        public boolean done;
        public long offset;
        public long length;
        public String message;
    }

    public static class SizeConfig {
        /**
         * 80 * 1024 * 1024 is 83,886,080 bytes and 150 * 1024 * 1024 is 157,286,400 bytes. Both
         * stay below Integer.MAX_VALUE, so the int multiplication does not overflow before
         * widening to long.
         */
        public long minSize = 80 * 1024 * 1024;
        public long maxSize = 150 * 1024 * 1024;
    }
}
