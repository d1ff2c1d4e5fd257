// Stand-in for the ad mediation SDK's GlobalSettings: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.global;

public class GlobalSettings {
    public static boolean debug;
}
