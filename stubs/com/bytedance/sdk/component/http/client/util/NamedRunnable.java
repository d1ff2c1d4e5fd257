// Stand-in for the ad SDK's NamedRunnable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.util;

public class NamedRunnable {
    public NamedRunnable(java.lang.String p0) {}
    public NamedRunnable() {}
    public static void execute() {}
}
