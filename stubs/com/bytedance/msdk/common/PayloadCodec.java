// Stand-in for the ad mediation SDK's PayloadCodec: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class PayloadCodec {
    public static java.lang.String decodeString(java.lang.String p0) { return null; }
    public static java.lang.Object encode(org.json.JSONObject p0) { return null; }
    public static java.lang.String encodeString(java.lang.String p0) { return null; }
    public static java.lang.Object isEncoded(com.bytedance.sdk.component.network.HttpResponse p0) { return null; }
}
