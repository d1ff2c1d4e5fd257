// Stand-in for the ad SDK's Dispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class Dispatcher {
    public java.util.concurrent.ExecutorService executorService() { return null; }
    public int getMaxRequests() { return 0; }
    public void setMaxRequests(int p0) {}
    public void setMaxRequestsPerHost(int p0) {}
}
