// Stand-in for the ad SDK's RequestFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.core;

public class RequestFactory {
    public static java.lang.Object get(java.lang.String p0) { return null; }
}
