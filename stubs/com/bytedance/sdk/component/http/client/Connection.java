// Stand-in for the ad SDK's Connection: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class Connection {
    public Connection(com.bytedance.sdk.component.net.core.RequestTiming p0) {}
    public Connection() {}
}
