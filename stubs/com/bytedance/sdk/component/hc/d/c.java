// Stand-in for the ad SDK's network dispatcher: sets the most requests that run at once on OkHttp's dispatcher.
package com.bytedance.sdk.component.hc.d;

import okhttp3.Dispatcher;

public class c {
    private final Dispatcher dispatcher;

    public c(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void d(int maxRequests) {
        dispatcher.setMaxRequests(maxRequests);
    }
}
