// Stand-in for the ad mediation SDK's InitTimes: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.init;

public class InitTimes {
    public static java.lang.Object configEnd;
    public static java.lang.Object configStart;
    public static java.lang.Object initEnd;
    public static java.lang.Object initStart;
    public static java.lang.Object sdkReady;
}
