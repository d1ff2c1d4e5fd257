/*
 * Wraps JSON payloads in an encrypted envelope built from random key material. encryptPayload
 * draws a 32-hex-character root key and a 16-hex-character IV from secureRandom. It swaps the
 * halves of the root key to get the cipher key, encrypts with AesCipher, and joins prefix, root
 * key, IV and cipher text into one string. decryptPayload slices that string at fixed offsets and
 * needs no key input beyond the string itself.
 */
package com.bytedance.sdk.openadsdk.api.plugin.util;

import android.os.Build;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class SecureEnvelope {

    public static SecureRandom secureRandom() {
        SecureRandom secureRandom;
        // getInstanceStrong exists from API 26. If it throws there, or on older releases, a
        // default SecureRandom is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                secureRandom = SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                secureRandom = new SecureRandom();
            }
        } else {
            secureRandom = new SecureRandom();
        }
        return secureRandom;
    }


    public static String randomKey32() {
        // 16 random bytes give 32 hex characters; any other length or a failure gives null.
        String key = randomHex(16);
        if (key == null) {
            return null;
        }
        if (key.length() != 32) {
            return null;
        }
        return key;
    }

    public static String randomKey16() {
        SecureRandom random = secureRandom();

        try {
            // 8 random bytes give 16 hex characters. encryptPayload uses them as the IV string,
            // whose raw bytes form a 16-byte IV.
            byte[] keyV1 = new byte[8];
            random.nextBytes(keyV1);
            String hex = HexEncoder.toHex(keyV1);
            if (hex.length() != 16) {
                return null;
            }
            return hex;
        } catch (Exception e) {

        }
        return null;
    }


    // Swaps the two halves of a string of the given length.
    public static String rotateHalves(String source, int length) {
        // A null source, or one whose length differs from the given length, returns null.
        if (source == null || source.length() != length) {
            return null;
        }

        // With length 4, "abcd" splits at 2 into "ab" and "cd" and returns "cdab". Applying it
        // twice to an even-length string gives back the input, so decryptPayload can use the same
        // call.
        int h = length / 2;
        return source.substring(h, length) + source.substring(0, h);
    }

    public static JSONObject wrapPayload(JSONObject original) {
        JSONObject wrapped = new JSONObject();
        // A null payload gives an empty wrapper rather than null.
        if (original == null) {
            return wrapped;
        }
        try {
            String encoded = encryptPayload(original.toString());
            // On success the wrapper holds the encrypted string plus the number 3, the same digit
            // encryptPayload puts first. On an empty result it holds the plain JSON text plus 0
            // instead.
            if (!TextUtils.isEmpty(encoded)) {
                wrapped.put(StringHelper.getString(""), encoded);
                wrapped.put(StringHelper.getString(""), 3);
            } else {
                wrapped.put(StringHelper.getString(""), original.toString());
                wrapped.put(StringHelper.getString(""), 0);
            }

        } catch (Throwable e) {
            // The fallback is guarded again so that a failing put still ends with the wrapper
            // being returned.
            try {
                wrapped.put(StringHelper.getString(""), original.toString());
                wrapped.put(StringHelper.getString(""), 0);
            } catch (Throwable ignored) {
            }

        }
        return wrapped;
    }

    public static String randomHex(int size) {
        Random random = secureRandom();
        try {
            byte[] bytes = new byte[size];
            random.nextBytes(bytes);
            return HexEncoder.toHex(bytes);
        } catch (Exception e) {

        }
        return null;
    }

    // Layout: "3", 32 hex chars of key seed, 16 hex chars of IV, then the Base64 cipher text.
    public static String encryptPayload(String plain) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(plain)) {
            return plain;
        }
        String rootKeyHex = randomKey32();
        // The output carries the root key itself. The cipher is keyed with the root key's swapped
        // halves, taken as 32 ASCII bytes.
        String aesKeyHex = rotateHalves(rootKeyHex, 32);
        String ivHex = randomKey16();
        String prefix = "3";
        String result = null;
        if (aesKeyHex != null && ivHex != null) {
            result = AesCipher.encrypt(plain, ivHex, aesKeyHex);
        }
        // The prefix, root key and IV take 1 + 32 + 16 = 49 characters, so the cipher text always
        // starts at index 49.
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(rootKeyHex);
        sb.append(ivHex);
        sb.append(result);
        return sb.toString();
    }

    public static String decryptPayload(String encoded) {
        // 49 is the length of prefix, root key and IV together. Shorter or empty input is returned
        // as is, and the first character is skipped without being checked.
        if (!TextUtils.isEmpty(encoded) && encoded.length() >= 49) {
            String rootKeyHex = encoded.substring(1, 33);
            String aesKeyHex = rotateHalves(rootKeyHex, 32);
            String ivHex = encoded.substring(33, 49);
            if (ivHex != null && aesKeyHex != null) {
                // A failed decryption replaces the input with null.
                encoded = AesCipher.decrypt(encoded.substring(49), ivHex, aesKeyHex);
            }
        }
        return encoded;
    }

}
