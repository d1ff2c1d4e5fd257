/*
 * Locates the ZIP end-of-central-directory record of an archive and, from it, the signing block
 * stored just before the central directory. readEndRecord finds that record through ZipEocdReader,
 * checks that the central directory lies wholly before it, and packs the offsets into a
 * ZipEndRecord. readSigningBlock takes that record, validates the block's 24-byte footer and its
 * leading size field, and returns the block's start offset together with a slice of the source
 * covering it.
 */
package com.bytedance.sdk.component.panglearmor.env.zip;

import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.archive.ByteSource;
import com.bytedance.sdk.component.panglearmor.env.apk.format.ZipEndRecord;
import com.bytedance.sdk.component.panglearmor.env.apk.format.ZipFormatException;
import com.bytedance.sdk.component.panglearmor.env.apk.util.eocd.ZipEocdReader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.download.core.StringHelper;

public class ApkSigningBlockReader {

    public static ZipEndRecord readEndRecord(ByteSource source)
            throws ZipFormatException, IOException {
        Pair<ByteBuffer, Long> eocdPair = ZipEocdReader.findEndRecord(source);
        if (eocdPair == null) {
            throw new ZipFormatException(
                    StringHelper.getString(""));
        }

        ByteBuffer eocd = eocdPair.first;
        final long eocdStartOffset = eocdPair.second;
        // ZIP fields are little-endian, and the order must be set before the getters below read
        // them.
        eocd.order(ByteOrder.LITTLE_ENDIAN);

        final long cdOffset = ZipEocdReader.getCentralDirOffset(eocd);
        if (cdOffset > eocdStartOffset) {
            throw new ZipFormatException(StringHelper.getString("") + cdOffset
                    + StringHelper.getString("") + eocdStartOffset);
        }

        final long cdSize = ZipEocdReader.getCentralDirSize(eocd);
        // The central directory must also end no later than the record; an offset of 100 with a
        // size of 50 against a record at 120 is rejected.
        if (cdOffset + cdSize > eocdStartOffset) {
            throw new ZipFormatException(StringHelper.getString("") + (cdOffset + cdSize)
                    + StringHelper.getString("") + eocdStartOffset);
        }

        final int zipCommentLength = ZipEocdReader.getCommentLength(eocd);

        return new ZipEndRecord(cdOffset, cdSize, zipCommentLength, eocdStartOffset, eocd);
    }

    public static SigningBlockRange readSigningBlock(ByteSource source,
                                                     ZipEndRecord zipEndRecord) throws Exception {
        final long cdStartOffset = zipEndRecord.getCentralDirOffset();
        final long cdEndOffset = cdStartOffset + zipEndRecord.getCentralDirSize();
        final long eocdStartOffset = zipEndRecord.getEocdOffset();
        // The central directory must end exactly where the record starts, with no gap, so that the
        // bytes just before it can be located.
        if (cdEndOffset != eocdStartOffset) {
            throw new Exception(StringHelper.getString("") + cdEndOffset
                    + StringHelper.getString("") + eocdStartOffset);
        }
        // 32 bytes is the minimum room before the central directory: a 24-byte footer plus an
        // 8-byte leading size field.
        if (cdStartOffset < 32) {
            throw new Exception(
                    StringHelper.getString("") + cdStartOffset);
        }
        // The footer holds the block size at offset 0 and two fixed 8-byte values at offsets 8 and
        // 16, which must both match.
        ByteBuffer footer = source.read(cdStartOffset - 24, 24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        if ((footer.getLong(8) != 2334950737559900225L)
                || (footer.getLong(16) != 3617552046287187010L)) {
            throw new Exception(
                    StringHelper.getString(""));
        }

        long blockSizeBytes = footer.getLong(0);
        // The size must cover at least the footer. The upper bound keeps the size plus 8 within
        // int range, so the cast below keeps the value.
        if ((blockSizeBytes < footer.capacity()) || (blockSizeBytes > 2147483639L)) {
            throw new Exception(
                    StringHelper.getString("") + blockSizeBytes);
        }

        // The stored size leaves out its own 8-byte leading field. Example: size 4096 with the
        // central directory at 100000 gives a total of 4104 and a start at 95896.
        final long totalSize = (int) (blockSizeBytes + 8L);
        final long sigBlockStartOffset = cdStartOffset - totalSize;
        if (sigBlockStartOffset < 0) {
            throw new Exception(
                    StringHelper.getString("") + sigBlockStartOffset);
        }
        ByteBuffer header = source.read(sigBlockStartOffset, 8);
        header.order(ByteOrder.LITTLE_ENDIAN);
        long sizeBytes2 = header.getLong(0);
        // The leading size field must repeat the footer's size, which confirms that the computed
        // start really is the block's start.
        if (sizeBytes2 != blockSizeBytes) {
            throw new Exception(StringHelper.getString("") + sizeBytes2
                    + StringHelper.getString("") + blockSizeBytes);
        }

        SigningBlockRange signingBlockRange = new SigningBlockRange(sigBlockStartOffset,
                source.slice(sigBlockStartOffset, totalSize));
        return signingBlockRange;
    }

    public static class SigningBlockRange {
        public final long offset;
        public final ByteSource source;

        public SigningBlockRange(long offset, ByteSource source) {
            this.offset = offset;
            this.source = source;
        }

        public long getOffset() {
            return offset;
        }

        public ByteSource getSource() {
            return source;
        }
    }
}
