/*
 * Adds a ByteBuffer's remaining bytes to a Checksum and consumes them, so the buffer's position
 * ends at its limit.
 */
package app.download.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Checksum;

public final class ChecksumUpdater {

    public static void update(Checksum checksum, ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            int position = byteBuffer.position();
            int limit = byteBuffer.limit();
            // The array index is position plus arrayOffset: with offset 4, position 2 and limit
            // 10, it checksums 8 bytes starting at index 6.
            checksum.update(byteBuffer.array(), position + byteBuffer.arrayOffset(), limit - position);
            ((Buffer) byteBuffer).position(limit);
            return;
        }
        // A buffer without an accessible array is copied out, and get advances its position to the
        // limit.
        int remaining = byteBuffer.remaining();
        byte[] bArr = new byte[remaining];
        byteBuffer.get(bArr, 0, remaining);
        checksum.update(bArr, 0, remaining);
    }
}
