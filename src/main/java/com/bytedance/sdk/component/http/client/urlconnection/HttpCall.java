/*
 * Runs one Request2 over the platform HttpURLConnection, either on the caller's thread through
 * execute or on the dispatcher's pool through enqueue and the inner AsyncCall. Both paths reach
 * getResponse, which runs any interceptors and ends in executeRequest, where headers, timeouts and
 * one of three body encodings are applied before the status line is read. execute and enqueue
 * together accept a call only once; copyCall gives a fresh one. The dispatcher is told when each
 * call starts and ends.
 */
package com.bytedance.sdk.component.http.client.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.Interceptor2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.RequestBody2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.http.client.util.HashUtils;
import com.bytedance.sdk.component.http.client.util.NamedRunnable;
import com.bytedance.sdk.component.net.core.RequestTiming;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public class HttpCall implements Call2 {

    public Request2 originalRequest;
    public CallDispatcher client;
    /**
     * Set by cancel and read before the request starts and after the status line arrives; it never
     * interrupts a connection in progress.
     */
    public AtomicBoolean canceled = new AtomicBoolean(false);
    /**
     * Hex hash of a random UUID, new for each call object, used both in the header set by
     * setupConnection and in the delimiters written by writeMultipart, so the two always agree.
     */
    public final String boundary = HashUtils.hash(UUID.randomUUID().toString()).hex();
    public RequestTiming timing;
    public volatile boolean executed;

    public HttpCall(Request2 originalRequest, CallDispatcher client) {
        this.originalRequest = originalRequest;
        this.client = client;
        timing = new RequestTiming();
    }

    // Whether the original request already carries this header
    private boolean hasExtraHeaders() {
        if (originalRequest.getHeaders() == null) {
            return false;
        }

        return originalRequest.getHeaders()
                .containsKey(StringHelper.getString(""));
    }

    /**
     * Accepts a TEXT body with non-empty content only when originalRequest's method equals a fixed
     * method name, ignoring case.
     */
    private boolean isTextBodyPost(RequestBody2 request) {
        if (request == null || originalRequest == null) {
            return false;
        }

        if (!StringHelper.getString("").equalsIgnoreCase(originalRequest.getMethod())) {
            return false;
        }

        if (request.type != RequestBody2.BodyType.TEXT) {
            return false;
        }

        if (TextUtils.isEmpty(request.content)) {
            return false;
        }

        return true;
    }

    /**
     * Needed only for FILE bodies, and it must run before getOutputStream, because
     * HttpURLConnection rejects new request properties once connected; the value is a fixed prefix
     * followed by boundary.
     */
    private void setupConnection(HttpURLConnection conn) {
        if (conn == null) {
            return;
        }

        conn.setDoOutput(true);
        conn.setDoInput(true);

        conn.setRequestProperty(StringHelper.getString(""),
                StringHelper.getString("") + boundary);
    }

    /**
     * Writes one part: opening boundary line, a part header line with field and file names, one
     * more fixed line, a length line with file.length, a blank line, the raw bytes, then a closing
     * boundary line.
     */
    private void writeMultipart(byte[] file, OutputStream outputStream, String filedName, String fileName)
            throws IOException {
        if (file == null) {
            return;
        }
        if (outputStream == null) {
            return;
        }
        PrintWriter write = new PrintWriter(new OutputStreamWriter(outputStream, StringHelper.getString("")), true);
        write.append(StringHelper.getString("") + boundary).append("\r\n");
        write.append(StringHelper.getString("") + filedName
                + StringHelper.getString("") + fileName
                + StringHelper.getString("")).append("\r\n");
        write.append(StringHelper.getString("")).append("\r\n");
        write.append(StringHelper.getString("") + file.length)
                .append("\r\n");
        write.append("\r\n");
        // The writer buffers its text, so it must be flushed before the raw bytes go straight to
        // the stream; otherwise the bytes would land ahead of the part headers.
        write.flush();
        outputStream.write(file);
        write.append("\r\n");
        write.append(StringHelper.getString("") + boundary
                + StringHelper.getString("")).append("\r\n");
        write.flush();
        write.close();
    }

    private boolean isByteBodyPost(RequestBody2 request) {
        if (request == null || originalRequest == null) {
            return false;
        }

        if (!StringHelper.getString("").equalsIgnoreCase(originalRequest.getMethod())) {
            return false;
        }

        if (request.type != RequestBody2.BodyType.FILE) {
            return false;
        }

        if (request.bytes == null || request.bytes.length <= 0) {
            return false;
        }

        return true;
    }

    // Raw byte body, written to the stream as-is
    private boolean isStreamBodyPost(RequestBody2 request) {
        if (request == null || originalRequest == null) {
            return false;
        }

        if (!StringHelper.getString("").equalsIgnoreCase(originalRequest.getMethod())) {
            return false;
        }

        if (request.type != RequestBody2.BodyType.BYTES) {
            return false;
        }

        if (request.bytes == null || request.bytes.length <= 0) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isCanceled() {
        return canceled.get();
    }

    /**
     * Get response
     */
    public Response2 getResponse() {
        // A call canceled before it starts returns null without opening a connection; callers
        // treat null like any failure.
        if (canceled.get()) {
            return null;
        }
        try {
            if (originalRequest.client == null) {
                return executeRequest(originalRequest);
            } else {
                if (originalRequest.client.interceptors == null || originalRequest.client.interceptors.size() <= 0) {
                    return executeRequest(originalRequest);
                } else {
                    // The client's list is copied so the terminal step appended here leaves it
                    // unchanged; that step runs executeRequest on whatever request the chain holds
                    // by then, so interceptors can replace it.
                    List<Interceptor2> interceptor2s = new ArrayList<Interceptor2>(originalRequest.client.interceptors);
                    interceptor2s.add(new Interceptor2() {
                        @Override
                        public Response2 intercept(Interceptor2.Chain chain) {
                            return executeRequest(chain.request());
                        }
                    });

                    InterceptorChain chain = new InterceptorChain(interceptor2s, originalRequest);
                    return interceptor2s.get(0).intercept(chain);
                }
            }
        } catch (Throwable e) {
            // Any error, including the IOException rethrown by executeRequest, becomes null here,
            // so execute returns null on failure instead of throwing.
            return null;
        }
    }

    @Override
    public Object clone() {
        return copyCall();
    }

    @Override
    public Response2 execute() {
        synchronized (this) {
            // Check and set share one lock, so of two threads calling execute or enqueue together
            // only one proceeds; here the other gets IllegalStateException.
            if (executed) {
                throw new IllegalStateException(StringHelper.getString(""));
            }
            executed = true;
        }

        try {
            client.addSyncCall(this);
            Response2 result = getResponse();

            return result;
        } finally {
            // Runs even if getResponse throws, so the call never stays in runningSyncCalls.
            client.finishSyncCall(this);
        }
    }

    /**
     * real request
     */
    public Response2 executeRequest(Request2 request) {
        try {
            try {
                if (timing != null) {
                    timing.markRequestStart();
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(
                        request.getUrl().url().toString()).openConnection();
                if (request.getHeaders() != null && request.getHeaders().size() > 0) {
                    for (Map.Entry<String, List<String>> entry : request.getHeaders()
                            .entrySet()) {
                        List<String> strs = entry.getValue();
                        for (String str : strs) {
                            conn.addRequestProperty(entry.getKey(), str);
                        }
                    }
                }

                // Timeouts apply only when a unit is set and are converted to milliseconds and
                // cast to int; for example 15 with SECONDS gives 15000.
                if (request.client != null) {
                    if (request.client.connectTimeoutUnit != null) {
                        conn.setConnectTimeout(
                                (int) request.client.connectTimeoutUnit.toMillis(request.client.connectTimeout));
                    }

                    if (request.client.readTimeoutUnit != null) {
                        conn.setReadTimeout(
                                (int) request.client.readTimeoutUnit.toMillis(request.client.readTimeout));
                    }
                }

                // With no body the method is always a fixed default name, whatever getMethod
                // returns.
                if (request.getBody() == null) {
                    conn.setRequestMethod(StringHelper.getString(""));
                } else {
                    if (!hasExtraHeaders()) {
                        if (request.getBody().mediaType != null) {
                            conn.addRequestProperty(StringHelper.getString(""),
                                    request.getBody().mediaType.toString());
                        }
                    }

                    conn.setRequestMethod(request.getMethod());
                    if (isByteBodyPost(request.getBody())) {
                        setupConnection(conn);
                    }
                    // A body is written only when the method equals the fixed method name; for any
                    // other method the method is set but nothing is written.
                    if (StringHelper.getString("")
                            .equalsIgnoreCase(request.getMethod())) {
                        OutputStream os = conn.getOutputStream();
                        if (isTextBodyPost(request.getBody())) {
                            os.write(request.getBody().content.getBytes());
                        } else if (isByteBodyPost(request.getBody())) {
                            writeMultipart(request.getBody().bytes, os, request.getBody().getFieldName(),
                                    request.getBody().getFileName());
                        } else if (isStreamBodyPost(request.getBody())) {
                            os.write(request.getBody().bytes);
                        }

                        os.flush();
                        os.close();
                    }
                }

                conn.connect();
                long sentTime = System.currentTimeMillis();
                if (timing != null) {
                    timing.markConnected();
                    timing.markSent(sentTime);
                }
                conn.getResponseCode();
                long receivedTime = System.currentTimeMillis();
                // A cancel that arrived during the exchange is noticed only here: the connection
                // is dropped and null returned, which callers treat as a failure.
                if (canceled.get()) {
                    conn.disconnect();
                    return null;
                }

                HttpUrlResponse response = new HttpUrlResponse(conn, request);
                response.sentTime = sentTime;
                response.receivedTime = receivedTime;
                if (timing != null) {
                    timing.markReceived(receivedTime);
                }
                response.timing = timing;

                return response;
            } catch (Exception e) {
                // Every exception is wrapped in IOException and thrown through sneakyThrow, so
                // callers still receive a checked IOException this method does not declare.
                throw new IOException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void enqueue(Callback2 callback) {
        // Unlike execute, a repeated start does not throw to the caller: the
        // IllegalStateException, like any exception during hand-off, reaches callback.onFailure as
        // an IOException with the same message.
        try {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException(StringHelper.getString(""));
                }
                executed = true;
            }
            client.enqueue(new AsyncCall(callback, this));
        } catch (Throwable throwable) {
            if (callback != null) {
                callback.onFailure(this, new IOException(throwable.getMessage()));
            }
        }
    }

    @Override
    public void cancel() {
        // Only sets the flag; an async call already queued still runs, gets null from getResponse
        // and reports onFailure.
        canceled.set(true);
    }

    /**
     * Create a copy of a Call request
     */
    public Call2 copyCall() {
        // The copy shares request and dispatcher but gets its own flags, boundary and timing, so
        // it can run even after this call has.
        Call2 copy = new HttpCall(originalRequest, client);
        return copy;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class AsyncCall extends NamedRunnable {
        public final Callback2 callback;
        public final HttpCall call;

        public AsyncCall(Callback2 callback, HttpCall call) {
            super(StringHelper.getString(""));
            this.callback = callback;
            this.call = call;
        }

        public void finishTiming() {
            if (call != null && call.timing != null) {
                call.timing.markDispatched();
            }
        }

        @Override
        public void execute() {
            try {
                if (call != null && call.timing != null) {
                    call.timing.markExecuteStart();
                }
                // A null response covers both cancellation and a failed request; both reach
                // onFailure with one fixed message.
                Response2 response = getResponse();
                if (response == null) {
                    callback.onFailure(HttpCall.this,
                            new IOException(StringHelper.getString("")));
                } else {
                    callback.onResponse(HttpCall.this, response);
                }

            } catch (Throwable e) {
                // An exception thrown by onResponse itself also lands here, so the same callback
                // may then receive onFailure after onResponse.
                if (e instanceof IOException) {
                    callback.onFailure(HttpCall.this, (IOException) e);
                } else {
                    callback.onFailure(HttpCall.this, new IOException(e));
                }

            } finally {
                try {
                    // Always frees the dispatcher slot and promotes the next ready call, even when
                    // a callback threw; errors here are only logged.
                    call.client.finishAsyncCall(this);
                } catch (Throwable e) {
                    LogUtils.d(e);
                }
            }
        }
    }

}
