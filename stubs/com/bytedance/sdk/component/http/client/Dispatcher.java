// Stand-in for the ad SDK's HTTP dispatcher: the limits and executor a call dispatcher exposes.
package com.bytedance.sdk.component.http.client;

import java.util.concurrent.ExecutorService;

public abstract class Dispatcher {
    public abstract int getMaxRequests();

    public abstract void setMaxRequests(int maxRequests);

    public abstract void setMaxRequestsPerHost(int maxRequestsPerHost);

    public abstract ExecutorService executorService();
}
