/*
 * Coordinates HTTP requests. The constructor prepares process-wide state. buildRequest turns a
 * BaseTask into a CachedRequest with URL, merged headers, body and response converter. execute
 * builds that request, binds the resulting DownloadCall to the task, picks an executor and routes
 * the outcome to an HttpCallback; cancel later uses the call stored on the task to stop the OkHttp
 * call and its timeout. The static httpClient and filesDir are shared by all instances: the first
 * constructor configures the client, and later ones only add trusted hosts and reset its debug
 * flag.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * HTTP 网络请求总控管理器
 *
 * {@link #execute(BaseTask, HttpResponseBase, HttpCallback)} 用于发起一个网络请求
 * {@link #cancel(BaseTask)} 用于某个请求的取消
 * {@link #cacheKey(BaseTask)} 用于获取某个请求的 Cache Key
 *
 * 该类还维护了一个 {@link HttpClientManager} 单例来实现真实的网络请求
 */
public class ApiRequestManager {

    /**
     * Set as the tag on every request built by this manager.
     */
    public String requestTag = StringHelper.getString("");

    public static String filesDir;

    /**
     * Used as the cache key of every request built while a handler is present.
     */
    public String cacheTag = StringHelper.getString("");

    /**
     * Created lazily by the first constructor under double-checked locking; volatile so other
     * threads only ever see a fully built client.
     */
    public static volatile HttpClientManager httpClient;

    /**
     * Supplies headers, host parts, scheme, port and executor to every request this manager
     * builds.
     */
    public DownloadRequest config;

    /**
     * When null, built requests carry neither parser nor cache key, as buildRequest shows.
     */
    public ThrowingSupplier handler;

    public ApiRequestManager(Context context, DownloadRequest pm, ThrowingSupplier controller) {
        // resumable is also the debug switch for the client; when set, a cache config is created
        // and registered with the cleaner and LogHub.
        if (pm.resumable) {
            CacheConfig config = CacheConfig.create(context, StringHelper.getString(""));
            ReflectiveCacheCleaner.initialize(context, config);
            LogHub.register(config);
        }

        ErrorReporter.init(context.getApplicationContext());
        // Static, so each new instance overwrites the value set by the previous one.
        filesDir = context.getApplicationContext().getFilesDir().getPath();

        if (httpClient == null) {
            synchronized (ApiRequestManager.class) {
                // Checked again under the lock so only one of several racing constructors builds
                // the client.
                if (httpClient == null) {
                    HttpClientManager.Config config = new HttpClientManager.Config();
                    this.configure(config, pm);
                    // The default jar must be in place before the retry policy is attached below,
                    // otherwise a config without a policy would have no jar to attach it to.
                    if (config.cookieJar == null) {
                        config.cookieJar = CookieJarAdapter.DEFAULT;
                    }

                    if (config.retryPolicy != null) {
                        config.cookieJar.retryPolicy = config.retryPolicy;
                    }

                    if (config.clientBuilder == null) {
                        config.clientBuilder = new OkHttpClient.Builder();
                    }

                    // Assigned only after construction completes, so the volatile field never
                    // exposes a half-configured client.
                    HttpClientManager temp = new HttpClientManager(config);
                    httpClient = temp;
                }
            }
        }

        this.config = pm;

        // Both the plain and the media URL for the alias go into the shared client's trusted hosts
        // on every construction, even when the client already existed.
        String commonUrl = StringHelper.getString("") + pm.resolveUrl(pm.alias, false);
        httpClient.trustedHosts.add(commonUrl);
        String mediaUrl = StringHelper.getString("") + pm.resolveUrl(pm.alias, true);
        httpClient.trustedHosts.add(mediaUrl);

        // Each new instance resets the shared client's debug flag to its own resumable setting.
        httpClient.setDebug(pm.resumable);
        SdkHelper.appContext = context.getApplicationContext();
        this.handler = controller;

    }

