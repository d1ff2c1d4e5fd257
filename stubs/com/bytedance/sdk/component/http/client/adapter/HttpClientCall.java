// Stand-in for the ad SDK's call over its bundled HTTP engine: runs the engine's call now, or on a worker thread for a
// queued one, and hands back its response wrapped.
package com.bytedance.sdk.component.http.client.adapter;

import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.net.core.Transaction;
import com.bytedance.sdk.component.threadpool.TaskExecutor;

import java.io.IOException;

public class HttpClientCall implements Call2 {
    public final Transaction transaction;

    public HttpClientCall(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public Response2 execute() throws IOException {
        return new ResponseWrapper(transaction.execute());
    }

    @Override
    public void enqueue(final Callback2 callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Response2 response;
                try {
                    response = execute();
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailure(HttpClientCall.this, e);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onResponse(HttpClientCall.this, response);
                }
            }
        });
    }

    @Override
    public void cancel() {
        transaction.cancel();
    }

    @Override
    public boolean isCanceled() {
        return transaction.isCanceled();
    }
}
