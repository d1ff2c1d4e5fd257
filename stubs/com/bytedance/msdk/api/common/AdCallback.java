// Stand-in for the ad mediation SDK's AdCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class AdCallback {
    public void onResult(java.util.List<java.lang.String> p0) {}
}
