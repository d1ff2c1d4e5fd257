/*
 * Encrypts a string with AES under a key built fresh for each call. A random prefix of eight
 * distinct digits is hashed with a fixed salt to form the key, and that prefix is put in front of
 * the ciphertext so a reader can rebuild the key. md5Hex turns a digest into two characters per
 * byte.
 */
package app.download.core;

import java.security.MessageDigest;
import java.util.Random;

public class DigestUtil {

    public static final String salt= StringHelper.getString("");

    public static String encrypt(String str) {

        int num = 10;
        int noNumberMap[] = new int[10];
        for (int i = 0; i < noNumberMap.length; i++) {
            noNumberMap[i] = i;
        }

        Random random = new Random();
        // Fisher–Yates shuffle of the digits 0 to 9. Each step swaps a random index below num with
        // the last unshuffled slot, so every ordering is equally likely.
        while (num > 1) {
            int r = random.nextInt(num);
            int tmp = noNumberMap[r];
            noNumberMap[r] = noNumberMap[--num];
            noNumberMap[num] = tmp;
        }

        String Ti = "";
        // The first eight shuffled digits form the prefix, for example "30958172". No digit
        // repeats and the length is always eight.
        for (int i = 0; i < 8; i++) {
            Ti += noNumberMap[i];
        }
        SafeChecks.INSTANCE.checkKey( StringHelper.getString("")+ Ti);
        // The key bytes come from decoding the hex digest of prefix plus salt, so the same prefix
        // always yields the same key.
        final byte[] key = AesCipher.hexToBytes(md5Hex(Ti + salt));

        try {
            str = AesCipher.encrypt(str.getBytes(AesCipher.charsetName), key);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        str = Ti + str;

        return str;
    }

    public static String md5Hex(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringHelper.getString(""));
            byte[] input = digest.digest(str.getBytes(StringHelper.getString("")));

            final char[] HEX_DIGITS = StringHelper.getString("").toCharArray();
            // 转化为16进制
            StringBuilder sb = new StringBuilder(input.length * 2);
            for (int i = 0; i < input.length; i++) {
                // Each byte gives two characters, high nibble then low. Masking with 0x0f keeps
                // sign-extended negative bytes in range: byte 0xA3 (-93) gives indices 10 and 3.
                sb.append(HEX_DIGITS[(input[i] >> 4) & 0x0f]);
                sb.append(HEX_DIGITS[input[i] & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
