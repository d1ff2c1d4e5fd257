// Stand-in for the ad SDK's init milestones: the times its init, readiness and config steps started and ended.
package com.bytedance.sdk.gromore.init;

public class InitTimes {
    public static volatile long initStart;
    public static volatile long initEnd;
    public static volatile long sdkReady;
    public static volatile long configStart;
    public static volatile long configEnd;
}
