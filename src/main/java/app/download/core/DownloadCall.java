/*
 * Runs one HTTP request as a Task2 through an HttpExecutor built from the client in
 * HttpEventConfig. compute() may first add a body checksum header, then signs the request through
 * a Signer and executes it, recording timings in RequestMetrics. A ServiceException carrying one
 * of two specific error codes triggers a single re-sign and retry. Upload progress from the body
 * or executor reaches registered request listeners through dispatchProgress. executeOn registers
 * the task with its DownloadTaskManager, schedules it on the given executor with a priority, and
 * attaches a TaskCallback4 continuation that reports the outcome.
 */
package app.download.core;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Description：Http Operation
 * */
public final class DownloadCall<T> extends Task2
{
    /**
     * The config must be an HttpEventConfig, or the cast throws ClassCastException.
     * progressListener is already set when the body runs, because field initializers run right
     * after super().
     */
    public DownloadCall(HttpRequestBase<T> request, ThrowingSupplier converter, AbstractBase config)
    {
        // The identifier joins the request tag with a process-wide counter, so two tasks with the
        // same tag still get distinct identifiers.
        super(StringHelper.getString("") + request.tag + StringHelper.getString("") + idCounter.getAndIncrement(), request.tag);
        this.request = request;
        this.converter = converter;
        HttpEventConfig httpEventConfig = (HttpEventConfig) config;
        delegate = new HttpExecutor(httpEventConfig.client);
        delegate.tag = getIdentifier();
        delegate.listener = progressListener;
    }

    public ProgressListener2 progressListener = new ProgressListener2()
    {
        @Override
        public void onProgress(long sofar, long total)
        {
            // Delegates to the static helper, which does nothing when no listener is registered.
            DownloadCall.dispatchProgress(DownloadCall.this, sofar, total);
        }
    };
    public final HttpRequestBase<T> request;
    public final ThrowingSupplier converter;
    public HttpExecutor delegate;
    /**
     * Holds the latest result of delegate.execute, which compute() also returns.
     */
    public CallResult<T> response;
    public RequestMetrics metrics;

    public static <T> void dispatchProgress(final DownloadCall<T> task, final long sofar, final long total)
    {
        // A ProgressNotifier is built and run synchronously on the reporting thread, but only when
        // at least one request listener exists.
        if (task.requestListeners.size() > 0)
        {
            new ProgressNotifier(task, sofar, total).run();
        }
    }

