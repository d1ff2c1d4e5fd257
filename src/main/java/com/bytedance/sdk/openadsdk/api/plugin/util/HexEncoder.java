/*
 * Hashes strings with a MessageDigest and writes byte arrays as lowercase hexadecimal, two
 * characters per byte, high half first.
 */
package com.bytedance.sdk.openadsdk.api.plugin.util;

import java.security.MessageDigest;

import app.download.core.StringHelper;

public class HexEncoder {

    public static String digestHex(String value) {
        try {
            if (value == null) {
                return null;
            }
            // Both null and empty input give null, and so does any failure in the digest.
            if (value.length() == 0) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance(StringHelper.getString(""));
            messageDigest.update(value.getBytes(StringHelper.getString("")));
            byte[] hash = messageDigest.digest();
            return toHex(hash);
        } catch (Exception e) {

        }
        return null;
    }


    public static String toHex(byte[] block) {
        if (block == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        return toHexRange(block, 0, block.length);
    }

    public static String toHexRange(byte[] block, int offset, int length) {
        if (block == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        // Rejects a negative offset or a range that runs past the end. A negative length passes
        // this check but then fails when the char array is allocated below.
        if (offset < 0 || offset + length > block.length) {
            throw new IndexOutOfBoundsException();
        }

        int outIndex = 0;
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            byte b = block[offset + i];
            // Masking after the shift drops the sign bits. Byte 0xA3 is -93; -93 >> 4 is -6, and
            // -6 & 0x0F is 10, giving 'a'. The low half, 3, gives '3', so the byte prints as a3.
            out[outIndex++] = HEX_DIGITS[(b >> 4) & 0x0F];
            out[outIndex++] = HEX_DIGITS[b & 0x0F];
        }
        return new String(out);
    }

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

}
