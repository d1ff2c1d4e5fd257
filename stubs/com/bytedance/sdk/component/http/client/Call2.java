// Stand-in for the ad SDK's Call2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public interface Call2 {
    default void cancel() {}
    default void enqueue(com.bytedance.sdk.component.http.client.Callback2 p0) {}
    static com.bytedance.sdk.component.http.client.Response2 execute() { return null; }
    default boolean isCanceled() { return false; }
}
