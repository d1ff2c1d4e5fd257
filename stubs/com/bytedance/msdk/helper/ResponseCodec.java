// Stand-in for the ad mediation SDK's ResponseCodec: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class ResponseCodec {
    public static java.lang.String decryptString(java.lang.String p0) { return null; }
    public static org.json.JSONObject encryptJson(org.json.JSONObject p0) { return null; }
    public static java.lang.Object encryptString(java.lang.String p0) { return null; }
    public static java.lang.Object getEncryptKeyVersion() { return null; }
    public static java.lang.Object getEncryptType() { return null; }
    public static java.lang.Object getEncryptVersion() { return null; }
    public static boolean isEncryptedResponse(com.bytedance.sdk.component.net.HttpResponse p0) { return false; }
}
