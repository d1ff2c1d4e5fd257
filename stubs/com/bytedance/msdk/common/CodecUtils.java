// Stand-in for the ad mediation SDK's CodecUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class CodecUtils {
    public static java.lang.String decodeString(java.lang.String p0) { return null; }
    public static org.json.JSONObject encodeJson(org.json.JSONObject p0) { return null; }
    public static java.lang.String encodeString(java.lang.String p0) { return null; }
    public static java.lang.String getPackageName() { return null; }
    public static java.lang.Object getVersionName() { return null; }
    public static boolean isSuccessResponse(com.bytedance.sdk.component.net.HttpResponse p0) { return false; }
}
