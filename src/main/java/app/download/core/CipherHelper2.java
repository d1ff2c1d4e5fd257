/*
 * Encrypts strings with a password into hexadecimal text and decrypts them back. encrypt gets a
 * password spec with a new 16-byte salt from createKeySpec and an IV from createIv. It encrypts
 * the data's default-charset bytes and outputs the salt followed by the ciphertext, two digit
 * characters per byte. decrypt reads the first 16 bytes back as the salt and rebuilds the key with
 * the same 10 iterations and 128-bit length. Both methods catch every exception and return null.
 * Algorithm names and the digit table come from StringHelper on each use.
 */
package app.download.core;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper2 {

    /**
     * Decoded once when the class loads; within this class only sampleChars reads it.
     */
    public static String algorithmName = StringHelper.getString("");

    public static String encrypt(String password, String data) {
        try {
            PBEKeySpec pbeKeySpec = createKeySpec(password);
            byte[] encryptData = data.getBytes();
            byte[] ivBytes = createIv();
            SecretKeyFactory factory = SecretKeyFactory.getInstance(StringHelper.getString(""));
            SecretKey secretKey = factory.generateSecret(pbeKeySpec);
            byte[] key = secretKey.getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(key, StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
            byte[] salt = pbeKeySpec.getSalt();
            // The buffer holds the salt plus the cipher's upper bound on output. array() returns
            // the whole backing array, so the hex covers the buffer's full capacity, not only the
            // bytes up to its position.
            ByteBuffer outBuffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(encryptData.length));
            // The salt must come first, because decrypt takes bytes 0 to 15 of the decoded input
            // as the salt.
            outBuffer.put(salt);
            cipher.doFinal(ByteBuffer.wrap(encryptData), outBuffer);
            byte[] result = outBuffer.array();
            String hex = null;
            if (null != result) {
                StringBuffer sb = new StringBuffer(result.length * 2);
                for (int i = 0; i < result.length; i++) {
                    // Each byte becomes its high nibble then its low nibble. The & 15 removes sign
                    // extension: byte -1 (0xFF) gives indexes 15 and 15, and byte 0x1A gives 1 and
                    // 10.
                    sb.append(StringHelper.getString("").charAt(((result[i]) >> 4) & 15)).append(StringHelper.getString("").charAt(((result[i])) & 15));
                }
                hex = sb.toString();
            } else {
                hex = "";
            }
            return hex;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects text in the form encrypt produces. With an odd length the last character is dropped,
     * and a pair that is not hex throws, which returns null. Input that decodes to 16 bytes or
     * fewer (32 hex characters or fewer) leaves decryptedData null, so the check below throws and
     * the method returns null.
     */
    public static String decrypt(String password, String data) {
        try {
            // Only the password characters are used from this spec; its random salt is replaced by
            // the salt stored in the input.
            PBEKeySpec pbeKeySpec = createKeySpec(password);
            byte[] rawData = new byte[data.length() / 2];
            for (int i = 0; i < rawData.length; i++) {
                // Each two-character pair is parsed in base 16 and narrowed to a byte, so "ff"
                // becomes 255 and then -1.
                rawData [i] = Integer.valueOf(data.substring(2 * i, 2 * i + 2), 16).byteValue();
            }
            // Must match the IV encrypt used; createIv rebuilds it from the same decoded constant
            // on every call.
            byte[] ivBytes = createIv();
            byte[] decryptedData = null;
            
            if (rawData.length > 16) {
                byte[] saltBytes = Arrays.copyOf(rawData, 16);
                // The iteration count 10 and key length 128 must equal those in createKeySpec, or
                // the derived key differs and decryption fails or gives other bytes.
                KeySpec newKeySpec = new PBEKeySpec(pbeKeySpec.getPassword(), saltBytes, 10, 128);
                SecretKeyFactory factory = SecretKeyFactory.getInstance(StringHelper.getString(""));
                SecretKey secretKey = factory.generateSecret(newKeySpec);
                byte[] key = secretKey.getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(key, StringHelper.getString(""));
                Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
                // The ciphertext starts right after the 16 salt bytes.
                decryptedData = cipher.doFinal(rawData, 16, rawData.length - 16);
            }
            String content = null;

            // The loop body runs once, so break can leave early when the text passes the check.
            // The text is rejected (null) if any byte is 0 to 31 or exactly 127. Java bytes are
            // signed, so bytes above 127 are negative and are not rejected.
            do {
                if (null == decryptedData) {
                    throw new Exception();
                }

                content = new String(decryptedData);
                byte[] bytes = content.getBytes();
                boolean isContent = true;
                for (byte b : bytes) {
                    if ((b < 32 && b >= 0) || b >= 127) {
                        isContent = false;
                        break;
                    }
                }

                if (isContent) {
                    break;
                } else {
                    content = null;
                }
            } while (false);
            return content;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes every fourth character of algorithmName, starting at index 0 and never reading the
     * last character. For a length of 9, i runs 0 and 4, because 8 fails i < 8. A string of length
     * 0 or 1 gives "".
     */
    public static String sampleChars() {
        String ss = new String();
        for (int i = 0; i < algorithmName.length() - 1; i += 4) {
            ss = UiStringHelper.newBuilderWithString(ss).append(algorithmName.charAt(i)).toString();
        }
        return ss;
    }

    /**
     * Loads a class whose name is decoded from a hex string and creates it with its no-arg
     * constructor. It then calls one of its methods that takes a byte[] to fill the 16-byte salt.
     * Reflection failures propagate to the caller; both callers in this class catch them and
     * return null.
     */
    public static PBEKeySpec createKeySpec(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        String productionName = new String(AesCipher.hexToBytes(StringHelper.getString("")));
        Class random = Class.forName(productionName);
        Object randomInstance = random.newInstance();
        byte[] bytes = new byte[16];
        Method nextBytes = random.getMethod(StringHelper.getString(""), bytes.getClass());
        nextBytes.setAccessible(true);
        nextBytes.invoke(randomInstance, bytes);
        return new PBEKeySpec(password.toCharArray(), bytes, 10, 128);
    }

    /**
     * Keeps the even-indexed characters of a decoded string and parses the result as hex, so
     * "a1b2" becomes "ab", one byte. On failure it prints the stack trace and returns null; a null
     * IV then makes the IvParameterSpec constructor throw, which the callers turn into a null
     * result.
     */
    public static byte[] createIv() {
        try {
            String producerName = StringHelper.getString("");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < producerName.length(); i += 2) {
                sb.append(producerName.charAt(i));
            }
            return AesCipher.hexToBytes(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
