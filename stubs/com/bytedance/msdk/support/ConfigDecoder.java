// Stand-in for the ad mediation SDK's ConfigDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.support;

public class ConfigDecoder {
    public static java.lang.String decode(java.lang.String p0) { return null; }
}
