/*
 * Encrypts and decrypts strings with a symmetric cipher keyed by a digest of the salt, and signs
 * strings with an MD5 of the string plus salt. An empty or null salt leaves both fields null, so
 * every method then returns its input unchanged. Any failure inside encrypt or decrypt is caught,
 * so callers get their input back rather than an exception.
 */
package app.download.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// 加解密助手
public class CipherHelper {

    public String salt;

    public String secret;

    /**
     * After construction secret always equals salt, and both stay null unless salt is non-empty.
     */
    public CipherHelper(String salt) {
        this.salt = null;
        this.secret = null;

        if (!TextUtils.isEmpty(salt)) {
            this.salt = salt;
            this.secret = salt;
        }
    }

    public String encrypt(String str) {
        if (this.secret == null) {
            return str;
        }

        if (str == null) {
            return str;
        }

        String encryptedStr = null;

        try {
            final byte[] rawBytes = str.getBytes();
            byte[] keyBytes = null;
            try {
                // The key is the digest of the secret's UTF-8 bytes, recomputed on each call;
                // encrypt and decrypt derive it the same way, which round trips depend on.
                keyBytes = DeviceIdUtils.digest(secret.getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // 失败时 keyBytes 为 null，下面的 SecretKeySpec 会抛出异常
            }
            final SecretKeySpec key = new SecretKeySpec(keyBytes, StringHelper.getString(""));
            // The IV is read from CipherParams.IV rather than generated, and decrypt uses the same
            // one.
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(CipherParams.IV);
            final Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            final byte[] ret = cipher.doFinal(rawBytes);
            // The ciphertext is returned as Base64 text, the same encoding decrypt expects.
            encryptedStr = new String(Base64.encode(ret, Base64.DEFAULT), StringHelper.getString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any exception encryptedStr stays null and the plaintext is returned as given.
        return encryptedStr != null ? encryptedStr : str;
    }

    public String decrypt(String str) {
        if (this.secret == null) {
            return str;
        }

        if (str == null) {
            return str;
        }

        String decryptedStr = null;

        try {
            final byte[] rawBytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
            byte[] keyBytes = null;
            try {
                keyBytes = DeviceIdUtils.digest(secret.getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // 失败时 keyBytes 为 null，下面的 SecretKeySpec 会抛出异常
            }
            final SecretKeySpec key = new SecretKeySpec(keyBytes, StringHelper.getString(""));
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(CipherParams.IV);
            final Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            final byte[] result = cipher.doFinal(rawBytes);
            decryptedStr = new String(result, StringHelper.getString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bad Base64 or a wrong key likewise leads to the input being returned as given.
        return decryptedStr != null ? decryptedStr : str;
    }

    public String sign(String str) {
        if (this.salt == null) {
            return str;
        }

        // The salt is appended to the string before hashing, so with salt "k", sign("ab") returns
        // the MD5 hex of "abk".
        String mark = UiStringHelper.newBuilderWithString(str).append(this.salt).toString();
        String encryptedMark = DeviceIdUtils.md5Hex(mark);
        return encryptedMark != null ? encryptedMark : str;
    }
}
