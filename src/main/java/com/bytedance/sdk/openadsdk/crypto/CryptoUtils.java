/*
 * Builds random key strings and encrypts text with a symmetric cipher whose key and IV are the
 * UTF-8 bytes of given strings. The result is Base64 without line breaks, or null on failure.
 */
package com.bytedance.sdk.openadsdk.crypto;

import android.util.Base64;

import com.bytedance.sdk.component.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download.core.StringHelper;

public class CryptoUtils {

    public static String generateKey() {
        return generateRandomString(16);
    }

    /**
     * Each character is drawn with SecureRandom from the first 62 characters of the alphabet
     * string, so that string must hold at least 62 characters; generateKey, for example, yields 16
     * characters.
     */
    public static String generateRandomString(int length) {
        String base = StringHelper.getString("");
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static String encrypt(String key, String iv, String data) {
        try {
            // Strings from generateKey give 16 bytes here only if every alphabet character encodes
            // to one UTF-8 byte.
            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is logged and turned into a null result instead of an exception.
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
            return null;
        }
    }

}
