/*
 * Encrypts and decrypts strings with a javax.crypto cipher, using the raw bytes of the key and IV
 * strings directly and carrying the cipher text as Base64.
 */
package com.bytedance.sdk.openadsdk.api.plugin.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download.core.StringHelper;

public class AesCipher {

    public static String encrypt(String data, String iv, String key) {
        // The key spec is built before the try, so a null key throws out of encrypt instead of
        // returning null.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringHelper.getString(""));
        try {
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] bytes = cipher.doFinal(data.getBytes(StringHelper.getString("")));
            // Base64.DEFAULT inserts line breaks into long output; decrypt reads the text back
            // with the same flag.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Throwable e) {
        }
        // Any failure caught in the try, such as a key or IV of the wrong length, gives null.
        return null;
    }


    public static String decrypt(String data, String iv, String key) {
        // Null or empty input returns null without touching the cipher.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] byteData = Base64.decode(data, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] result = cipher.doFinal(byteData);
            return new String(result);
        } catch (Exception e) {

        }
        // Only Exception is caught here, so an Error still escapes; any caught failure gives null.
        return null;

    }

}
