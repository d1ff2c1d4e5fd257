// Stand-in for the mediation SDK's config cipher: there is no cipher here, so text is stored and read as it is.
package com.bytedance.msdk.support;

public class CipherUtils {
    public static String decrypt(String text, String key) {
        return text;
    }

    public static String encrypt(String text, String key) {
        return text;
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String encode(String text, String key) {
        return text;
    }
}
