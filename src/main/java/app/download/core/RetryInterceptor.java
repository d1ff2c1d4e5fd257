/*
 * Retries OkHttp requests that belong to a registered, uncancelled download call. Between attempts
 * it waits with capped exponential backoff, and it stops early if the network stays down.
 * intercept finds the call by the request tag, then loops: each pass waits, checks connectivity,
 * makes one attempt through proceedWithRetry, and decides from the outcome whether to continue. A
 * shared per-host counter picks a column of a retry table and the task's downloaded size picks a
 * row. A response header is passed to ServerTimeUtil.syncOffset.
 */
package app.download.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class RetryInterceptor implements Interceptor {
    /**
     * Shared by every interceptor and thread and keyed by host name. Entries are added on a host's
     * first success or final failure, and this class never removes them.
     */
    public static volatile Map<String, HostFailureCounter> hostStatusMap = new HashMap<>();

    /**
     * Supplies the maxDelay, baseDelay and maxRetries that intercept reads; it is set by the
     * constructor.
     */
    public CookieJarAdapter retryConfig;
    /**
     * Holds extra attempt counts indexed by speed tier (0 to 2) and host counter (0 to 4);
     * intercept clamps both indices into those ranges.
     */
    public CookieJarAdapter.RetryTable retryTable = new CookieJarAdapter.RetryTable();

    /**
     * Per-host score that starts at 2, rises by one per success up to 4 and falls by one per final
     * failure down to 0. intercept reads and writes it while synchronized on the counter.
     */
    public static class HostFailureCounter {
        public int failureCount = 2;

        public HostFailureCounter(String host) {
            IdleTimerTask task = new IdleTimerTask(this);

            // Each new counter starts its own named Timer thread, built from the host name, which
            // runs the IdleTimerTask first after 300000 ms and then every 300000 ms.
            Timer timer = new Timer(UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), host));
            timer.schedule(task, 300000L, 300000L);
        }

    }

    /**
     * Makes a single attempt and refuses to send it once the call is cancelled. A
     * ProtocolException whose message contains a fixed text becomes a synthetic 204 response
     * without a body, which the caller's isSuccessful check accepts as a success. Any other
     * IOException is printed and rethrown.
     */
    public final Response proceedWithRetry(Chain chain, Request request, DownloadCall<?> downloadCall) throws IOException {
        try {
            if (downloadCall.isCancelled()) {
                throw new IOException(StringHelper.getString(""));
            }

            return chain.proceed(request);
        } catch (ProtocolException e) {
            // 特定的协议异常按 204 响应返回
            if (e.getMessage() != null && e.getMessage().contains(StringHelper.getString(""))) {
                return new Response.Builder()
                        .request(request)
                        .message(e.toString())
                        .code(204)
                        .protocol(Protocol.HTTP_1_1)
                        .build();
            } else {
                e.printStackTrace();
                throw e;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String tag = (String) request.tag();
        // Requests are matched to download calls through their tag, so a request whose tag has no
        // entry in DownloadTaskManager.tasks fails before any attempt.
        DownloadCall<?> call = (DownloadCall<?>) DownloadTaskManager.getInstance().tasks.get(tag);

        if (call == null || call.isCancelled()) {
            String message = StringHelper.getString("");
            throw new IOException(message);
        }

        int retries = 0;
        Response response = null;
        IOException exception = null;

        for (; ; ) {
            // 指数退避，不超过最大间隔
            long delay;
            // With baseDelay 1000 and maxDelay 8000, attempts one to five wait 0, 1000, 2000, 4000
            // and 8000 ms, and every later attempt also waits 8000 ms.
            if (retries < 1) {
                delay = 0L;
            } else {
                delay = Math.min(retryConfig.maxDelay, retryConfig.baseDelay * (int) Math.pow(2.0, retries - 1));
            }

            if (delay > 0) {
                try {
                    // An interrupt ends the wait early and is swallowed, so the attempt goes ahead
                    // at once.
                    TimeUnit.MILLISECONDS.sleep(delay);
                } catch (InterruptedException ignored) {
                }
            }

            // When offline, waits 3000 ms once. If still offline, it ends the loop with an
            // IOException wrapping a VoiceException and makes no attempt.
            if (!SdkHelper.isNetworkConnected()) {
                try {
                    TimeUnit.MILLISECONDS.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (!SdkHelper.isNetworkConnected()) {
                    String message = StringHelper.getString("");
                    exception = new IOException(new VoiceException(message));
                    break;
                }
            }

            LogHub.debug(StringHelper.getString(""), StringHelper.getString(""), request, retries);
            // Incremented before the attempt, so afterwards it equals the number of attempts made,
            // including this one.
            retries++;

            int responseCode = -1;

            try {
                response = proceedWithRetry(chain, request, call);
                responseCode = response.code();
                exception = null;
            } catch (IOException e) {
                exception = e;
                responseCode = -1;
            }

            String serverDate = null;
            if (response != null) {
                serverDate = response.header(StringHelper.getString(""));
            }

            // On success, a present server time header updates the clock offset with 600 as the
            // third argument, where the 403 path passes 0. The host's counter then rises by one up
            // to 4; a host seen for the first time gets a new counter at 2 instead.
            if (exception == null && response.isSuccessful()) {
                if (serverDate != null) {
                    ServerTimeUtil.syncOffset(serverDate, new Date(), 600);
                }

                String host = request.url().host();

                HostFailureCounter hostStatus = hostStatusMap.get(host);
                if (hostStatus != null) {
                    synchronized (hostStatus) {
                        if (hostStatus.failureCount < 4) {
                            hostStatus.failureCount++;
                        }
                    }
                } else {
                    hostStatusMap.put(host, new HostFailureCounter(host));
                }

                break; // 成功，跳出循环
            }

            String skewCode = null;
            // A 403 can yield a skew code: one request method gets a code at once, and for other
            // methods the response body is scanned with two patterns.
            if (response != null && responseCode == 403) {
                String requestMethod = response.request().method().toUpperCase();
                if (requestMethod.equals(StringHelper.getString(""))) {
                    skewCode = StringHelper.getString("");
                } else {
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            BufferedSource source = body.source();
                            // Buffers the whole body and reads a clone of the buffer, so the body
                            // stays unconsumed for whoever receives the response.
                            source.request(Long.MAX_VALUE);
                            Buffer bufferClone = source.buffer().clone();
                            String respBodyStr = bufferClone.readString(Charset.forName(StringHelper.getString("")));

                            Pattern pointPattern = Pattern.compile(StringHelper.getString(""));
                            Pattern reasonPattern = Pattern.compile(StringHelper.getString(""));

                            Matcher ptMatcher = pointPattern.matcher(respBodyStr);
                            Matcher reasonMatcher = reasonPattern.matcher(respBodyStr);
                            // Group 1 of the first pattern decides: one value sets the code by
                            // itself, and another value also needs the second pattern to match.
                            if (ptMatcher.find()) {
                                String matched = ptMatcher.group(1);

                                if (StringHelper.getString("").equals(matched)) {
                                    skewCode = StringHelper.getString("");
                                } else if (StringHelper.getString("").equals(matched) && reasonMatcher.find()) {
                                    skewCode = StringHelper.getString("");
                                }
                            }
                        } catch (IOException ignore) {
                        }
                    }
                }
            }

            // A skew code always ends the loop without a retry. It becomes a ServiceException
            // carrying that code only when a server time header is present and resyncing moved
            // ServerTimeUtil.offsetSeconds by more than 2. Otherwise the 403 response is returned
            // as it is.
            if (skewCode != null) {
                LogHub.debug(StringHelper.getString(""), StringHelper.getString(""), request, skewCode);

                if (serverDate != null) {
                    long newOffset;
                    Date diff = new Date();

                    long tmpOffset = ServerTimeUtil.offsetSeconds.get();
                    ServerTimeUtil.syncOffset(serverDate, diff, 0);
                    newOffset = ServerTimeUtil.offsetSeconds.get();

                    if (Math.abs(tmpOffset - newOffset) > 2) {
                        ServiceException businessException = new ServiceException(StringHelper.getString(""));
                        businessException.errorCode = skewCode;
                        exception = new IOException(businessException);
                    }
                }

                break;
            }

            // The tier is read from the task reached through the call's listener chain and stays 0
            // when a listener in that chain is null. With minSize 1000 and maxSize 5000, 3000
            // downloaded bytes give tier 1 and 6000 give tier 2.
            int speedIndex = 0;

            Task2.TaskListener progressListener = call.listener;
            if (progressListener != null) {
                BaseTask.Listener listener = ((ChunkHandler) progressListener).task.listener;
                if (listener != null) {
                    DownloadTask2 targetTask = ((CallbackForwarder) listener).listener;
                    DownloadTask2.SizeConfig taskSizeConfig = targetTask.sizeConfig;
                    long taskDownloadedSize = targetTask.downloadedBytes.get();
                    if (taskDownloadedSize > taskSizeConfig.maxSize) {
                        speedIndex = 2;
                    } else if (taskDownloadedSize > taskSizeConfig.minSize) {
                        speedIndex = 1;
                    }
                }
            }

            boolean shouldRetry = false;
            // An exception whose lower-cased message equals one fixed text skips the retry
            // decision, so the loop ends.
            if (exception == null || exception.getMessage() == null
                    || !exception.getMessage().toLowerCase().equals(StringHelper.getString(""))) {
                String host = request.url().host();
                int hostFailureCount = 2;
                HostFailureCounter hostStatus = hostStatusMap.get(host);
                if (hostStatus != null) {
                    synchronized (hostStatus) {
                        hostFailureCount = hostStatus.failureCount;
                    }
                }
                // The limit is recomputed on every pass. For example, a table value of 3 gives
                // retryLoopTimes 4, so with maxRetries 2 attempts continue while retries is below
                // 6, which allows at most 6 attempts.
                int retryLoopTimes = retryTable.values[Math.min(2, Math.max(0, speedIndex))][Math.min(4, Math.max(0, hostFailureCount))] + 1;
                LogHub.debug(StringHelper.getString(""), String.format(Locale.ENGLISH, StringHelper.getString(""), retries, speedIndex, hostFailureCount, retryLoopTimes));

                if (retries < retryConfig.maxRetries + retryLoopTimes) {
                    // 可恢复的异常或服务端 5xx 错误才重试
                    boolean recoverable = false;
                    // Treated as recoverable: socket timeouts among interrupted I/O errors, and
                    // other I/O errors except protocol errors, certificate-caused handshake
                    // failures and unverified peers. Among responses only 500, 502, 503 and 504
                    // are retried, so a 403 without a skew code is returned.
                    if (exception != null && !(exception instanceof ProtocolException)) {
                        if (exception instanceof InterruptedIOException) {
                            recoverable = exception instanceof SocketTimeoutException;
                        } else {
                            recoverable = !(exception instanceof SSLHandshakeException && exception.getCause() instanceof CertificateException)
                                    && !(exception instanceof SSLPeerUnverifiedException);
                        }
                    }
                    shouldRetry = recoverable || responseCode == 500 || responseCode == 502
                            || responseCode == 503 || responseCode == 504;
                }
            }

            // A cancelled call is never retried, even after a recoverable failure.
            if (shouldRetry && !call.isCancelled()) {
                LogHub.debug(StringHelper.getString(""), StringHelper.getString(""), request, exception, responseCode);
            } else {
                LogHub.debug(StringHelper.getString(""), StringHelper.getString(""), request, exception, responseCode);
                break; // 退出循环
            }
        }

        // A final failure lowers the host's counter by one, never below 0, or creates a counter at
        // 2 for a new host, and then rethrows. Error responses that ended the loop without an
        // exception are returned unchanged.
        if (exception != null) {
            // 请求失败流程
            String host = request.url().host();

            HostFailureCounter hostStatus = hostStatusMap.get(host);
            if (hostStatus != null) {
                synchronized (hostStatus) {
                    if (hostStatus.failureCount > 0) {
                        hostStatus.failureCount--;
                    }
                }
            } else {
                hostStatusMap.put(host, new HostFailureCounter(host));
            }

            throw exception;
        }

        return response;
    }

    /**
     * The adapter supplies the backoff and retry limits that intercept reads on every pass.
     */
    public RetryInterceptor(CookieJarAdapter cookieJarAdapter) {
        this.retryConfig = cookieJarAdapter;
    }

}
