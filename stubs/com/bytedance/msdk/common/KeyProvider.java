// Stand-in for the ad mediation SDK's KeyProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class KeyProvider {
    public static java.lang.Object getKey() { return null; }
}
