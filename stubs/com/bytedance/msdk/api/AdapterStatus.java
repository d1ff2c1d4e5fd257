// Stand-in for the ad mediation SDK's AdapterStatus: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdapterStatus {
    public java.lang.Object getStatus() { return null; }
}
