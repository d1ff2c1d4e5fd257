// Stand-in for the ad SDK's EncryptUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class EncryptUtils {
    public static java.lang.String decrypt(java.lang.String p0) { return null; }
    public static java.lang.String encrypt(java.lang.String p0) { return null; }
}
