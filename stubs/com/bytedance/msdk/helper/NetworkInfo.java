// Stand-in for the ad mediation SDK's NetworkInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class NetworkInfo {
    public java.lang.Object carrier;
    public java.lang.Object connectionType;
}
