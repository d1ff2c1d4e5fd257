// Stand-in for the ad SDK's RequestTiming: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class RequestTiming {
    public void markConnected() {}
    public void markDispatched() {}
    public void markExecuteStart() {}
    public void markReceived(long p0) {}
    public void markRequestStart() {}
    public void markSent(long p0) {}
}
