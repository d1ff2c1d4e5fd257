/*
 * Walks a resource table held in a byte array chunk by chunk, and for ids found in entry values
 * and map entries asks the ResourceIdMapper for a replacement, written back into the same array at
 * the offset the id was read from. A CountingInputStream under the reader supplies those offsets,
 * and the header field holds the chunk header read last, which checkChunkType tests and the loops
 * dispatch on. parse requires chunk type 2 and runs readTable per table; readEntries and
 * readLibrary consume 514 and 515 chunks and the 513 chunks after them, and readPackage reads the
 * entries whose values may carry ids.
 */
package com.bytedance.pangle.res.decode;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.logging.Logger;

import app.download.core.StringHelper;

public class ResTableParser {

    /**
     * Receives warnings when bytes are skipped to realign the stream, and notes on config bytes
     * past 56.
     */
    public static final Logger LOG = Logger.getLogger(ResTableParser.class.getName());
    /**
     * reader is built on this stream, and its offset is what the code uses as the index into data
     * for patching and bounds checks.
     */
    public final CountingInputStream input;
    public final ResDataInput reader;
    /**
     * Header of the chunk read last; checkChunkType and the dispatch loops read it, and
     * readNextHeader replaces it.
     */
    public ChunkHeader header;
    /**
     * Parsed through a ByteArrayInputStream over this same array, which does not copy it; ids are
     * patched in place at offsets already read past, so later reads see the original bytes ahead.
     */
    public final byte[] data;
    public final ResourceIdMapper resolver;

    public ResTableParser(byte[] data, ResourceIdMapper resolver) {
        this.input = new CountingInputStream(new ByteArrayInputStream(data));
        this.reader = new ResDataInput(new ReaderSource(this.input));
        this.data = data;
        this.resolver = resolver;
    }

    /**
     * Type, header size and total size of one chunk, plus its start offset and end = offset +
     * size. Example: a chunk at offset 1000 with size 240 ends at 1240.
     */
    public static class ChunkHeader {
        public final int end;
        public final int headerSize;
        public final int offset;
        public final int size;
        public final short type;

        public ChunkHeader(short type, int headerSize, int size, int offset) {
            this.type = type;
            this.headerSize = headerSize;
            this.size = size;
            this.offset = offset;
            this.end = offset + size;
        }

        public static ChunkHeader read(ResDataInput resDataInput, CountingInputStream countingInputStream) throws IOException {
            // Taken before the type is read so offset points at the chunk's first byte.
            int offset = countingInputStream.getOffset();
            short type;
            try {
                type = resDataInput.readShort();
            } catch (EOFException e) {
                // End of data: report a chunk of type -1
                return new ChunkHeader((short) -1, 0, 0, countingInputStream.getOffset());
            }
            short headerSize = resDataInput.readShort();
            return new ChunkHeader(type, headerSize, resDataInput.readInt(), offset);
        }
    }

    /**
     * Reads the fixed fields of a type 513 chunk, its config block, the array of entry offsets and
     * then the entries themselves; header is left on this chunk.
     */
    private void readPackage() throws IOException {
        checkChunkType(513);
        this.reader.readUnsignedByte();
        this.reader.readByte();
        this.reader.skipBytes(2);
        int entryCount = this.reader.readInt();
        int entriesStart = this.reader.readInt();
        readPackageHeader();
        // The offsets array is taken to end where the entries begin, entryCount ints before
        // entriesStart. Example: chunk at 1000, entriesStart 84, entryCount 5 gives 1064; if the
        // stream is at 1060, 4 bytes are skipped. A negative gap skips nothing, since skipBytes
        // returns 0 for counts below one.
        int offsetsStart = (this.header.offset + entriesStart) - (entryCount * 4);
        if (offsetsStart != this.input.getOffset()) {
            Logger logger = LOG;
            logger.warning(new StringBuilder(StringHelper.getString(""))
                    .append(offsetsStart - this.input.getOffset())
                    .append(StringHelper.getString("")).toString());
            this.reader.skipBytes(offsetsStart - this.input.getOffset());
        }
        // Rejects a negative count, or more offsets than the remaining bytes could hold at 4 each,
        // before readInts allocates the array.
        if (entryCount < 0 || entryCount > (this.data.length - this.input.getOffset()) / 4) {
            throw new EOFException();
        }
        HashSet seen = new HashSet();
        // Entries are read one after another from the stream; an offset of -1 reads nothing and an
        // offset seen before is not read again, so the offsets only decide how many entries
        // follow.
        for (int entryOffset : this.reader.readInts(entryCount)) {
            if (entryOffset != -1 && !seen.contains(entryOffset)) {
                readEntry();
                seen.add(entryOffset);
            }
        }
    }