    /**
     * 构造请求对象
     */
    public <T1 extends BaseTask, T2 extends HttpResponseBase> CachedRequest buildRequest(T1 task, T2 item) throws ApiException2 {
        CachedRequest.Builder builder = new CachedRequest.Builder<>();

        builder.method = task.getTag();

        String fileName = this.config.fileName;
        // The configured fileName is written both to the OkHttp request builder and to the
        // builder's own header map, so the two copies agree.
        builder.requestBuilder.addHeader(StringHelper.getString(""), fileName);
        HttpRequestBase.addHeaderValue(builder.headers, StringHelper.getString(""), fileName);

        builder.tag = this.requestTag;

        // 合并 RequestManager 与 BaseTask 级别的 Headers，BaseTask 优先
        Set<String> set = new HashSet<String>();

        set.addAll(this.config.headers.keySet());

        set.addAll(task.headers2.keySet());

        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        // For each name in the union, the task's list replaces the config's instead of merging;
        // e.g. config {A:[1], B:[2]} and task {A:[9]} give {A:[9], B:[2]}. Names whose lists are
        // null in both maps are dropped.
        for (String aliasName : set) {
            List<String> headerValues = task.headers2.get(aliasName);
            if (headerValues == null) {
                headerValues = this.config.headers.get(aliasName);
            }

            if (headerValues != null) {
                headers.put(aliasName, headerValues);
            }
        }

        // A default tag header from buildTag is added only when neither the config nor the task
        // supplied one.
        if (!headers.containsKey(StringHelper.getString(""))) {
            List<String> values2 = new LinkedList<String>();
            values2.add(this.buildTag(task));
            headers.put(StringHelper.getString(""), values2);
        }

        // Config extra names are appended before the task's cookie names.
        List<String> extraNames = this.config.extraValues;
        builder.headerNames.addAll(extraNames);

        List<String> cookieNames = task.cookies;
        builder.headerNames.addAll(cookieNames);


        // Runs before host and payload are read, so anything it sets on the task is seen by
        // buildHost and buildPayload.
        task.execute();
        // host
        String host = this.buildHost(task, false);
        // The config's url field supplies only the scheme; the host comes from buildHost.
        String scheme = this.config.url;
        builder.urlBuilder.scheme(scheme);
        builder.urlBuilder.host(host);
        // payload
        String payload = task.buildPayload(config);

        // One leading character is dropped when the payload starts with the prefix; an empty
        // payload then adds no path segments.
        if (payload.startsWith(StringHelper.getString(""))) {
            payload = payload.substring(1);
        }

        if (payload.length() > 0) {
            builder.urlBuilder.addPathSegments(payload);
        }

        // port
        int port = this.config.retryCount;
        if (port != -1) // 若有值则设置，否则不做干预
        {
            builder.urlBuilder.port(port);
        }

        builder.query(task.getHeaders());

        if (task instanceof ResourceLoader) {
            ((ResourceLoader) task).options = null;
        }

        // 给 RequestManager 构造Headers
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String aliasName = entry.getKey();
            List<String> values = entry.getValue();

            for (String headerText : values) {
                if (aliasName != null && headerText != null) {
                    builder.requestBuilder.addHeader(aliasName, headerText);
                    HttpRequestBase.addHeaderValue(builder.headers, aliasName, headerText);
                }
            }
        }

        if (task.isEnabled()) {
            builder.retryable = true;
        }

        // Without a handler, the request gets no parser and no cache key. With one, the task's
        // data source parses and cacheTag becomes the key.
        if (this.handler == null) {
            builder.parser = null;
            builder.cacheKey = null;
        } else {
            String cacheKey = this.cacheTag;
            Placeholder dataSource = task.getOrCreateDataSource();
            builder.cacheKey = cacheKey;
            builder.parser = dataSource;
        }

        builder.interceptors = task.buildRequests(this.config);

        // create result
        if (task.createResult() != null) {
            builder.body = task.createResult();
        }

        // create call adapter
        if (task instanceof DownloadTask) {
            builder.converter = new FileDownloadTask((ResultWrapper) item, null, 0L);
        } else if (!this.shouldBuildCustom(task, item, builder)) {
            builder.converter = new XmlErrorResponseHandler<T2>(item); // default
        }


        builder.requestBuilder.url(builder.urlBuilder.build()); // 构造 Request

