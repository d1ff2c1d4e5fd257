// Stand-in for the ad mediation SDK's BidAdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class BidAdInfo {
    public java.lang.Object code;
    public java.lang.Object message;
    public java.lang.Object getAdnErrorCode() { return null; }
    public java.lang.Object getAdnErrorMessage() { return null; }
    public java.lang.Object getSubCode() { return null; }
    public java.lang.Object getSubMessage() { return null; }
}
