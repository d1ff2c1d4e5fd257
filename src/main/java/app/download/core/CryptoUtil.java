/*
 * Static helpers for UTF-8 encoding, HMAC-SHA256 over UTF-8 text, Base64 without line breaks, and
 * pulling two numbers out of a string.
 */
package app.download.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

    /**
     * One shared Calendar, created when the class loads.
     */
    public static final Calendar calendar = Calendar.getInstance();

    public static byte[] toUtf8Bytes(String value) {
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] hmacSha256(String data, String key) {
        // A null data or key returns null instead of throwing; any failure inside Mac also returns
        // null.
        if (data == null || key == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(toUtf8Bytes(key), "HmacSHA256"));
            return mac.doFinal(toUtf8Bytes(data));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] base64Encode(byte[] data) {
        // NO_WRAP leaves out line breaks, so the encoded output stays on one line.
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * Always returns a two-element array, and {0, 0} stands for missing or unparsable input.
     */
    public static long[] parseTimeRange(String payload) {
        long[] range = new long[2];
        if (payload == null) {
            return range;
        }
        // Splits on runs of non-digits. "10-20" gives ["10", "20"] and is accepted; "x10" gives
        // ["", "10"], which the empty-first check rejects; "a10-20" gives three parts and is also
        // rejected.
        String[] parts = payload.split("\\D+");
        if (parts.length == 2 && !parts[0].isEmpty()) {
            try {
                range[0] = Long.parseLong(parts[0]);
                range[1] = Long.parseLong(parts[1]);
            } catch (NumberFormatException e) {
                range[0] = 0;
                range[1] = 0;
            }
        }
        return range;
    }
}
