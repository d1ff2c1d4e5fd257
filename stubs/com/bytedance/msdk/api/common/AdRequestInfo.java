// Stand-in for the ad mediation SDK's AdRequestInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class AdRequestInfo {
    public java.lang.Object getAppId() { return null; }
    public java.lang.Object getAppKey() { return null; }
    public java.lang.Object getAppName() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getExtras() { return null; }
    public java.lang.Object getPackageName() { return null; }
    public java.lang.Object getSdkType() { return null; }
    public java.lang.Object getSdkVersion() { return null; }
}
