// Stand-in for the ad mediation SDK's AdError2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdError2 extends com.bytedance.msdk.api.error.ThirdPartyAdError {
    public java.lang.Object code;
    public java.lang.Object message;
    public java.lang.Object subCode;
    public java.lang.Object thirdCode;
    public java.lang.Object thirdMessage;
    public java.lang.Object thirdSdkCode;
    public java.lang.Object thirdSdkMessage;
    public AdError2(int p0, java.lang.String p1) {}
    public AdError2(java.lang.String p0) {}
    public AdError2() {}
    public static java.lang.Object getErrorMessage(int p0) { return null; }
    public static void getMessage(int p0) {}
    public static java.lang.Object messageFor(int p0) { return null; }
}
