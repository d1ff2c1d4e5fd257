/*
 * Writes a ZIP central directory followed by an end-of-central-directory record, taken from a
 * ZipArchive model, at the current position of a RandomAccessFile. writeArchive buffers everything
 * in memory: writeEntries emits one fixed-layout entry per CentralDirectoryEntry, then
 * writeEndRecord appends the record, using the buffer size as the directory size and the starting
 * file pointer as its offset. The caller must therefore position the file where the directory
 * belongs. Names, comments, versions, timestamps and attributes are normalised, and only the
 * stored extra-field lengths are kept.
 */
package com.bytedance.pangle.util.zip.archive;

import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

import app.download.core.StringHelper;

public class ZipArchiveWriter {

    /**
     * Emits one central directory entry through the given little-endian stream, in the same field
     * order that ZipArchiveReader parses.
     */
    private void writeEntry(CentralDirectoryEntry centralDirectoryEntry, ByteArrayOutputStream byteArrayOutputStream,
                            LittleEndianStream littleEndianStream) throws IOException {
        if (centralDirectoryEntry == null) {
            throw new IOException(StringHelper.getString(""));
        }
        // Two zero bytes, reused for the disk-start, internal-attribute and four-byte
        // external-attribute fields.
        byte[] shortZero = {0, 0};

        // Signature, then version made by, version needed and flags, all written as zero.
        littleEndianStream.writeInt(byteArrayOutputStream, 33639248);
        littleEndianStream.writeShort(byteArrayOutputStream, 0);
        littleEndianStream.writeShort(byteArrayOutputStream, 0);
        littleEndianStream.writeShort(byteArrayOutputStream, 0);
        littleEndianStream.writeShort(byteArrayOutputStream, centralDirectoryEntry.getCompressionMethod());
        // fixed modification time and date
        littleEndianStream.writeShort(byteArrayOutputStream, 0x0821);
        littleEndianStream.writeShort(byteArrayOutputStream, 0x0221);

        // The casts keep the low 32 bits, which is all the 4-byte fields can hold.
        littleEndianStream.writeInt(byteArrayOutputStream, (int) centralDirectoryEntry.getCrc());
        littleEndianStream.writeInt(byteArrayOutputStream, (int) centralDirectoryEntry.getCompressedSize());
        littleEndianStream.writeInt(byteArrayOutputStream, (int) centralDirectoryEntry.getUncompressedSize());

        // A null or blank name is written as a zero-length name. The reader rejects such an entry
        // when reading it back.
        byte[] rawEntryName = new byte[0];
        if (centralDirectoryEntry.getName() != null && centralDirectoryEntry.getName().trim().length() > 0) {
            rawEntryName = encodeName(centralDirectoryEntry.getName());
        }
        littleEndianStream.writeShort(byteArrayOutputStream, rawEntryName.length);
        // Only the length of the extra field is kept: its content is written as that many zero
        // bytes further down.
        int extraSize = centralDirectoryEntry.getExtraFieldLength();
        littleEndianStream.writeShort(byteArrayOutputStream, extraSize);

        // comment length
        littleEndianStream.writeShort(byteArrayOutputStream, 0);

        //disk number start
        byteArrayOutputStream.write(shortZero);
        //internal file attributes
        byteArrayOutputStream.write(shortZero);
        //external file attributes
        byteArrayOutputStream.write(shortZero);
        byteArrayOutputStream.write(shortZero);

        // Written unchanged, so the local headers must already be at these offsets in the target
        // file.
        littleEndianStream.writeInt(byteArrayOutputStream, (int) (centralDirectoryEntry.getLocalHeaderOffset()));

        if (rawEntryName.length > 0) {
            byteArrayOutputStream.write(rawEntryName);
        }

        if (extraSize > 0) {
            byteArrayOutputStream.write(new byte[extraSize]);
        }
    }


    /**
     * Both entry-count fields (this disk and total) get the same value, and the comment length is
     * zero.
     */
    private void writeEndRecord(ZipArchive zipArchive, int centralDirectorySize, int centralDirectoryOffset,
                                ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        zipArchive.getStream().writeInt(byteArrayOutputStream, 101010256);
        //diskNumber
        zipArchive.getStream().writeShort(byteArrayOutputStream, 0);
        //startDisk
        zipArchive.getStream().writeShort(byteArrayOutputStream, 0);
        // Unlike writeEntries, this reads the central directory and its entry list without null
        // checks, so both must be set even when empty.
        int numEntries = zipArchive.getCentralDirectory().getEntries().size();
        zipArchive.getStream().writeShort(byteArrayOutputStream, numEntries);
        zipArchive.getStream().writeShort(byteArrayOutputStream, numEntries);
        zipArchive.getStream().writeInt(byteArrayOutputStream, centralDirectorySize);
        zipArchive.getStream().writeInt(byteArrayOutputStream, centralDirectoryOffset);
        // comment length
        zipArchive.getStream().writeShort(byteArrayOutputStream, 0);
    }


    /**
     * Writes nothing when the directory or its list is missing or empty, which leaves the
     * directory size at 0.
     */
    private void writeEntries(ZipArchive zipArchive, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        if (zipArchive.getCentralDirectory() != null && zipArchive.getCentralDirectory().getEntries() != null
                && zipArchive.getCentralDirectory().getEntries().size() > 0) {
            for (CentralDirectoryEntry centralDirectoryEntry : zipArchive.getCentralDirectory().getEntries()) {
                writeEntry(centralDirectoryEntry, byteArrayOutputStream, zipArchive.getStream());
            }
        }

    }

    private byte[] encodeName(String entryName) {
        return entryName.getBytes(Charset.forName(StringHelper.getString("")));
    }

    /**
     * The buffer is written in one call at the current file pointer.
     */
    public void writeArchive(ZipArchive zipArchive, RandomAccessFile randomAccessFile) throws IOException {
        if (zipArchive == null || randomAccessFile == null) {
            throw new IOException(StringHelper.getString(""));
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The pointer is saved before anything is written: it becomes the central directory
            // offset, cast to int.
            long filePointerSave = randomAccessFile.getFilePointer();
            writeEntries(zipArchive, byteArrayOutputStream);
            // At this point the buffer holds only the entries, so its size is exactly the central
            // directory size. For example, one entry named "a" with no extra field gives 46 + 1 =
            // 47.
            writeEndRecord(zipArchive, byteArrayOutputStream.size(), (int) filePointerSave, byteArrayOutputStream);
            randomAccessFile.write(byteArrayOutputStream.toByteArray());
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }
}
