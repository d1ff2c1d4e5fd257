// Stand-in for the ad SDK's network request base: the client it runs on, its address, tag and headers. Each kind runs
// itself in execute(); enqueue runs execute() on a worker thread and hands the response, or the failure, to the callback.
package com.bytedance.sdk.component.tt.cache;

import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest {
    public final CallAdapter callAdapter;
    public String url;
    public Object tag;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public BaseRequest(CallAdapter callAdapter) {
        this.callAdapter = callAdapter;
    }

    public abstract HttpResponse execute();

    public void enqueue(final ResponseCallback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = execute();
                if (callback == null) {
                    return;
                }
                if (response != null) {
                    callback.onResponse(BaseRequest.this, response);
                } else {
                    callback.onFailure(BaseRequest.this, new IOException("no response from " + url));
                }
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getTag() {
        return tag;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    /** Puts this request's headers on the request being built. */
    public void configureRequest(Request2.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
    }
}
