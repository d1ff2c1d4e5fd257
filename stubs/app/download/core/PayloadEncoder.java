// Stand-in for the payment SDK's request packer: each part as its length in five digits, then its bytes (the form
// the SDK's response reader takes apart).
package app.download.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class PayloadEncoder {

    public static byte[] encode(byte[] deviceData, byte[] body) {
        return pack(deviceData, body);
    }

    public static byte[] encode(byte[] deviceData, byte[] key, byte[] body) {
        return pack(deviceData, key, body);
    }

    private static byte[] pack(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            byte[] bytes = part == null ? new byte[0] : part;
            byte[] length = String.format(Locale.US, "%05d", bytes.length).getBytes(StandardCharsets.US_ASCII);
            out.write(length, 0, length.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
