// Stand-in for the ad mediation SDK's EnvInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.env;

public class EnvInfo {
    public static java.lang.Object getInfo() { return null; }
}
