// Stand-in for the ad mediation SDK's AdLoadError: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class AdLoadError {
    public AdLoadError(int p0, java.lang.String p1) {}
    public AdLoadError() {}
}
