// Stand-in for the ad mediation SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class ThreadRunner {
    public static java.lang.Object getCurrentProcessName() { return null; }
}
