/*
 * Encrypts a short report in two layers: sendEncryptedReport builds a JSON object from two
 * device-info entries, a numeric code and a message, then draws a fresh 16-byte random key. It
 * encrypts that key with an RSA public key through encryptRsa and the JSON text with AES-GCM
 * through encryptAesGcm, and puts both Base64 strings into the given sink. encryptRsa decodes the
 * Base64 X.509 key through parsePublicKey and runs its input through doFinalInBlocks, so input
 * longer than one RSA block is still handled. Nothing is kept between calls, and each report gets
 * its own key.
 */
package com.bytedance.sdk.openadsdk.core.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.core.net.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.core.net.ReportSink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * RSA + AES 加密工具类，用于加密上报内容
 */
public class RsaAesCrypto {

    /**
     * Returns null instead of throwing when data is null or the key string is empty; otherwise it
     * returns the Base64 of all encrypted blocks joined end to end, without line breaks.
     */
    public static String encryptRsa(byte[] data, String rsaPublicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (data == null || TextUtils.isEmpty(rsaPublicKey)) {
            return null;
        }

        RSAPublicKey rsaPublicKey1 = parsePublicKey(rsaPublicKey);

        Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey1);
        int keySize = rsaPublicKey1.getModulus().bitLength() / 8;
        // Worked number: a 2048-bit modulus gives keySize 256 and blockSize 190, so a 16-byte AES
        // key fits in one block and yields a single 256-byte ciphertext.
        int blockSize = keySize - 66;
        byte[] encrypted = doFinalInBlocks(data, cipher, blockSize);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String encryptAesGcm(byte[] data, byte[] aesKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, StringHelper.getString(""));
        // The GCM nonce is the first 12 bytes of the key (zero-padded if shorter)
        byte[] iv = Arrays.copyOf(aesKey, 12);
        // With a 128-bit tag, the ciphertext returned by doFinal is data.length + 16 bytes long.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(data);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * The string must be Base64 of an X.509 SubjectPublicKeyInfo; Base64.DEFAULT also accepts line
     * breaks inside it.
     */
    public static RSAPublicKey parsePublicKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyByte = Base64.decode(key, Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyByte);
        KeyFactory keyFactory = KeyFactory.getInstance(StringHelper.getString(""));
        return (RSAPublicKey) keyFactory.generatePublic(x509EncodedKeySpec);
    }

    /**
     * A null sink sends nothing. The sink is written only after both encryptions succeed, so a
     * thrown exception leaves it untouched. getDeviceInfo must return at least two entries.
     */
    public static void sendEncryptedReport(ReportSink sink, int code, String message) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        if (sink == null) {
            return;
        }
        String[] deviceInfos = DeviceInfoProvider.getDeviceInfo(false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringHelper.getString(""), deviceInfos[0]);
        jsonObject.put(StringHelper.getString(""), deviceInfos[1]);
        jsonObject.put(StringHelper.getString(""), String.valueOf(code));
        jsonObject.put(StringHelper.getString(""), message);
        String data = jsonObject.toString();

        // A random AES key encrypts the payload; the key itself is sent RSA-encrypted
        byte[] aesKey = randomBytes(16);
        String publicKey = StringHelper.getString("");
        // If the key string is empty, encryptRsa returns null and that null is still put into the
        // sink below.
        String rsa = encryptRsa(aesKey, publicKey);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        String aes = encryptAesGcm(data.getBytes(), aesKey);
        sink.put(StringHelper.getString(""), rsa);
        sink.put(StringHelper.getString(""), aes);
    }

    public static byte[] randomBytes(int len) {
        byte[] result = new byte[len];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(result);
        return result;
    }

    // Runs the cipher over the input in chunks of at most blockSize bytes and concatenates the output
    public static byte[] doFinalInBlocks(byte[] src, Cipher cipher, int blockSize) throws IOException, BadPaddingException, IllegalBlockSizeException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // The offset is recomputed as i * blockSize on each pass. For example, 300 bytes with
            // blockSize 190 gives chunks [0,190) and [190,300), and the loop stops when remaining
            // reaches 0. Empty input makes no doFinal call and returns an empty array. blockSize
            // must be positive, or the offset never advances.
            for (int offset = 0, i = 0, remaining; (remaining = src.length - offset) > 0; ++i, offset = i * blockSize) {
                // Each doFinal resets the cipher, so every chunk is encrypted on its own and adds
                // a full block to the output.
                byte[] tmp = cipher.doFinal(src, offset, Math.min(remaining, blockSize));
                out.write(tmp, 0, tmp.length);
            }
            return out.toByteArray();
        }
    }
}
