// Stand-in for the ad SDK's InterceptorChain: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.urlconnection;

public class InterceptorChain {
    public InterceptorChain(java.util.List<com.bytedance.sdk.component.http.client.Interceptor2> p0, com.bytedance.sdk.component.http.client.Request2 p1) {}
    public InterceptorChain() {}
}
