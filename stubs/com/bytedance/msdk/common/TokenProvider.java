// Stand-in for the ad mediation SDK's TokenProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class TokenProvider {
    public static java.lang.Object getToken(android.content.Context p0) { return null; }
}
