// Stand-in for the ad mediation SDK's MediationManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class MediationManager {
    public static java.lang.Object getInitTime() { return null; }
    public static java.lang.Object getStartTime() { return null; }
}
