// Stand-in for the ad SDK's CryptoUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class CryptoUtils {
    public static java.lang.String decrypt(java.lang.String p0) { return null; }
    public static java.lang.Object encrypt(org.json.JSONObject p0) { return null; }
}
