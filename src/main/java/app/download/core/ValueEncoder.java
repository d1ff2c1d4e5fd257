/*
 * Salts and hashes, or symmetrically encrypts, strings with one key given at construction. A null
 * or empty key leaves salt and key null, and then every method returns its input unchanged.
 * encrypt and decrypt both derive the raw key by digesting the key's UTF-8 bytes and share the
 * fixed IV from CipherParams. Text encrypted by one instance therefore decrypts with any instance
 * built from the same key.
 */
package app.download.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ValueEncoder {
    public String salt = null;
    public String key = null;
    public ValueEncoder(String key) {
        if (!TextUtils.isEmpty(key)) {
            this.salt = key;
            this.key = key;
        }
    }

    public String hashWithSalt(String value) {
        // Without a salt the value is returned unhashed.
        if (salt == null) {
            return value;
        }
        // The salt is appended after the value before digesting; for example, value "a" with salt
        // "k" digests "ak". A null digest result falls back to the original value.
        String hashStr = Prefs.digestToHex(UiStringHelper.newBuilderWithString(value).append(salt).toString());
        return hashStr != null ? hashStr : value;
    }

    public String encrypt(String src) {
        if (key == null || src == null) {
            return src;
        }
        String result = null;
        try {
            byte[] datas = src.getBytes();
            byte[] rawKey = null;
            try {
                rawKey = Prefs.digestBytes(key.getBytes(StandardCharsets.UTF_8));
            } catch (Exception ex) {
            }
            byte[] iv = CipherParams.IV;

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(datas);
            // Android's Base64.DEFAULT output may contain line breaks; decrypt decodes with the
            // same flag, so it reads this format back.
            result = new String(Base64.encode(encrypted, Base64.DEFAULT), StringHelper.getString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the input string is returned as is.
        return result != null ? result : src;

    }

    public String decrypt(String src) {
        if (key == null || src == null) {
            return src;
        }
        String result = null;
        try {
            // Reverses encrypt: the input is Base64-decoded first, then decrypted with the same
            // derived key and IV.
            byte[] datas = Base64.decode(src.getBytes(), Base64.DEFAULT);
            byte[] rawKey = null;
            try {
                rawKey = Prefs.digestBytes(key.getBytes(StandardCharsets.UTF_8));
            } catch (Exception ex) {
            }
            byte[] iv = CipherParams.IV;
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] original = cipher.doFinal(datas);
            result = new String(original, StringHelper.getString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Input that is not valid Base64 or valid ciphertext comes back unchanged instead of
        // throwing.
        return result != null ? result : src;
    }

}