    /**
     * Each of the readInt records is an int plus 256 skipped bytes, 260 bytes in all; afterwards
     * every directly following 513 chunk goes to readPackage, and the first other header stays in
     * header for readTable.
     */
    private void readLibrary() throws IOException {
        checkChunkType(515);
        int readInt = this.reader.readInt();
        for (int i = 0; i < readInt; i++) {
            this.reader.readInt();
            this.reader.skipBytes(256);
        }
        while (readNextHeader().type == 513) {
            readPackage();
        }
    }

    private void nextChunkOfType(int type) throws IOException {
        readNextHeader();
        checkChunkType(type);
    }

    /**
     * Consumes a run of 514 chunks, then the 513 chunks that follow them; it returns with the
     * first header of any other type in header, which readTable then dispatches on.
     */
    private void readEntries() throws IOException {
        while (true) {
            readTypeSpec();
            if (readNextHeader().type != 514) {
                for (short type = this.header.type; type == 513; type = readNextHeader().type) {
                    readPackage();
                    // readPackage may stop before the chunk's end; the rest up to header.end is
                    // skipped so the next header is read at the chunk boundary.
                    if (this.input.getOffset() < this.header.end) {
                        Logger logger = LOG;
                        logger.warning(new StringBuilder(StringHelper.getString(""))
                                .append(this.header.end - this.input.getOffset())
                                .append(StringHelper.getString("")).toString());
                        this.input.skip((long) (this.header.end - this.input.getOffset()));
                    }
                }
                return;
            }
        }
    }

    /**
     * Consumes exactly length bytes when the data is there: chars up to the first zero byte, then
     * the rest skipped. Example: length 4 over 'e','n',0,0 keeps "en", stops on the zero with
     * remaining 1 and skips that byte; with no zero byte remaining ends at -1 and nothing is
     * skipped.
     */
    private String readString(int length) throws IOException {
        StringBuilder sb = new StringBuilder(16);
        int remaining;
        while (true) {
            remaining = length - 1;
            if (length == 0) {
                break;
            }
            short value = (short) this.reader.readByte();
            if (value == 0) {
                break;
            }
            sb.append((char) value);
            length = remaining;
        }
        this.reader.skipBytes(remaining);
        return sb.toString();
    }

    /**
     * The parent id and each entry's name id are patched at the offsets they were read from; each
     * name is followed by one value that readResValue checks and may patch.
     */
    private void readMapEntries() throws IOException {
        // Captures the stream position before the int is read, which is where remapId writes the
        // replacement.
        int compressedInt = ResUtils.readCompressedInt(this.reader);
        ResUtils.remapId(this.data, this.reader.readInt(), compressedInt, this.resolver);
        int readInt = this.reader.readInt();
        for (int i = 0; i < readInt; i++) {
            int valueOffset = ResUtils.readCompressedInt(this.reader);
            ResUtils.remapId(this.data, this.reader.readInt(), valueOffset, this.resolver);
            readResValue();
        }
    }

    /**
     * Reads the size and flags shorts and passes over one int; with flag bit 1 clear one value
     * follows, with it set a map of values. A negative size throws.
     */
    private void readEntry() throws IOException {
        short size = this.reader.readShort();
        if (size >= 0) {
            int flags = this.reader.readShort();
            this.reader.readInt();
            if ((flags & 1) == 0) {
                readResValue();
            } else {
                readMapEntries();
            }
        } else {
            throw new RuntimeException(StringHelper.getString(""));
        }
    }

    private void readTable() throws IOException {
        // A type 512 header holds an int, 256 skipped bytes and four skipped ints, 284 bytes with
        // the 8-byte chunk header, so only a header size of 288 carries one more int, which must
        // not be positive.
        checkChunkType(512);
        this.reader.readInt();
        this.reader.skipBytes(256);
        this.reader.skipInt();
        this.reader.skipInt();
        this.reader.skipInt();
        this.reader.skipInt();
        // Short-circuit: the extra int is read only when headerSize is 288.
        if (this.header.headerSize != 288 || this.reader.readInt() <= 0) {
            // Two chunks are skipped, then the loop dispatches on the header each handler leaves
            // behind: 514 to readEntries, 515 to readLibrary, and anything else, including -1 at
            // end of data, ends the table.
            ResChunkUtils.skipChunk(this.reader);
            ResChunkUtils.skipChunk(this.reader);
            boolean more = true;
            readNextHeader();
            while (more) {
                short type = this.header.type;
                if (type == 514) {
                    readEntries();
                } else if (type != 515) {
                    more = false;
                } else {
                    readLibrary();
                }
            }
            return;
        }
        throw new RuntimeException(StringHelper.getString(""));
    }

