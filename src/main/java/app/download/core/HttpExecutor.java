/*
 * Runs one OkHttp request synchronously, converts the response through the request's CallAdapter
 * into a CallResult, and adds per-phase timing to the shared RequestMetrics. Failures are sorted
 * into VoiceException or ServiceException and rethrown unchecked only after the response is closed
 * and metrics are recorded. The tag, listener and stats fields are read during execute, and stats
 * must be non-null whenever timing data is found. When a response header matches a StringHelper
 * value, the resolved addresses are handed to DnsCache on its executor.
 */
package app.download.core;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

/**
 * HTTP请求执行器
 */
public class HttpExecutor {
    public String tag;
    public RequestMetrics stats;
    public Call call;
    public Field cachedField;
    public ProgressListener2 listener;
    public OkHttpClient client;

    public HttpExecutor(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    /**
     * Wraps request and response together, gives stream-producing adapters the current progress
     * listener, and pairs the adapted value with the wrapper.
     */
    public CallResult buildResponse(HttpRequestBase httpRequest, Response response) throws VoiceException, ServiceException {
        HttpResponseWrapper helper = new HttpResponseWrapper(httpRequest, response);
        CallAdapter adapter = httpRequest.converter;
        if (adapter instanceof StreamSource) {
            ((StreamSource) adapter).setListener(listener);
        }
        Object result = adapter.adapt(helper);
        return new CallResult<>(helper, result);
    }

    public CallResult execute(HttpRequestBase httpRequest) throws VoiceException, ServiceException {
        Response response = null;
        TimingEventListener timingEventListener = null;
        CallResult result;
        VoiceException voiceException;
        ServiceException serviceException;
        try {
            // The executor's tag is attached to every request built here.
            httpRequest.requestBuilder.tag(tag);
            Request request = httpRequest.requestBuilder.build();
            call = client.newCall(request);
            // 仅在首次执行时通过反射读取 Call 内部的计时监听器
            if (cachedField == null) {
                try {
                    cachedField = call.getClass().getDeclaredField(StringHelper.getString(""));
                    cachedField.setAccessible(true);
                    // If the field cannot be found or read, timing stays null and both the metrics
                    // update and the DNS cache step below are skipped.
                    timingEventListener = (TimingEventListener) cachedField.get(call);
                } catch (NoSuchFieldException | IllegalAccessException unused) {
                    timingEventListener = null;
                }
            }
            // A null response is turned into a ServiceException instead of a result.
            response = call.execute();
            if (response != null) {
                result = buildResponse(httpRequest, response);
                serviceException = null;
            } else {
                serviceException = new ServiceException(StringHelper.getString(""));
                result = null;
            }
            voiceException = null;
        } catch (IOException exception) {
            // A VoiceException or ServiceException carried as the cause of the IOException is
            // unwrapped and rethrown as is; any other IO failure is wrapped in a new
            // VoiceException.
            if (exception.getCause() instanceof VoiceException) {
                voiceException = (VoiceException) exception.getCause();
                serviceException = null;
            } else if (exception.getCause() instanceof ServiceException) {
                serviceException = (ServiceException) exception.getCause();
                voiceException = null;
            } else {
                voiceException = new VoiceException(exception);
                serviceException = null;
            }
            result = null;
        } finally {
            // The response is closed after buildResponse has run, so adapters must read everything
            // they need inside adapt.
            if (response != null) {
                Util.closeQuietly(response);
            }
        }
        // Durations are added rather than assigned, so stats accumulates across executions, while
        // host is overwritten with the latest value.
        if (timingEventListener != null) {
            RequestMetrics requestStats = stats;
            requestStats.host = timingEventListener.host;
            requestStats.dnsTime += timingEventListener.dnsDuration;
            requestStats.connectTime += timingEventListener.connectDuration;
            requestStats.secureConnectTime += timingEventListener.secureConnectDuration;
            requestStats.requestHeadersTime += timingEventListener.requestHeadersDuration;
            requestStats.requestBodyTime += timingEventListener.requestBodyDuration;
            requestStats.responseHeadersTime += timingEventListener.responseHeadersDuration;
            requestStats.responseBodyTime += timingEventListener.responseBodyDuration;
        }
        // At most one of the two exceptions is non-null; throwing here, after the metrics block,
        // means failed requests still record their timing.
        if (voiceException != null) {
            throw sneakyThrow(voiceException);
        }
        if (serviceException != null) {
            throw sneakyThrow(serviceException);
        }
        // The header check runs only for a response that arrived; caching also needs a timing
        // listener that holds a non-null address list.
        boolean isFromCache = response != null
                && StringHelper.getString("").equalsIgnoreCase(response.header(StringHelper.getString("")));
        if (isFromCache) {
            String host = httpRequest.url.getHost();
            if (timingEventListener != null) {
                List<InetAddress> addresses = timingEventListener.addresses;
                if (addresses != null) {
                    DnsCache dnsCache = DnsCache.getInstance();
                    // The DNS cache update is queued on the cache's executor, so execute returns
                    // without waiting for it.
                    dnsCache.executor.execute(new DnsCacheUpdater(dnsCache, host, addresses, null));
                }
            }
        }
        return result;
    }

    /**
     * 不声明受检异常直接抛出
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
