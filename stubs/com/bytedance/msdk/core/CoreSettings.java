// Stand-in for the ad mediation SDK's CoreSettings: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class CoreSettings {
    public static java.lang.Object current() { return null; }
}
