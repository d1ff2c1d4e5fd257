// Stand-in for the ad SDK's zip end record reader: finds the end of central directory record and reads its fields.
package com.bytedance.sdk.component.panglearmor.env.apk.util.eocd;

import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.archive.ByteSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ZipEocdReader {
    private static final int SIGNATURE = 0x06054b50;
    private static final int MIN_SIZE = 22;

    public static Pair<ByteBuffer, Long> findEndRecord(ByteSource source) throws IOException {
        long size = source.size();
        if (size < MIN_SIZE) {
            return null;
        }
        int tailSize = (int) Math.min(size, MIN_SIZE + 0xFFFF);
        long tailOffset = size - tailSize;
        ByteBuffer tail = source.read(tailOffset, tailSize);
        tail.order(ByteOrder.LITTLE_ENDIAN);
        int base = tail.position();
        for (int commentLength = 0; commentLength <= tailSize - MIN_SIZE; commentLength++) {
            int start = base + tailSize - MIN_SIZE - commentLength;
            if (tail.getInt(start) == SIGNATURE && (tail.getShort(start + 20) & 0xFFFF) == commentLength) {
                ByteBuffer eocd = tail.duplicate();
                eocd.position(start);
                eocd.limit(start + MIN_SIZE + commentLength);
                return Pair.create(eocd.slice(), tailOffset + start - base);
            }
        }
        return null;
    }

    public static long getCentralDirOffset(ByteBuffer eocd) {
        return eocd.getInt(eocd.position() + 16) & 0xFFFFFFFFL;
    }

    public static long getCentralDirSize(ByteBuffer eocd) {
        return eocd.getInt(eocd.position() + 12) & 0xFFFFFFFFL;
    }

    public static int getCommentLength(ByteBuffer eocd) {
        return eocd.getShort(eocd.position() + 20) & 0xFFFF;
    }
}