    @Override public Object compute()
    {
        try
        {
            // Record metrics
            if (this.metrics == null)
            {
                // Created once and reused, so readBodyDuration and signDuration accumulate across
                // runs of the same task while startTime is reset each run.
                this.metrics = new RequestMetrics();
            }
            // The executor gets the same metrics object, so its timings land next to the ones
            // recorded here.
            this.delegate.stats = this.metrics;
            this.metrics.startTime = System.nanoTime();
            final HttpRequestBase<T> r = request;
            // The checksum step runs only for retryable requests that do not already carry the
            // header, so a preset value is never overwritten.
            if (r.retryable && SdkHelper.isNullOrEmpty(r.getHeader(StringHelper.getString(""))))
            {
                this.metrics.readBodyStartTime = System.nanoTime();
                RequestBody requestBody = r.body;

                // A retryable request without a body fails here, wrapped in VoiceException.
                if (requestBody == null)
                {
                    throw new VoiceException(new IllegalArgumentException(StringHelper.getString("")));
                }
                // Bodies that provide their own label skip hashing: multipart bodies receive it as
                // a form field, all others as a header.
                if (requestBody instanceof Labeled)
                {
                    try
                    {
                        if (requestBody instanceof MultipartRequestBody)
                        {
                            ((MultipartRequestBody) requestBody).formFields.put(StringHelper.getString(""), ((Labeled) requestBody).getLabel());
                        }
                        else
                        {
                            r.addHeader(StringHelper.getString(""), ((Labeled) requestBody).getLabel());
                        }
                    }
                    catch (IOException e)
                    {
                        throw new VoiceException(StringHelper.getString(""), e);
                    }
                }
                else
                {
                    // Hash the whole body into an MD5 header value
                    final Buffer buffer = new Buffer();
                    try
                    {
                        // The whole body is copied into memory to compute the digest, so a large
                        // body costs its full size here.
                        requestBody.writeTo(buffer);
                    }
                    catch (IOException e)
                    {
                        throw new VoiceException(StringHelper.getString(""), e);
                    }
                    // The header value is the Base64 form of the raw 16-byte MD5 digest, not hex.
                    final String contentMd5 = buffer.md5().base64();
                    r.addHeader(StringHelper.getString(""), contentMd5);
                    buffer.close();
                }
                // Only measured when the checksum step ran; otherwise readBodyDuration is left
                // unchanged.
                this.metrics.readBodyDuration += System.nanoTime() - this.metrics.readBodyStartTime;
            }
            // region Signature
            Signer signer = r.execute();
            // A null signer skips signing both here and before the retry.
            if (signer != null)
            {
                this.metrics.signStartTime = System.nanoTime();
                // The cast requires every signed request to be a CachedRequest.
                applyConverter(signer, (CachedRequest) r);
                this.metrics.signDuration += System.nanoTime() - this.metrics.signStartTime;
            }
            // endregion
            if (r.body instanceof RequestDispatcher)
            {
                // Dispatcher bodies are prepared before sending. They are handed the response in
                // the finally block even when execution threw, in which case the value passed may
                // be null.
                try
                {
                    ((RequestDispatcher) r.body).prepare();
                }
                catch (IOException e)
                {
                    throw new VoiceException(e);
                }
            }
            // Streaming bodies report upload progress through the same listener that the executor
            // uses.
            if (r.body instanceof StreamSource)
            {
                StreamSource streamSource = (StreamSource) r.body;
                streamSource.setListener(progressListener);
            }
            try
            {
                try
                {
                    // Execute network requests
                    response = delegate.execute(r);
                }
                catch (ServiceException e)
                {
                    // Re-sign and retry once for these two error codes
                    if (StringHelper.getString("").equals(e.errorCode) || StringHelper.getString("").equals(e.errorCode))
                    {
                        // Without a signer the request is retried unchanged.
                        if (signer != null)
                        {
                            this.metrics.signStartTime = System.nanoTime();
                            applyConverter(signer, (CachedRequest) r);
                            this.metrics.signDuration += System.nanoTime() - this.metrics.signStartTime;
                        }
                        // A failure on this second attempt propagates; there is no further retry.
                        response = delegate.execute(r);
                    }
                    else
                    {
                        throw e;
                    }
                }
            }
            finally
            {
                if (r.body instanceof RequestDispatcher)
                {
                    try
                    {
                        ((RequestDispatcher) r.body).execute(response);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Runs on success and on failure alike, so the timing is closed even when the
                // request throws.
                metrics.finish();
            }
            return response;
        }
        catch (Throwable thrown)
        {
            // Any Throwable, checked or not, leaves compute() unchanged even though the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        // The cast to E is erased, so the original throwable is thrown as is; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }

    /**
     * Shared by all DownloadCall instances and starting at 1; getAndIncrement keeps identifiers
     * distinct across threads.
     */
    public static AtomicInteger idCounter = new AtomicInteger(0x0001);

    public DownloadCall<T> executeOn(Executor executor, int priority)
    {
        ScheduledTaskHolder holder = new ScheduledTaskHolder();
        // Add the task to the queue and update the state
        DownloadTaskManager registry = this.policy;
        // Registered under its identifier before scheduling, so the manager can already find the
        // task while it runs.
        registry.tasks.put(getIdentifier(), this);
        LogHub.debug(DownloadTaskManager.logTag, StringHelper.getString(""), getIdentifier(), registry.tasks.size());
        setState(1);
        this.callbackExecutor = executor;
        this.state = holder;
        // A priority of zero or below falls back to 2.
        if (priority <= 0) {
        	priority = 0x0002;
        }
        ScheduledTaskHolder state = this.state;
        DelegatingState delegating;
        if (state != null) {
        	// The check and the wrapping happen under the holder's lock, so both see the same
        	// holder state.
        	synchronized (state.lock) {
        		state.checkNotClosed();
        		delegating = new DelegatingState(state);
        	}
        } else {
        	delegating = null;
        }
        TaskSource<Object> task = new TaskSource<Object>();
        try {
        	// If the executor rejects the runnable, the error is recorded on the task source
        	// rather than thrown to the caller of executeOn.
        	executor.execute(new PrioritizedRunnable<Object>(task, delegating, this, priority));
        } catch (Exception e) {
        	task.setException(new WrappedException(e));
        }
        Task<Object> taskState = task.taskState;
        // result keeps the Task from this source, the same one the continuation below watches.
        result = taskState;
        TaskCallback4 callback = new TaskCallback4(this);
        if (taskState == null) {
            throw null;
        }
        Executor immediateExecutor = Task.immediateExecutor;
        boolean completed;
		TaskSource<Object> taskSource = new TaskSource<Object>();
		// Reading the completed flag and adding the continuation under one lock means a task
		// finishing concurrently either finds the continuation in its list or is seen here as
		// completed, never neither.
		synchronized (taskState.lock) {
			synchronized (taskState.lock) {
				completed = taskState.completed;
			}
			if (!completed)
			     taskState.continuations.add(new AsyncTaskRunner(taskState, taskSource, callback, immediateExecutor, null));
		}
		// A task that has already completed gets the callback run at once on the immediate
		// executor instead.
		if (completed) {
			try {
				immediateExecutor.execute(new ResultTask(null, taskSource, callback, taskState));
	        } catch (Exception e4) {
	        	taskSource.setException(new WrappedException(e4));
	        }
	    }
        return this;
    }

    /**
     * Signs the request with a value from the converter: a RequestBuilder builds it from the
     * request's interceptors, while any other supplier is simply called. A missing converter fails
     * with VoiceException.
     */
    public final void applyConverter(Signer signer, CachedRequest r) throws VoiceException
    {
        ThrowingSupplier converter = this.converter;
        if (converter == null)
        {
            throw new VoiceException(new AudioRecordException(StringHelper.getString("")));
        }
        signer.sign(r,
                converter instanceof RequestBuilder
                        ? ((RequestBuilder) converter).build(r.interceptors)
                        : converter.call());
    }
}
