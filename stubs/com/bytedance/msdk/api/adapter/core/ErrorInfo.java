// Stand-in for the ad mediation SDK's ErrorInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core;

public class ErrorInfo {
    public ErrorInfo(int p0, java.lang.String p1) {}
    public ErrorInfo() {}
    public java.lang.Object getCode() { return null; }
    public java.lang.Object getMessage() { return null; }
}
