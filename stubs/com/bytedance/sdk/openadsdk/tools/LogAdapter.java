// Stand-in for the ad SDK's LogAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter {
    public static java.lang.Object logger;
}
