// Stand-in for the ad mediation SDK's AppEnvironment: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class AppEnvironment {
    public static java.lang.Object getRequestUrl() { return null; }
}
