/*
 * Encrypts bytes with a block cipher and returns the result as Base64 text, and reverses that,
 * using a transformation, key algorithm, IV and charset fixed once in the static block. hexToBytes
 * turns hex text into raw bytes.
 */
package app.download.core;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final IvParameterSpec iv;
    public static final String keyAlgorithm;
    public static final String transformation;
    public static final String charsetName;

    static {
        keyAlgorithm = StringHelper.getString("");
        transformation = StringHelper.getString("");
        iv = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        charsetName = StringHelper.getString("");
        StringHelper.getString("").toCharArray();
    }

    /**
     * Runs the cipher over aesData with the fixed IV, Base64-encodes the output without line
     * breaks and turns those bytes into text in the fixed charset. Any failure, such as a rejected
     * key, is rethrown as a RuntimeException carrying only the message.
     */
    public static String encrypt(byte[] aesData, byte[] key) {
        try {
            final Cipher sCipher = Cipher.getInstance(transformation);
            SecretKeySpec sKey = new SecretKeySpec(key, keyAlgorithm);
            sCipher.init(Cipher.ENCRYPT_MODE, sKey, iv);

            final byte[] result = sCipher.doFinal(aesData);
            byte[] encrytData = Base64.encode(result, Base64.NO_WRAP);
            return new String(encrytData, charsetName);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


    /**
     * Mirrors encrypt: data is Base64-decoded before the cipher sees it, so it must be the text
     * bytes encrypt produced, with the same key and IV; a key or padding mismatch surfaces as
     * RuntimeException.
     */
    public static String decrypt(byte[] data, byte[] key) {
        try {
            final Cipher sCipher = Cipher.getInstance(transformation);
            SecretKeySpec sKey = new SecretKeySpec(key, keyAlgorithm);
            byte[] decodeData = Base64.decode(data, Base64.NO_WRAP);
            sCipher.init(Cipher.DECRYPT_MODE, sKey, iv);

            byte[] result = sCipher.doFinal(decodeData);
            return new String(result, charsetName);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


    /**
     * Parses each two-character pair with Integer.decode after a fixed prefix and keeps the low
     * eight bits, so 6 characters give 3 bytes and values above 127 wrap to negative bytes.
     * Returns null for empty or odd-length input after trimming, or if any pair fails to parse.
     */
    public static byte[] hexToBytes(String hex) {
        hex = hex.trim();
        int len = hex.length();
        if (len == 0 || len % 2 == 1) {
            return null;
        }
        byte[] b = new byte[len / 2];
        try {
            for (int i = 0; i < hex.length(); i += 2) {
                b[(i / 2)] = (byte) Integer.decode(StringHelper.getString("") + hex.substring(i, i + 2)).intValue();
            }
            return b;
        } catch (Exception e) {
        }
        return null;
    }

}
