// Stand-in for the ad mediation SDK's NetworkInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class NetworkInfo {
    public java.lang.Object subType;
    public java.lang.Object type;
}
