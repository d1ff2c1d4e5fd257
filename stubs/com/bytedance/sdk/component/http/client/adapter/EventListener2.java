// Stand-in for the ad SDK's EventListener2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.adapter;

public interface EventListener2 {
    default void callFailed(com.bytedance.sdk.component.net.core.Transaction p0, java.io.IOException p1) {}
    default void connectFailed(com.bytedance.sdk.component.net.core.Transaction p0, java.net.InetSocketAddress p1, java.net.Proxy p2, com.bytedance.sdk.component.net.core.Route p3, java.io.IOException p4) {}
}