    /**
     * Tests the header stored by readNextHeader, not a fresh read.
     */
    private void checkChunkType(int type) {
        if (this.header.type != type) {
            throw new RuntimeException(String.format(StringHelper.getString(""), Integer.valueOf(type), Short.valueOf(this.header.type)));
        }
    }

    private ChunkHeader readNextHeader() throws IOException {
        this.header = ChunkHeader.read(this.reader, this.input);
        return this.header;
    }

    /**
     * The config block's leading int gives its size, and below 28 it throws. Field groups bring
     * the consumed count to 28, 32, 36, 48, 52 and 56 as the size allows, bytes past 56 are read
     * and logged, and any remainder is skipped, so exactly configSize bytes are consumed. Example:
     * size 40 reads through 36 and skips 4; size 64 reads 8 extra bytes and skips none.
     */
    private void readPackageHeader() throws IOException {
        int configSize = this.reader.readInt();
        int consumed = 28;
        if (configSize >= 28) {
            this.reader.readShort();
            this.reader.readShort();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.readUnsignedShort();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.readByte();
            this.reader.skipBytes(1);
            this.reader.readShort();
            this.reader.readShort();
            this.reader.readShort();
            this.reader.skipBytes(2);
            if (configSize >= 32) {
                this.reader.readByte();
                this.reader.readByte();
                this.reader.readShort();
                consumed = 32;
            }
            if (configSize >= 36) {
                this.reader.readShort();
                this.reader.readShort();
                consumed = 36;
            }
            if (configSize >= 48) {
                // The two strings take 4 and 8 bytes and their values are not kept.
                readString(4).toCharArray();
                readString(8).toCharArray();
                consumed = 48;
            }
            if (configSize >= 52) {
                this.reader.readByte();
                this.reader.readByte();
                this.reader.skipBytes(2);
                consumed = 52;
            }
            if (configSize >= 56) {
                this.reader.skipBytes(4);
                consumed = 56;
            }
            int extraSize = configSize - 56;
            if (extraSize > 0) {
                // Keeps the allocation within the bytes left in data.
                if (extraSize > this.data.length - this.input.getOffset()) {
                    throw new EOFException();
                }
                byte[] extra = new byte[extraSize];
                this.reader.readFully(extra);
                // Read as an unsigned number so any nonzero byte makes it nonzero; all-zero extra
                // bytes are logged at fine level, others as a warning.
                BigInteger bigInteger = new BigInteger(1, extra);
                if (bigInteger.equals(BigInteger.ZERO)) {
                    LOG.fine(String.format(StringHelper.getString(""), 56));
                } else {
                    LOG.warning(String.format(StringHelper.getString(""), 56, Integer.valueOf(configSize), bigInteger));
                }
                consumed = 56 + extra.length;
            }
            int padding = configSize - consumed;
            if (padding > 0) {
                this.reader.skipBytes(padding);
                return;
            }
            return;
        }
        throw new RuntimeException(StringHelper.getString(""));
    }

    /**
     * Expects size 8 and a zero byte, then a type byte and a data int; for types 1 and 2 the data
     * int is patched at its own offset. Any other size or byte throws IOException.
     */
    private void readResValue() throws IOException {
        this.reader.expectShort((short) 8);
        this.reader.expectByte((byte) 0);
        byte valueType = this.reader.readByte();
        int compressedInt = ResUtils.readCompressedInt(this.reader);
        int readInt = this.reader.readInt();
        if (valueType == 1) {
            ResUtils.remapId(this.data, readInt, compressedInt, this.resolver);
        }
        if (valueType == 2) {
            ResUtils.remapId(this.data, readInt, compressedInt, this.resolver);
        }
    }

    /**
     * Passes over a 514 chunk's fields and its array of ints, whose length is the count read just
     * before it.
     */
    private void readTypeSpec() throws IOException {
        checkChunkType(514);
        this.reader.readUnsignedByte();
        this.reader.skipBytes(3);
        this.reader.skipBytes(this.reader.readInt() * 4);
    }

    /**
     * The type 2 chunk's int gives how many times readTable runs; after one chunk is skipped the
     * next header is read so readTable finds its 512 header in header.
     */
    public void parse() throws IOException {
        nextChunkOfType(2);
        int readInt = this.reader.readInt();
        ResChunkUtils.skipChunk(this.reader);
        readNextHeader();
        for (int i = 0; i < readInt; i++) {
            readTable();
        }
    }
}
