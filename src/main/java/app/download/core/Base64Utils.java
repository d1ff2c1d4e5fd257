/*
 * Encodes byte arrays as padded Base64 text using a shared encoder's block routine and character
 * table, and at class load probes whether a class named by a StringHelper lookup can be loaded.
 * encode handles whole three-byte groups through encodeBlock, writes the one or two trailing bytes
 * and the '=' padding itself, then widens each output byte into a char to build the String.
 */
package app.download.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public enum Base64Utils {

    ;

    // Shared encoder instance
    public static final Base64Encoder2 encoder = new Base64Encoder2();

    /**
     * True only when the static probe's Class.forName call succeeded; it is set once during class
     * initialization.
     */
    public static final boolean hasClassSupport;

    static {
        boolean hasSupport;
        // Any exception from the lookup or from class loading, not only ClassNotFoundException,
        // counts as no support.
        try {
            Class.forName(StringHelper.getString(""));
            hasSupport = true;
        } catch (Exception e) {
            hasSupport = false;
        }
        hasClassSupport = hasSupport;
        if (hasClassSupport) {
            Map<String, String> map = new HashMap<>();
            map.put(StringHelper.getString(""),
                    StringHelper.getString(""));
        } else {
            // When the probe fails, a warning goes through LogDispatcher instead.
            LogDispatcher.log(Log.WARN, StringHelper.getString(""), null, StringHelper.getString(""));
        }

    }

    /**
     * Null input yields null and an empty array yields "" before any table lookups. Otherwise the
     * output length is always 4 * ceil(n / 3): five bytes give one full block and a remainder of
     * two, so 8 characters ending in one '='.
     */
    public static String encode(byte... bytes) {
        String encode;
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return "";
        }
        // Shared encoder instance
        Base64Encoder2 encoder2 = encoder;

        int encodedLength, paddedLength, complete, remainder;
        complete = bytes.length / 3;
        remainder = bytes.length % 3;
        byte[] encoded;
        // When n is a multiple of three, every group maps to exactly four characters, so 6 bytes
        // become 8 characters with no padding.
        if (remainder == 0) {
            encodedLength = complete * 4;
            encoded = new byte[paddedLength = encodedLength];
            int chunkSize = 3;
            int sourcePosition = 0, destinationPosition = 0;
            while (sourcePosition < bytes.length) {
                encoder2.encodeBlock(bytes, sourcePosition, encoded, destinationPosition);
                sourcePosition += chunkSize;
                destinationPosition += (chunkSize + 1);
            }
        } else {
            encodedLength = (complete + 1) * 4;
            // end stops before the leftover bytes so encodeBlock never reads past the array, and i
            // and j stay in scope for the tail.
            int end = bytes.length - remainder, i = 0, j = 0;
            encoded = new byte[paddedLength = encodedLength];
            for (; i < end; i += 3, j += 4) {
                encoder2.encodeBlock(bytes, i, encoded, j);
            }
            switch (remainder) {
                case 1:
                    // One leftover byte gives its top six bits, then its low two bits shifted into
                    // a six-bit index, followed by two '=' characters.
                    encoded[j++] = encoder2.table[(bytes[i] >>> 2) & 0x3f];
                    encoded[j++] = encoder2.table[(bytes[i] & 3) << 4];
                    encoded[j++] = '=';
                    encoded[j] = '=';
                    break;
                case 2:
                    // Two leftover bytes give 16 bits, which fill three characters (the last with
                    // two zero bits appended) and one '='.
                    encoded[j++] = encoder2.table[(bytes[i] >>> 2) & 0x3f];
                    encoded[j++] = encoder2.table[((bytes[i] & 3) << 4) | ((bytes[i + 1] >>> 4) & 0x0f)];
                    encoded[j++] = encoder2.table[((bytes[i + 1] & 15) << 2)];
                    encoded[j] = '=';
                    break;
                default:
                    // remainder is n % 3 and nonzero here, so this branch cannot be reached.
                    throw new IllegalStateException();
            }
        }
        final char[] chars = new char[paddedLength];
        int i = 0;
        // Each table entry is a single byte, so the cast to char keeps the character as is.
        for (byte b : encoded) {
            chars[i++] = (char) b;
        }
        encode = new String(chars);
        return encode;
    }

}
