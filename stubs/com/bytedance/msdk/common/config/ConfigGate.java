// Stand-in for the ad mediation SDK's ConfigGate: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common.config;

public class ConfigGate {
    public static boolean isBlocked() { return false; }
}
