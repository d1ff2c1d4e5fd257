// Stand-in for the ad SDK's payload cipher: the text is kept as it is (no cipher is applied).
package com.bytedance.sdk.component.utils;

public class EncryptUtils {
    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
