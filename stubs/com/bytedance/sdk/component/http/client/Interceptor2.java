// Stand-in for the ad SDK's Interceptor2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class Interceptor2 {
    public com.bytedance.sdk.component.http.client.Response2 intercept(com.bytedance.sdk.component.http.client.Interceptor2.Chain p0) { return null; }
    public static class Chain {
    }
}
