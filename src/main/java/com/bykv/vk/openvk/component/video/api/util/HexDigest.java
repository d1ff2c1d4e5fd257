/*
 * Hashes strings with one shared MessageDigest and renders the result as upper-case hex. The
 * algorithm and charset names come from StringHelper.getString. If the algorithm is not available,
 * the digest stays null and digestString returns an empty string for every input. Calls to the
 * shared digest are serialised on the class, because a MessageDigest instance keeps state between
 * updates.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.core.StringHelper;

public class HexDigest {
    public static final MessageDigest digest = createDigest();

    public static String digestString(String text){
        if(digest == null || TextUtils.isEmpty(text)){
            return "";
        }

        String charsetName = StringHelper.getString("");
        byte[] bytes = text.getBytes(Charset.forName(charsetName));
        byte[] result;
        // digest() both hashes and resets the instance, so concurrent callers must not share it
        // unlocked.
        synchronized (HexDigest.class){
            result = digest.digest(bytes);
        }
        return toHex(result);
    }

    public final static char[] HEX_DIGITS = new char[]{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    /**
     * Null or empty input returns null rather than an empty string.
     */
    public static String toHex(byte[] buffer) {
        if(buffer == null || buffer.length == 0){
            return null;
        }

        String s = null;
        // Each byte becomes two hex characters, so the array is twice the buffer length.
        char[] chars = new char[buffer.length << 1];
        int k = 0;
        for(byte b : buffer){
            // Masking before the shift avoids sign extension. Byte -1 (0xFF) gives 0xF0 >> 4 = 15,
            // so "F", and the low nibble is also F, giving "FF". Byte 0x3C gives "3" then "C".
            chars[k++] = HEX_DIGITS[(b & 0xF0) >> 4];
            chars[k++] = HEX_DIGITS[b & 0x0F ];
        }

        s = new String(chars);
        return s;
    }

    public static MessageDigest createDigest(){
        MessageDigest md = null;
        try {
            String algorithm = StringHelper.getString("");
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
        }
        return md;
    }

}
