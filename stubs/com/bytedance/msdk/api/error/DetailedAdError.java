// Stand-in for the ad mediation SDK's DetailedAdError: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class DetailedAdError {
    public java.lang.Object getAdnErrorCode() { return null; }
    public java.lang.Object getAdnErrorMessage() { return null; }
}
