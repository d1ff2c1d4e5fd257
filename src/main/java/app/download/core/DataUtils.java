/*
 * Three independent static helpers for raw data: one cuts fixed character positions out of a
 * string, one inflates gzip bytes in memory, and one turns a hex string into bytes. They share no
 * state and need no call order.
 */
package app.download.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public final class DataUtils {
    /**
     * Removes the characters at indices 100 to 104, drops two characters from each end, then drops
     * the character at index 1 of what is left. The input must be at least 105 characters long or
     * substring throws. Example: a 110-character string becomes 105 after the cut, 101 after
     * trimming the ends and 100 after the last drop.
     */
    public static final String stripMarkers(String payload) {
        String head = payload.substring(0, 100);
        KotlinChecks.checkStateNotNull(head, StringHelper.getString(StringHelper.getString("")));
        String tail = payload.substring(105);
        KotlinChecks.checkStateNotNull(tail, StringHelper.getString(StringHelper.getString("")));
        String joined = head + tail;
        String trimmed = joined.substring(2, joined.length() - 2);
        KotlinChecks.checkStateNotNull(trimmed, StringHelper.getString(StringHelper.getString("")));
        String first = trimmed.substring(0, 1);
        KotlinChecks.checkStateNotNull(first, StringHelper.getString(StringHelper.getString("")));
        String rest = trimmed.substring(2);
        KotlinChecks.checkStateNotNull(rest, StringHelper.getString(StringHelper.getString("")));
        return first + rest;
    }

    /**
     * Reads the decompressed stream in 1024-byte chunks into a growing buffer until read returns
     * -1, then returns the collected bytes. On any failure, such as input that is not gzip data,
     * the stack trace is printed and null is returned, because byteArray is set only after the
     * last read.
     */
    public static final byte[] gunzip(byte[] data) {

        byte[] byteArray = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);

            GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gZIPInputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    gZIPInputStream.close();
                    byteArrayInputStream.close();
                    return byteArray;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return byteArray;
        }
    }

    /**
     * Trims characters at or below a space from both ends, then parses each pair of characters as
     * one base-16 byte. Null, empty or all-blank input yields an empty array. With an odd length
     * the last character is ignored: "0aF" gives one byte, 10. A pair that is not hex makes
     * parseInt throw.
     */
    public static final byte[] hexToBytes(String hex) {
        if (hex != null) {
            int start = 0;
            int end = hex.length() - 1;
            boolean isTrimming = true;
            // The loop first moves start past leading blanks, then switches to moving end back
            // past trailing blanks, and stops at the first non-blank from the right.
            while (start <= end) {
                char ch = isTrimming ? hex.charAt(start) : hex.charAt(end);
                boolean isBlank = ch <= ' ';
                if (isTrimming) {
                    if (!isBlank) {
                        isTrimming = false;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            String trimmed = hex.subSequence(start, end + 1).toString();
            if (!KotlinChecks.areEqual(trimmed, "")) {
                byte[] bytes = new byte[trimmed.length() / 2];
                int length = trimmed.length() / 2;
                for (int i = 0; i < length; i++) {
                    int startIndex = 2 * i;
                    String hexByte = trimmed.substring(startIndex, startIndex + 2);
                    KotlinChecks.checkStateNotNull(hexByte, StringHelper.getString(StringHelper.getString("")));
                    bytes[i] = (byte) Integer.parseInt(hexByte, 16);
                }
                return bytes;
            }
        }
        return new byte[0];
    }
}
