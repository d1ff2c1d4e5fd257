// Stand-in for the ad SDK's HTTP call: one request, run now or queued.
package com.bytedance.sdk.component.http.client;

public interface Call2 {
    Response2 execute() throws java.io.IOException;

    void enqueue(Callback2 callback);

    void cancel();

    boolean isCanceled();
}
