/*
 * Symmetric encryption helper. crypt builds a key from the string's bytes, gets a cipher and wraps
 * the shared iv, then runs a single doFinal over the data. When encrypting it returns lowercase
 * hex produced by toHex; when decrypting it returns the plaintext as a string.
 */
package com.bytedance.ads.convert.flat.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download.core.StringHelper;

/**
 * AES 加密算法实现
 */
public class AesCipher {
    /**
     * iv
     */
    public static final byte[] iv = StringHelper.getString("").getBytes();

    /**
     * AES算法加密过程
     *
     * @param encrypt       加密还是解密
     * @param data          要处理的数据
     * @param encryptionKey 密匙
     */
    public static String crypt(boolean encrypt, byte[] data, String encryptionKey) {
        // The key is the string's bytes in the platform default charset, so its byte length must
        // suit the cipher or init throws and the method returns an empty string.
        byte[] key = encryptionKey.getBytes();
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            IvParameterSpec ivspec = new IvParameterSpec(iv);

            if (encrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivspec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivspec);
            }
            byte[] results = cipher.doFinal(data);
            // 加密结果转为十六进制字符串返回
            if (encrypt) {
                return toHex(results);
            }
            // Decrypted bytes become text using the platform default charset.
            return new String(results);
        } catch (Exception e) {
        }
        // Any failure, such as a bad key length, bad padding or an unknown algorithm, ends here as
        // an empty string, which callers cannot tell apart from an empty result.
        return "";
    }

    /**
     * 字节数组转十六进制字符串
     */
    public static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        String tmp = null;
        for (int n = 0; n < b.length; n++) {
            //整数转16进制ASCII
            tmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (tmp.length() == 1) {
                sb.append('0');
            }
            //累加
            sb.append(tmp);
        }
        return sb.toString();
    }
}
