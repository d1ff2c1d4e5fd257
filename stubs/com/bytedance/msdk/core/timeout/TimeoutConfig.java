// Stand-in for the ad mediation SDK's TimeoutConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.timeout;

public class TimeoutConfig {
    public static java.lang.Object getInstance() { return null; }
}
