/*
 * Encodes bytes as standard Base64 text using the '+' and '/' alphabet with '=' padding, then
 * turns the output bytes into a String using a charset name from StringHelper.
 */
package app.download.core;

import java.io.UnsupportedEncodingException;

/**
 * Base64编码器
 */
public class Base64Encoder {

    /**
     * Base64 字符表
     */
    public static final byte[] alphabet = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };

    /**
     * Base64 编码，不足三字节的末尾用 '=' 填充
     */
    public static String encode(byte[] data) {
        byte[] table = alphabet;
        // Output size rounds the input up to whole 3-byte groups of 4 characters each; for 4 input
        // bytes, (4+2)/3 = 2 groups, giving 8 characters.
        byte[] out = new byte[(((data.length + 2) / 3) * 4)];
        // length is the largest multiple of 3 not above the input size; for 4 bytes it is 3, so
        // the loop handles one group and the switch handles the last byte.
        int length = data.length - (data.length % 3);
        int pos = 0;
        for (int src = 0; src < length; src += 3) {
            // Each 3-byte group splits into four 6-bit indexes; the & 255 masks undo sign
            // extension of Java's signed bytes before shifting.
            out[pos++] = table[(data[src] & 255) >> 2];
            out[pos++] = table[((data[src] & 3) << 4) | ((data[src + 1] & 255) >> 4)];
            out[pos++] = table[((data[src + 1] & 15) << 2) | ((data[src + 2] & 255) >> 6)];
            out[pos++] = table[data[src + 2] & 63];
        }
        // One leftover byte gives two characters plus "==", and two leftover bytes give three
        // characters plus "="; an empty input yields an empty string.
        switch (data.length % 3) {
            case 1:
                out[pos++] = table[(data[length] & 255) >> 2];
                out[pos++] = table[(data[length] & 3) << 4];
                out[pos++] = '=';
                out[pos] = '=';
                break;
            case 2:
                out[pos++] = table[(data[length] & 255) >> 2];
                out[pos++] = table[((data[length] & 3) << 4) | ((data[length + 1] & 255) >> 4)];
                out[pos++] = table[(data[length + 1] & 15) << 2];
                out[pos] = '=';
                break;
        }
        try {
            return new String(out, StringHelper.getString(""));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset is treated as impossible and surfaces as an unchecked
            // AssertionError.
            throw new AssertionError(e);
        }
    }

}
