// Stand-in for the payment SDK's cipher: AES under a key made from the given key text; strings travel as Base64.
// The last argument only names what is being ciphered (for the SDK's log).
package app.download.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class PrefsCipher {

    public static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public static byte[] encrypt(String key, byte[] data, String name) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(String key, byte[] data, String name) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    public static String encrypt(String key, String value, String name) {
        if (value == null) {
            return null;
        }
        byte[] encrypted = encrypt(key, value.getBytes(StandardCharsets.UTF_8), name);
        return encrypted == null ? null : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value, String name) {
        if (value == null) {
            return null;
        }
        try {
            byte[] decrypted = decrypt(key, Base64.decode(value, Base64.NO_WRAP), name);
            return decrypted == null ? null : new String(decrypted, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] run(int mode, String key, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, keyOf(key));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
