/*
 * Base for tasks whose lifecycle is driven by a synchronized state machine in transition, which
 * moves the volatile state, stores result or error, and reports to the HttpCallback and the state
 * Listener. Loading the class starts the single shared LooperThread, and start(callback) hands the
 * task to it. The abstract getRequest, convertResult and execute fill in the request-specific
 * parts. Most transitions cast this to DownloadTask2 to cancel its requests, clear its maps or
 * restart it, so only DownloadTask2 instances can take those transitions without a
 * ClassCastException.
 */
package app.download.core;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask3 {
    public String cacheKey;
    public boolean isEnabled = true;
    /**
     * Volatile so threads outside the synchronized transition see the latest state when they read
     * it.
     */
    public volatile TaskState state = TaskState.WAITING;
    public String savePath;
    public ApiRequestManager request;
    public HttpResponseBase result;
    public Exception error;
    public ProgressListener2 listener;
    public Listener stateListener;
    public HttpCallback callback;
    /** Where the caller wants the task's work to run. */
    public java.util.concurrent.Executor executor;
    public String title;
    public AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Each case changes state only from the listed source states and otherwise returns silently,
     * so repeated or late requests are ignored rather than rejected.
     */
    public synchronized void transition(TaskState to, Exception exc, HttpResponseBase resp, boolean direct) {
        // Direct mode delivers a callback or notification without touching state; an exception
        // takes priority over a response, and a non-ApiException2 exception is cast to
        // ServiceException2 and passed as the server error.
        if (direct) {
            if (exc != null) {
                if(this.callback!=null){
                    if(exc instanceof ApiException2){
                        callback.onFailure(getRequest(),(ApiException2) exc,null);
                    } else {
                        callback.onFailure(getRequest(),null,(ServiceException2) exc);
                    }
                }
            } else if (resp != null) {
                if(this.callback!=null){
                    callback.onSuccess(getRequest(), resp);
                }
            } else if (to != null) {
                notifyState(state);
            }
            return;
        }

        // Switching on a null target throws NullPointerException, since the direct branch is the
        // only one that checks it.
        switch (to) {
            case PAUSED:
                if (state == TaskState.WAITING || state == TaskState.RESUMING || state == TaskState.RUNNING) {
                    state = TaskState.PAUSED;
                    notifyState(state);
                    DownloadTask2 task = (DownloadTask2) this;
                    task.cancelRequests(task.request);
                }
                return;
            case WAITING:
                if (state == TaskState.RESUMING) {
                    state = TaskState.WAITING;
                    notifyState(state);
                }
                return;
            case RUNNING:
                if (state == TaskState.WAITING) {
                    state = TaskState.RUNNING;
                    notifyState(state);
                }
                return;
            case CANCELLED:
                if (state == TaskState.WAITING || state == TaskState.RUNNING) {
                    state = TaskState.CANCELLED;
                    notifyState(state);
                    DownloadTask2 task = (DownloadTask2) this;
                    task.cancelRequests(task.request);
                }
                return;
            case RESUMING:
                // Once listeners have seen RESUMING, state is set straight to WAITING without a
                // second notification and running is reset before start() is called.
                if (state == TaskState.CANCELLED || state == TaskState.INTERRUPTED || state == TaskState.PAUSED) {
                    state = TaskState.RESUMING;
                    notifyState(state);
                    DownloadTask2 task = (DownloadTask2) this;
                    task.state = TaskState.WAITING;
                    task.running.set(false);
                    task.start();
                }
                return;
            case COMPLETED:
                // Completion is accepted only from RUNNING, so a paused or cancelled task that
                // later gets a response stays where it is.
                if (state == TaskState.RUNNING) {
                    state = TaskState.COMPLETED;
                    this.result = convertResult(resp);
                    // The callback gets the converted result before listeners hear COMPLETED; the
                    // request and chunk maps are cleared only afterwards.
                    if(callback!=null){
                        callback.onSuccess(getRequest(),result);
                    }
                    notifyState(state);
                    DownloadTask2 task = (DownloadTask2) this;
                    Map<FileUploadRequest, Long> partTimes = task.pendingRequests;
                    if (partTimes != null) {
                        partTimes.clear();
                    }
                    Map<Integer, DownloadTask2.Chunk> partInfos = task.chunks;
                    if (partInfos != null) {
                        partInfos.clear();
                    }
                }
                return;
            case FAILED:
                // Unlike the other targets, FAILED is accepted from any state except FAILED and
                // COMPLETED, so a finished task cannot be marked failed.
                if (state != TaskState.FAILED && state != TaskState.COMPLETED) {
                    state = TaskState.FAILED;
                    notifyState(state);
                    this.error = exc;
                    if(callback!=null){
                        callback.onFailure(getRequest(),(ApiException2)exc,null);
                    }
                    execute();
                }
                return;
            case INTERRUPTED:
                if (state == TaskState.WAITING || state == TaskState.RUNNING) {
                    state = TaskState.INTERRUPTED;
                    this.error = exc;
                    if(callback!=null){
                        if(exc instanceof ApiException2){
                            callback.onFailure(getRequest(),(ApiException2) exc,null);
                        } else {
                            callback.onFailure(getRequest(),null,(ServiceException2) exc);
                        }
                    }
                    notifyState(state);
                    DownloadTask2 task = (DownloadTask2) this;
                    task.cancelRequests(task.request);
                }
                return;
            default:
                break;
        }
        // Reached only through the default branch, since every listed target returns whether or
        // not the state matched.
        throw new IllegalStateException(StringHelper.getString("") + to);
    }

    public static LooperThread sharedExecutor;

    // Creates the shared dispatcher once and submits it to its executor.
    static {
        // Locking on LooperThread.class means that if several classes run this setup, only one
        // creates the instance and only one submits it to its executor.
        synchronized (LooperThread.class) {
            if (LooperThread.instance == null) {
                LooperThread.instance = new LooperThread();
            }
            LooperThread looper = LooperThread.instance;
            if (!looper.running) {
                looper.executor.submit(looper);
                looper.running = true;
            }
        }
        sharedExecutor = LooperThread.instance;
    }

    public abstract BaseTask getRequest();

    public abstract HttpResponseBase convertResult(HttpResponseBase resp);

    public final void notifyState(TaskState s) {
        if (this.stateListener != null) {
            this.stateListener.onStateChanged(s);
        }
    }

    public abstract void execute();

    /**
     * The callback is stored before dispatch because every later transition delivers to
     * this.callback.
     */
    public void start(HttpCallback callback) {
        this.callback=callback;
        sharedExecutor.dispatch(this, null, error, result, 4);
    }

    public interface Listener {
        void onStateChanged(TaskState state);
    }
}
