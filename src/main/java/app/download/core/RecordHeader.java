package app.download.core;

import java.nio.ByteBuffer;

/**
 * Head of a record: its whole length (int) and the length of its attributes (long), read at the buffer's
 * position without moving it, so the record's checksum covers them too.
 */
public final class RecordHeader {
    public final int recordLength;
    public final long attributesLength;

    public RecordHeader(int recordLength, long attributesLength) {
        this.recordLength = recordLength;
        this.attributesLength = attributesLength;
    }

    public static RecordHeader parse(ByteBuffer buffer) {
        int start = buffer.position();
        return new RecordHeader(buffer.getInt(start), buffer.getLong(start + Integer.BYTES));
    }
}
