/*
 * Issues GET requests through the CallAdapter and returns the response body as raw bytes, either
 * synchronously from execute or through a ResponseCallback from enqueue. Both paths build the
 * request the same way: the tag, one extra header, the url field, then configureRequest from
 * BaseRequest. Each path copies the response headers into a map and drains the body through
 * readBody, which checks the byte count against the declared content length. A length mismatch is
 * reported as an HttpResponse with success false rather than as an error, and the body stream is
 * closed in a finally block.
 */
package com.bytedance.sdk.component.tt.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class ByteRequest extends BaseRequest {
    public ByteRequest(CallAdapter callAdapter) {
        super(callAdapter);
    }

    /**
     * Drains the stream in 8 KB chunks and returns null when the byte count does not match
     * expectedLen, while a negative expectedLen skips both checks and accepts any length. With
     * expectedLen 100, a stream that yields 120 bytes fails inside the loop as soon as total
     * passes 100, and one that ends after 90 bytes fails the final equality check.
     */
    private static byte[] readBody(InputStream in, long expectedLen) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
            // Stops as soon as the body is longer than declared, so an oversized stream is not
            // read to its end.
            if (expectedLen >= 0 && total > expectedLen)
                return null;
        }
        if (expectedLen >= 0 && total != expectedLen)
            return null;
        return out.toByteArray();
    }

    /**
     * Returns null for an empty url, a null or unsuccessful response, or any thrown error. A
     * successful response whose body length does not match yields an HttpResponse with success
     * false and no body bytes.
     */
    @Override
    public HttpResponse execute() {
        InputStream responseStream = null;
        try {
            Request2.Builder builder = new Request2.Builder();
            builder.tag(getTag());

            // The header is added before the url check, so it is registered even when the method
            // returns early.
            addHeader(StringHelper.getString(""),
                    StringHelper.getString(""));

            if (TextUtils.isEmpty(url)) {
                LogUtils.log(
                        StringHelper.getString(""),
                        StringHelper.getString(""));
                return null;
            }

            builder.url(url);

            // configureRequest runs after the url is set and before build, so whatever it puts on
            // the builder becomes part of this request.
            configureRequest(builder);

            // get() makes this a GET request, and execute blocks the calling thread until the
            // adapter returns a response.
            Request2 request = builder.get().build();
            Response2 response = callAdapter.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                Map<String, String> respHeader = new HashMap<>();
                Headers2 headers = response.headers();
                if (headers != null) {
                    int len = headers.size();
                    for (int i = 0; i < len; ++i) {
                        respHeader.put(headers.name(i), headers.value(i));
                    }
                }
                // The declared length is read before the stream is opened and is handed to
                // readBody as the size the body must match.
                long bytesLen = response.body().contentLength();
                responseStream = response.body().byteStream();
                byte bs[] = readBody(responseStream, bytesLen);
                if (bs != null) {
                    // The string body argument is null, so the content travels only through
                    // setBodyBytes.
                    HttpResponse httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(),
                            respHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    httpResponse.setBodyBytes(bs);
                    return httpResponse;
                } else {
                    return new HttpResponse(false, response.code(), StringHelper.getString(""),
                            respHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                }
            }
        } catch (Throwable tr) {
            LogUtils.logException(tr);
        } finally {
            // Closing in finally releases the stream on every path that opened it, including when
            // readBody throws.
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (Throwable th) {
                }
            }
        }
        return null;
    }

    /**
     * Asynchronous counterpart of execute, with results arriving through the Callback2 passed to
     * enqueue. An empty url is reported to onFailure at once and nothing is sent.
     */
    public void enqueue(final ResponseCallback responseCallback) {
        try {
            Request2.Builder builder = new Request2.Builder();
            builder.tag(getTag());
            addHeader(StringHelper.getString(""),
                    StringHelper.getString(""));

            if (TextUtils.isEmpty(url)) {
                responseCallback.onFailure(this, new IOException(StringHelper.getString("")));
                return;
            }

            builder.url(url);

            configureRequest(builder);

            Request2 request = builder.get().build();
            callAdapter.newCall(request).enqueue(new Callback2() {
                @Override
                public void onResponse(Call2 call2, Response2 response) {
                    if (responseCallback != null) {
                        Map<String, String> respHeader = new HashMap<>();
                        if (response != null) {
                            // The HttpResponse is created before the headers are copied and
                            // receives the same map object that the loop below fills.
                            HttpResponse httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(),
                                    respHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                            // A non-success response is passed to onResponse unchanged, without
                            // reading its body.
                            if (response.isSuccessful()) {
                                InputStream responseStream = null;
                                try {
                                    Headers2 headers = response.headers();
                                    if (headers != null) {
                                        int len = headers.size();
                                        for (int i = 0; i < len; ++i) {
                                            respHeader.put(headers.name(i), headers.value(i));
                                        }
                                    }
                                    long bytesLen = response.body().contentLength();
                                    responseStream = response.body().byteStream();
                                    byte bs[] = readBody(responseStream, bytesLen);
                                    if (bs != null) {
                                        httpResponse.setBodyBytes(bs);
                                    } else {
                                        // A length mismatch replaces the response with one marked
                                        // unsuccessful, and it is still delivered through
                                        // onResponse, not onFailure.
                                        httpResponse = new HttpResponse(false, response.code(), StringHelper.getString(""),
                                                respHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                    }
                                    responseCallback.onResponse(ByteRequest.this, httpResponse);
                                } catch (Throwable tr) {
                                    LogUtils.logException(tr);
                                    responseCallback.onFailure(ByteRequest.this, new IOException(tr.getMessage()));
                                } finally {
                                    if (responseStream != null) {
                                        try {
                                            responseStream.close();
                                        } catch (Throwable th) {
                                        }
                                    }
                                }
                            } else {
                                responseCallback.onResponse(ByteRequest.this, httpResponse);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call2 call2, IOException e) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(ByteRequest.this, e);
                    }
                }
            });
        } catch (Throwable tr) {
            // Errors while building or enqueuing the request are only logged, and the callback
            // receives nothing.
            LogUtils.logException(tr);
        }
    }
}