        // Requests that do not allow retry bypass the HTTP cache with FORCE_NETWORK.
        if (!builder.allowRetry) {
            builder.requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        // Only reached when an overriding shouldBuildCustom returned true without setting a
        // converter; SyncAdapter then fills the gap.
        if (builder.converter == null) {
            builder.converter = new CallAdapter.SyncAdapter();
        }

        return new CachedRequest<>(builder);
    }


    /**
     * 用于取消该请求
     *
     * @param task 网络请求子类
     */
    public void cancel(BaseTask task) {
        // A null task, or one whose requestBody was never set by execute, is ignored.
        if (task != null) {
            DownloadCall call = task.requestBody;
            if (call != null) {
                Call okCall = call.delegate.call;
                // 停止网络请求
                if (okCall != null) {
                    // The OkHttp call is cancelled before the timeout holder is touched, so the
                    // network stops even if the holder was already marked.
                    okCall.cancel();
                }

                LogHub.debug(StringHelper.getString(""), StringHelper.getString(""), call);
                // 停止超时任务
                ScheduledTaskHolder timeOut = call.state;
                if (timeOut != null) {
                    ArrayList listValues;
                    // Under the holder's lock, a holder already marked available returns at once,
                    // so repeated cancels stop here. Otherwise the timeout future is cancelled
                    // with interruption and cleared, the holder is marked, and the listeners are
                    // copied for use outside the lock.
                    synchronized (timeOut.lock) {
                        timeOut.checkNotClosed();

                        if (timeOut.available) {
                            return;
                        }

                        ScheduledFuture timeoutTask = timeOut.timeoutTask;
                        if (timeoutTask != null) {
                            timeoutTask.cancel(true);
                            timeOut.timeoutTask = null;
                        }

                        timeOut.available = true;

                        listValues = new ArrayList(timeOut.listeners);
                    }

                    // a pending listener ends the cancellation with a NullPointerException
                    Iterator iterator = listValues.iterator();
                    if (iterator.hasNext()) {
                        NoopCloseable listener = (NoopCloseable) iterator.next();
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * 获取{@link BaseTask} 所对应的 Cache Key（由 scheme、host 与 path 组成）
     *
     * @param task 网络请求子类
     */
    public String cacheKey(BaseTask task) {
        String host = null;
        try {
            // On failure the stack trace is printed and the key is still built, with host
            // concatenated as the text null.
            host = this.buildHost(task, false);
        } catch (ApiException2 e) {
            e.printStackTrace();
        }

        String payload = StringHelper.getString("");
        try {
            // The payload is path-encoded before joining. If building it fails, the initial string
            // stays in its place.
            payload = SdkHelper.encodePath(task.buildPayload(config));
        } catch (ApiException2 e) {
            e.printStackTrace();
        }

        // The key has the form scheme + separator + host + encoded payload, matching the URL parts
        // buildRequest uses.
        return this.config.url + StringHelper.getString("") + host + payload;
    }

    /**
     * 用来构造 Request 的具体域名
     *
     * @param task BaseTask
     * @param bool 未使用的参数
     */
    public String buildHost(BaseTask task, boolean bool) throws ApiException2 {
        String altName = "";
        if (!TextUtils.isEmpty(altName)) {
            return altName;
        }
        String host = "";
        DownloadRequest pm = this.config;
        String alias = task.referer;
        String path = task.path;
        boolean build = task.build;

        String hostName;
        // A non-empty configured altName is returned as it is, without suffix or alias
        // substitution.
        if (!TextUtils.isEmpty(pm.altName)) {
            hostName = pm.altName;
        } else {
            // alias
            if (TextUtils.isEmpty(alias)) {
                // A non-empty task referer overrides the configured alias.
                alias = pm.alias;
            }
            // suffix
            String suffix = pm.appendSuffix(path, pm.suffix);

            // Either the task's build flag or the config's cancelled flag selects the KEY_PATH
            // template and, for a cached URL, the TEMP_SUFFIX replacement.
            boolean cancel = build || pm.cancelled;

            boolean useSuffix = pm.useSuffix;


            // A non-empty pendingPath replaces the template choice entirely but still gets the
            // substitutions below.
            if (!TextUtils.isEmpty(pm.pendingPath)) {
                hostName = pm.pendingPath;
            } else {
                hostName = DownloadRequest.KEY_HOST;
                // Template priority is KEY_PATH when cancel is set, else KEY_PORT when useSuffix
                // is set, else KEY_HOST.
                hostName = cancel ? DownloadRequest.KEY_PATH : useSuffix ? DownloadRequest.KEY_PORT : hostName;


                String cachedUrl = pm.cachedUrl;
                // A cached URL overrides the chosen constant; without useSuffix it is first given
                // a prefix.
                if (cachedUrl != null) {
                    if (!pm.useSuffix) {
                        cachedUrl = StringHelper.getString("").concat(pm.cachedUrl);
                    }
                    hostName = cancel ? cachedUrl.replace(StringHelper.getString(""), DownloadRequest.TEMP_SUFFIX) : cachedUrl;
                }
            }

            // Placeholders in the chosen template are filled first with the suffix from
            // appendSuffix, then with the alias.
            hostName = hostName.replace(StringHelper.getString(""), suffix);
            hostName = hostName.replace(StringHelper.getString(""), alias);

        }
        host = hostName;
        return host;
    }

    /**
     * 构造默认的标记 Header 值
     */
    public String buildTag(BaseTask task) {
        // The endpoint from appendDefaultSuffix and the referer, or the configured alias when the
        // referer is empty, are formatted with Locale.ENGLISH so the result does not vary with the
        // device locale.
        String endpoint = this.config.appendDefaultSuffix(task.path);
        String get;
        if (!TextUtils.isEmpty(task.referer)) {
            get = task.referer;
        } else {
            get = this.config.alias;
        }
        String fmt = get;
        return String.format(Locale.ENGLISH, StringHelper.getString(""), endpoint, fmt);
    }


    /**
     * 根据配置项填充 Client 的配置信息
     *
     * @param configuration 用于定制化配置信息
     * @param pm            {@link DownloadRequest} 配置项
     */
    public final void configure(HttpClientManager.Config configuration, DownloadRequest pm) {
        // 配置超时时间
        if (pm.connectTimeoutMs < 3000) {
            // Both timeouts must be at least 3000 ms. For example, 2999 throws
            // IllegalArgumentException before any field is set, while 3000 is accepted.
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        configuration.connectTimeout = pm.connectTimeoutMs;
        if (pm.readTimeoutMs < 3000) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        configuration.readTimeout = pm.readTimeoutMs;
        // 配置管理器
        if (pm.policy != null) {
            // A null policy leaves cookieJar null, and the constructor then supplies the default
            // jar.
            configuration.cookieJar = pm.policy;
        }
        // 配置重试机制
        if (pm.listener != null) {
            configuration.retryPolicy = pm.listener;
        }
        // 全局 Debug 开关
        configuration.debug = pm.resumable;

        // allowOverwrite loads the engine by reflection, and any lookup or instantiation error
        // becomes an IllegalStateException that keeps the cause. Otherwise an HttpEventConfig is
        // used.
        if (pm.allowOverwrite) {
            try {
                Class clazz = Class.forName(StringHelper.getString(""));
                configuration.httpEngine = (AbstractBase) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } else {
            configuration.httpEngine = new HttpEventConfig();
        }


        // Only the plain URL for the alias is added to the client's hosts here; the constructor
        // adds both the plain and the media URL to the trusted hosts.
        String hostUrl = pm.resolveUrl(pm.alias, false);
        configuration.hosts.add(hostUrl);

    }


    /**
     * 用于异步的去发起请求
     *
     * @param task     请求实体
     * @param item     {@link HttpResponseBase} 结果
     * @param callback 结果回调
     * @param <T1>     请求实体
     * @param <T2>     结果解析实体
     */
    public <T1 extends BaseTask, T2 extends HttpResponseBase> void execute(T1 task, T2 item, HttpCallback callback) {
        final T1 mTask = task;
        final HttpCallback listener = callback;

        // Adapts call results to the HttpCallback. A success passes the value as an
        // HttpResponseBase; a failure passes exactly one of a client ApiException2 or a server
        // ServiceException2, with the other argument null.
        Task2.ResultCallback session = new Task2.ResultCallback() {
            @Override
            public void onSuccess(CallResult r) {
                listener.onSuccess(mTask, (HttpResponseBase) r.value);
            }

            @Override
            public void onFailure(VoiceException e, ServiceException error) {
                // A client error takes precedence when both are present. A server error that is
                // not already a ServiceException2 is wrapped, then reported with its status and
                // error code before the callback runs.
                if (e != null) {
                    ApiException2 result = ErrorReporter.instance.wrapError(mTask, e);
                    listener.onFailure(mTask, result, null);
                } else if (error != null) {
                    ErrorReporter reporter = ErrorReporter.instance;
                    ServiceException2 serverError;
                    if (error instanceof ServiceException2) {
                        serverError = (ServiceException2) error;
                    } else {
                        serverError = new ServiceException2(error);
                    }
                    reporter.reportError(mTask.getClass().getSimpleName(), serverError.statusCode + " " + serverError.errorCode, serverError);
                    listener.onFailure(mTask, null, serverError);
                } else // 不属于框架定义的错误
                {
                    // When neither error is present, an UNEXPECTED ApiException2 is delivered so
                    // the caller still gets a failure.
                    ApiException2 result = new ApiException2(ErrorCode.UNEXPECTED.code, StringHelper.getString(""));
                    listener.onFailure(mTask, result, null);
                }
            }
        };


        try {
            // 构造执行实体
            CachedRequest closeable = this.buildRequest(task, item);
            final DownloadCall cc;
            {
                // EmptyRequestHandler tasks get a call without the handler, even though
                // buildRequest still used the handler for their parser and cache key.
                ThrowingSupplier handler = (task instanceof EmptyRequestHandler) ? null : this.handler;
                cc = httpClient.createCall(closeable, handler);


            }
            // 绑定 task 与 Call
            task.requestBody = cc;

            if (null != task.session) {
                cc.progressListeners.add(task.session);
            }

            cc.metrics = task.responseParser;

            // Each of the listed task kinds adds a listener, null for most of them, and only
            // FileUploadRequest also gets a ChunkHandler. Tasks of any other kind add no listener.
            if (task instanceof TabItemsProvider) {
                cc.addListener(null);
            } else if (task instanceof LocalUploadRequest) {
                cc.addListener(((LocalUploadRequest) task).source);
            } else if (task instanceof FileUploadRequest) {
                FileUploadRequest uploadTask = (FileUploadRequest) task;
                cc.addListener(uploadTask.dataSource);
                cc.listener = new ChunkHandler(uploadTask);
            } else if (task instanceof DownloadTask) {
                cc.addListener(null);
            } else if (task instanceof EmptyRequestHandler) {
                cc.addListener(null);
            }

            // A configured executor always wins, at priority 2. Otherwise a PriorityTask runs on
            // the priority pool with its own priority. The rest run at priority 2 on the priority
            // pool if the body is a StreamSource, on the io pool if the converter is, and on the
            // network pool otherwise.
            if (this.config.executor != null) {
                Executor executor = this.config.executor;
                cc.executeOn(executor, 2);
            } else {
                if (task instanceof PriorityTask) {
                    cc.executeOn(ThreadPools.priorityPool, ((PriorityTask) task).getPriority()); // executor with priority
                } else {

                    HttpRequestBase request = cc.request;

                    if (request.body instanceof StreamSource) {
                        Executor executor = ThreadPools.priorityPool;
                        cc.executeOn(executor, 2);
                    } else if (request.converter instanceof StreamSource) {
                        Executor executor = ThreadPools.ioPool;
                        cc.executeOn(executor, 2);
                    } else {
                        Executor executor = ThreadPools.networkPool;
                        cc.executeOn(executor, 2);

                    }
                }
            }


            cc.successListeners.add(session);

            ErrorReporter.instance.reportMessage(task.getClass().getSimpleName());

        } catch (VoiceException e) {
            ApiException2 exception = ErrorReporter.instance.wrapError(mTask, e);
            listener.onFailure(mTask, exception, null);

        }

    }


    /**
     * 是否构造自定义的 CallAdapter
     */
    public <T1 extends BaseTask, T2 extends HttpResponseBase> boolean shouldBuildCustom(T1 task, T2 item, CachedRequest.Builder<T2> builder) {
        // Always false here. A subclass can override it to set builder.converter itself and return
        // true.
        return false;
    }
}
