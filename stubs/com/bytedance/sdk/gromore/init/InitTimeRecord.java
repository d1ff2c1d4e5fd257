// Stand-in for the ad mediation SDK's InitTimeRecord: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.init;

public class InitTimeRecord {
    public static int endTime;
    public static int startTime;
}
