/*
 * Turns an encoded string into text. DeviceIdUtils.decodeBase64 with flag 2 gives bytes,
 * ByteHelper.transform is applied to that array with a key, and the same array is then read as
 * UTF-8. If UTF-8 is reported unsupported, the steps repeat with the platform default charset.
 */
package app.download.core;

import java.io.UnsupportedEncodingException;

public final class StringDecoder {
    public static final ByteHelper helper = new ByteHelper();

    public static String decode(String input) {
        String key = StringHelper.getString("");
        try {
            byte[] decoded = DeviceIdUtils.decodeBase64(input, 2);
            ByteHelper.transform(decoded, key);
            return new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] decoded2 = DeviceIdUtils.decodeBase64(input, 2);
            ByteHelper.transform(decoded2, key);
            return new String(decoded2);
        }
    }
}
