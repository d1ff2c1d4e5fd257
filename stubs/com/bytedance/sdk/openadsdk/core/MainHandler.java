// Stand-in for the ad SDK's MainHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class MainHandler {
    public static int launchTime;
    public static java.lang.Object sessionFlag;
    public static java.lang.Object started;
    public static java.lang.Object getHandler() { return null; }
}
