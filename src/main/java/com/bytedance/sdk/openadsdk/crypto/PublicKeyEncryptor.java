/*
 * Produces one random symmetric key and IV per instance and wraps them with a public key, so the
 * wrapped key can travel alongside data encrypted with them. getConfig builds the config once and
 * caches it. createConfig draws a random IV and key, joins them into one payload, and encrypts it
 * with a public key decoded from an X.509 Base64 string, making up to three attempts. The decoded
 * PublicKey is kept in a field after its first load.
 */
package com.bytedance.sdk.openadsdk.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 公钥加密，主要加密密钥
 */
public class PublicKeyEncryptor {
    public static volatile PublicKeyEncryptor instance;
    /**
     * Cached once built; after that, getConfig returns it without taking the lock.
     */
    public EncryptionConfig config;
    public static String defaultKey = StringHelper.getString("");
    public static String publicKeyBase64 = StringHelper.getString("");

    public PublicKey publicKey = null;

    public static PublicKeyEncryptor getInstance() {
        if (instance == null) {
            synchronized (PublicKeyEncryptor.class) {
                if (instance == null) {
                    instance = new PublicKeyEncryptor();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the key only after a successful load; a failed load leaves the field null, so the
     * next call tries again.
     */
    private PublicKey getPublicKey(Context context) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (publicKey == null) {
            publicKey = loadPublicKey(context);
        }
        return publicKey;
    }

    private PublicKey loadPublicKey(Context context) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The Context argument is not used; the key comes only from publicKeyBase64.
        byte[] decodedKey = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(StringHelper.getString(""));
        return keyFactory.generatePublic(x509KeySpec);
    }

    public EncryptionConfig getConfig(Context context) {
        if (config != null) {
            return config;
        }
        synchronized (this) {
            config = createConfig(context);
            return config;
        }
    }

    private EncryptionConfig createConfig(Context context) {
        EncryptionConfig config = new EncryptionConfig();
        config.iv = CryptoUtils.generateKey();
        config.key = CryptoUtils.generateKey();
        StringBuilder sb = new StringBuilder();
        // The payload starts with what UiStringHelper appends from the IV and the given second
        // argument, followed by the key; receivers need this layout to split it.
        UiStringHelper.appendDecodedTwoStrings(sb, config.iv, "");
        sb.append(config.key);
        // tryCount runs 2, 1, 0, so encryption is tried at most three times and stops on the first
        // non-empty result; if all attempts fail, encryptedKey stays null while key and IV are
        // still returned.
        int tryCount = 2;
        while (tryCount >= 0) {
            byte[] data = encryptPayload(context, sb.toString());
            if (data != null && data.length > 0) {
                config.encryptedKey = Base64.encodeToString(data, Base64.NO_WRAP);
            }
            if (!TextUtils.isEmpty(config.encryptedKey)) {
                break;
            }
            tryCount--;
        }
        return config;
    }

    /**
     * Any failure in loading the key or encrypting becomes null, which createConfig treats as a
     * failed attempt.
     */
    private byte[] encryptPayload(Context context, String data) {
        try {
            PublicKey publicKey = getPublicKey(context);
            byte[] output = encryptWithPublicKey(publicKey, data.getBytes());
            return output;
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] encryptWithPublicKey(PublicKey publicKey, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
