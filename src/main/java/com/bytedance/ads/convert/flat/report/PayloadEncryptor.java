/*
 * Encrypts a JSON payload with a hybrid scheme. A fresh 128-bit key encrypts the payload bytes
 * with a GCM cipher under a random 12-byte nonce. The key's raw bytes are then encrypted with a
 * public key decoded from a Base64 X.509 string. encrypt returns a new JSON object holding two
 * Base64 strings: the wrapped key, and the nonce followed by the ciphertext. Every failure
 * surfaces as a checked exception to the caller.
 */
package com.bytedance.ads.convert.flat.report;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.AppCharsets;
import app.download.core.StringHelper;

public final class PayloadEncryptor {

    public static final PayloadEncryptor instance = new PayloadEncryptor();

    @NotNull
    public final JSONObject encrypt(@NotNull JSONObject payload, @NotNull String key) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {

        String unencryptedPayload = payload.toString();
        byte[] unencryptedPayloadByte = unencryptedPayload.getBytes(AppCharsets.defaultCharset);

        // AES
        SecretKey secret = generateSecretKey();
        byte[] secretByte = secret.getEncoded();

        // A new key and nonce are made on every call, so encrypting the same payload twice gives
        // different output.
        String encryptedPayload = aesGcmEncrypt(unencryptedPayloadByte, secret);

        // Only the short symmetric key goes through the public-key cipher; the payload, which can
        // be any length, never does.
        byte[] encryptedSecret = rsaEncrypt(secretByte, StringHelper.getString(""));

        String encryptedSecretString = Base64.encodeToString(encryptedSecret, Base64.NO_WRAP);

        JSONObject jsonData = new JSONObject();
        jsonData.put(StringHelper.getString(""), encryptedSecretString);
        jsonData.put(StringHelper.getString(""), encryptedPayload);

        return jsonData;
    }

    @NotNull
    private String aesGcmEncrypt(@NotNull byte[] unencryptedPayload, @NotNull SecretKey secret)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Random nonce
        byte[] randomBytes = new byte[12];
        // The nonce must never repeat under one key. Here each key is used only once, so a random
        // nonce is enough.
        SecureRandom random = new SecureRandom();
        random.nextBytes(randomBytes);

        // AES
        Cipher aes = Cipher.getInstance(StringHelper.getString(""));

        // A 128-bit tag is appended by doFinal, so the output is 16 bytes longer than the input.
        GCMParameterSpec spec = new GCMParameterSpec(128, randomBytes);
        aes.init(Cipher.ENCRYPT_MODE, secret, spec);

        byte[] encryptedPayload = aes.doFinal(unencryptedPayload);

        // The nonce is prepended to the ciphertext
        return encodeByteArrays(randomBytes, encryptedPayload);
    }

    @NotNull
    private String encodeByteArrays(@NotNull byte[] iv, @NotNull byte[] encryptedPayload) {
        // Example: a 100-byte payload gives 116 bytes of cipher output. Adding the 12-byte nonce
        // in front makes 128 bytes, which encode to 172 Base64 characters. The first iv.length
        // bytes are always the nonce.
        byte[] out = new byte[iv.length + encryptedPayload.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encryptedPayload, 0, out, iv.length, encryptedPayload.length);
        // NO_WRAP leaves out line breaks, so the string fits as a single JSON value.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @NotNull
    private byte[] rsaEncrypt(@NotNull byte[] unencryptedPayload, @NotNull String publicKeyPEM)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException {
        Cipher rsa = Cipher.getInstance(StringHelper.getString(""));
        rsa.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKeyPEM));
        // The whole input is encrypted in one doFinal call; the 16-byte key is small enough for
        // one block.
        return rsa.doFinal(unencryptedPayload);
    }

    @NotNull
    private SecretKey generateSecretKey() throws NoSuchAlgorithmException {
        KeyGenerator kgen = KeyGenerator.getInstance(StringHelper.getString(""));
        SecureRandom securerandom = new SecureRandom();
        kgen.init(128, securerandom);

        return kgen.generateKey();
    }

    @NotNull
    private PublicKey getPublicKey(@NotNull String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The string must be bare Base64 DER without header lines; decode throws
        // IllegalArgumentException on characters outside the Base64 alphabet.
        byte[] publicBytes = Base64.decode(key, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(StringHelper.getString(""));
        return keyFactory.generatePublic(keySpec);
    }
}
