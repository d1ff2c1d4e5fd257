// Stand-in for the ad SDK's AppResumeNotifier: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class AppResumeNotifier {
    public static void notifyResume() {}
}
