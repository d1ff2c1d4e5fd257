/*
 * Reads the central directory of a ZIP file into a ZipArchive model. readArchive drives it: it
 * opens the file, readEndRecord locates the end-of-central-directory record and takes the entry
 * count and central directory offset from it, and readCentralDirectory then walks that many
 * fixed-layout entries from that offset. All multi-byte reads go through the archive's own stream
 * helper. For each entry, the local file header is also visited to get its own extra-field length,
 * and the file is closed before returning.
 */
package com.bytedance.pangle.util.zip.archive;

import com.bytedance.pangle.util.zip.model.CentralDirectory;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.EndOfCentralDirectory;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class ZipArchiveReader {

    /**
     * Fast path for an archive with no comment: the 22-byte end record then sits flush at the end
     * of the file, so one read at length - 22 is checked before any scan.
     */
    private long findEndRecordOffset(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        //searching from the tail of file,ignore archive's comment
        //End of central directory record must exist at last bytes
        long length = randomAccessFile.length();
        // 22 bytes is the fixed size of the end record with an empty comment, so any shorter file
        // cannot hold one.
        if (length < 22) {
            throw new IOException(StringHelper.getString(""));
        }

        long endRecordOffset = length - 22;
        randomAccessFile.seek(endRecordOffset);
        long eocdSignature = zipArchive.getStream().readInt(randomAccessFile);
        // The value compared is the end-record signature.
        if (eocdSignature == 101010256L) {
            return endRecordOffset;
        }

        // A mismatch means a comment or trailing bytes follow the record, so the slow backward
        // scan takes over.
        return searchEndRecordOffset(randomAccessFile, zipArchive);
    }


    /**
     * Scans backwards one byte at a time for the end-record signature, starting just below length
     * - 22, because the fast path already checked that offset.
     */
    private long searchEndRecordOffset(RandomAccessFile randomAccessFile, ZipArchive zipArchive)
            throws IOException {

        long endRecordOffset = randomAccessFile.length() - 22;
        //search at most the last 65536 bytes
        long nRemaining = 65536L < randomAccessFile.length() ? 65536L : randomAccessFile.length();
        // Both limits apply: for a 100-byte file, nRemaining starts at 100 but the offset starts
        // at 78, so offsets 77 down to 0 are tried (78 reads) before the loop stops at offset 0.
        while (nRemaining > 0 && endRecordOffset > 0) {
            endRecordOffset--;
            randomAccessFile.seek(endRecordOffset);
            long eocdSignature = zipArchive.getStream().readInt(randomAccessFile);
            if (eocdSignature == 101010256L) {
                return endRecordOffset;
            }
            nRemaining--;
        }
        // Reached when no signature was found within the scanned range.
        throw new IOException(StringHelper.getString(""));
    }


    /**
     * The charset name comes from StringHelper, and the same lookup is used by the writer's
     * encodeName.
     */
    private String decodeName(byte[] entryName) {
        return new String(entryName, Charset.forName(StringHelper.getString("")));
    }

    /**
     * Only the total entry count (record offset 10) and the central directory offset (record
     * offset 16) are kept. The other end-record fields are skipped.
     */
    private void readEndRecord(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        long eocdOffset = findEndRecordOffset(randomAccessFile, zipArchive);
        // Skip the EOCD signature
        randomAccessFile.seek(eocdOffset + 4);

        EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();

        // Skip disk number, start disk and entries on this disk
        randomAccessFile.skipBytes(6);
        endOfCentralDirectory.setTotalEntries(zipArchive.getStream().readShort(randomAccessFile));

        // Skip size of central directory
        randomAccessFile.skipBytes(4);
        endOfCentralDirectory.setCentralDirectoryOffset(zipArchive.getStream().readInt(randomAccessFile));

        zipArchive.setEndOfCentralDirectory(endOfCentralDirectory);
    }


    private void readCentralDirectory(RandomAccessFile randomAccessFile, ZipArchive zipArchive)
            throws IOException {
        CentralDirectory centralDirectory = new CentralDirectory();
        List<CentralDirectoryEntry> centralDirectoryEntryList = new ArrayList<CentralDirectoryEntry>();

        long centralDirectoryOffset = zipArchive.getEndOfCentralDirectory().getCentralDirectoryOffset();
        long totalEntries = zipArchive.getEndOfCentralDirectory().getTotalEntries();

        randomAccessFile.seek(centralDirectoryOffset);
        // Entries are read back to back, so every field, including the variable-length tail, must
        // be consumed in order to land on the next entry's signature.
        for (int i = 0; i < totalEntries; i++) {
            CentralDirectoryEntry centralDirectoryEntry = new CentralDirectoryEntry();
            // Check signature
            long directorySignature = zipArchive.getStream().readInt(randomAccessFile);

            if (directorySignature != 33639248L) {
                // The message embeds the 1-based index of the entry whose signature failed.
                throw new IOException(StringHelper.getString("") + (i + 1) + StringHelper.getString(""));
            }

            // Skip version made by, version needed and flags
            randomAccessFile.skipBytes(6);
            // The reads and skips follow the 46-byte fixed part of a central directory entry. Any
            // change to one skip shifts every later field.
            centralDirectoryEntry.setCompressionMethod(zipArchive.getStream().readShort(randomAccessFile));
            // Skip modification time and date
            randomAccessFile.skipBytes(4);
            centralDirectoryEntry.setCrc(zipArchive.getStream().readInt(randomAccessFile));
            centralDirectoryEntry.setCompressedSize(zipArchive.getStream().readInt(randomAccessFile));
            centralDirectoryEntry.setUncompressedSize(zipArchive.getStream().readInt(randomAccessFile));
            int fileNameLength = zipArchive.getStream().readShort(randomAccessFile);
            centralDirectoryEntry.setFileNameLength(fileNameLength);
            centralDirectoryEntry.setExtraFieldLength(zipArchive.getStream().readShort(randomAccessFile));
            int fileCommentLength = zipArchive.getStream().readShort(randomAccessFile);

            // Skip disk number start, internal and external attributes
            randomAccessFile.skipBytes(8);
            // Offset To Local File Header
            centralDirectoryEntry.setLocalHeaderOffset(zipArchive.getStream().readInt(randomAccessFile));


            // An entry without a name is rejected rather than stored.
            if (fileNameLength <= 0) {
                throw new IOException(StringHelper.getString(""));
            }

            byte[] entryNameBytes = new byte[fileNameLength];
            randomAccessFile.readFully(entryNameBytes);
            String entryName = decodeName(entryNameBytes);
            centralDirectoryEntry.setName(entryName);


            //skip entry's extra and comment，parse中不需要
            randomAccessFile.skipBytes(centralDirectoryEntry.getExtraFieldLength());
            // The extra field is always skipped by its stored length, even when that length is
            // zero. The comment is only skipped when its length is positive.
            if (fileCommentLength > 0) {
                randomAccessFile.skipBytes(fileCommentLength);
            }

            // The position of the next entry is saved because the local header lookup seeks away.
            // The local header's extra-field length sits 28 bytes into that header, after the name
            // length, and can differ from the central copy.
            long filePointerSave = randomAccessFile.getFilePointer();
            // Extra field length of the local file header
            randomAccessFile.seek(centralDirectoryEntry.getLocalHeaderOffset() + 28);
            centralDirectoryEntry.setLocalExtraFieldLength(zipArchive.getStream().readShort(randomAccessFile));

            // Restoring the saved pointer puts the reader back at the next central directory
            // entry.
            randomAccessFile.seek(filePointerSave);
            centralDirectoryEntryList.add(centralDirectoryEntry);
        }
        centralDirectory.setEntries(centralDirectoryEntryList);
        zipArchive.setCentralDirectory(centralDirectory);
    }

    /**
     * Returns a model holding the end record and, when there are entries, the parsed central
     * directory. Any IOException from the steps propagates after the file is closed.
     */
    public ZipArchive readArchive(String archiveFile) throws IOException {
        ZipArchive zipArchive;
        RandomAccessFile randomAccessFile = null;

        try {
            // The open mode string comes from StringHelper.
            randomAccessFile = new RandomAccessFile(archiveFile,
                    StringHelper.getString(""));

            if (randomAccessFile.length() < 22) {
                throw new IOException(StringHelper.getString(""));
            }

            zipArchive = new ZipArchive(archiveFile);
            readEndRecord(randomAccessFile, zipArchive);

            // With zero entries, the central directory is never read, so this reader leaves it
            // unset on the returned archive.
            if (zipArchive.getEndOfCentralDirectory().getTotalEntries() == 0) {
                return zipArchive;
            }

            readCentralDirectory(randomAccessFile, zipArchive);
        } finally {
            // Failures while closing are swallowed, so they never replace an exception from the
            // try block or a successful result.
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
            }
        }

        return zipArchive;
    }


}
