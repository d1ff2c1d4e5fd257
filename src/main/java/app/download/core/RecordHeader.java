/*
 * Fixed 12-byte header: a 4-byte int record length followed by an 8-byte long attributes length.
 */
package app.download.core;

import java.nio.ByteBuffer;

// Read without moving the buffer's position, so the record's checksum covers the header too.
public final class RecordHeader {
    public final int recordLength;
    public final long attributesLength;

    public RecordHeader(int recordLength, long attributesLength) {
        this.recordLength = recordLength;
        this.attributesLength = attributesLength;
    }

    public static RecordHeader parse(ByteBuffer buffer) {
        int start = buffer.position();
        // Absolute reads at position p and p+4; at position 16, for example, the length is bytes
        // 16 to 19 and the attributes length is bytes 20 to 27, in the buffer's byte order.
        return new RecordHeader(buffer.getInt(start), buffer.getLong(start + Integer.BYTES));
    }
}
