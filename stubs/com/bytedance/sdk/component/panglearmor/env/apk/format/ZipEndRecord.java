// Stand-in for the ad SDK's zip end record: where the central directory is, its size, and the end record itself.
package com.bytedance.sdk.component.panglearmor.env.apk.format;

import java.nio.ByteBuffer;

public class ZipEndRecord {
    private final long centralDirOffset;
    private final long centralDirSize;
    private final int commentLength;
    private final long eocdOffset;
    private final ByteBuffer eocd;

    public ZipEndRecord(long centralDirOffset, long centralDirSize, int commentLength, long eocdOffset, ByteBuffer eocd) {
        this.centralDirOffset = centralDirOffset;
        this.centralDirSize = centralDirSize;
        this.commentLength = commentLength;
        this.eocdOffset = eocdOffset;
        this.eocd = eocd;
    }

    public long getCentralDirOffset() {
        return centralDirOffset;
    }

    public long getCentralDirSize() {
        return centralDirSize;
    }

    public long getEocdOffset() {
        return eocdOffset;
    }
}
