/*
 * Rewrites resource ids inside stored entries of a ZIP file in place, using a JSON map from old
 * ids to type and name pairs that are resolved in the host application. patchResourceTable reads
 * the map, either from a file beside the archive or from an entry inside it. patchEntries then
 * maps the archive read-write and walks its central directory; for each listed entry it copies the
 * bytes, lets ResUtils.parseByPath rewrite ids through the ResourceIdMapper, and writes the bytes
 * back at the same offset. Only uncompressed entries are accepted, since the data must keep its
 * size. The updated id map is written as JSON next to the archive, and the result is 100, 200 or
 * 300, with failReason filled on failure.
 */
package com.bytedance.pangle.res.decode;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.FileDeleter;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ResourcePatcher {

    /**
     * Scans backwards from the last possible end-of-central-directory position and accepts the
     * first spot whose signature matches and whose comment length equals the bytes after the
     * 22-byte record. For example, in a 1000-byte archive with a 10-byte comment the check at 978
     * fails, and after 10 steps the record at 968 matches with comment length 10.
     */
    private int findEndOfCentralDirectory(ByteBuffer buffer) {
        int limit = buffer.capacity();
        // A buffer shorter than the 22-byte fixed record cannot hold one, so -1 signals not found.
        if (limit < 22) {
            return -1;
        }

        int startPos = limit - 22;

        // The end-of-central-directory entry consists of 5 fields. It
        // is followed by a comment of undetermined length <= 65535
        // bytes. If there is a comment, the end-of-central-directory
        // entry is further to the front.
        // The fifth field contains the length of the comment.
        //
        //    0 - Signature (4 byte)
        //    4 - Disk Number (2 byte)
        //    6 - Start Disk (2 byte)
        //    8 - Number of directory entries on the current disk (2 byte)
        //   10 - Number of directory entries in total (2 byte)
        //   12 - Size of the central directory
        //   16 - Offset of the central directory
        //   20 - Comment length
        //   22 - Comment

        int maxSize = Math.min(startPos, 65535);
        // The scan covers at most min(startPos, 65535) positions, the largest comment a 16-bit
        // length can describe; getInt and getShort rely on the little-endian order set in
        // mapFileForWrite.
        for (int count = 0; count < maxSize; count++) {
            if (buffer.getInt(startPos) == 0x06054b50
                    && buffer.getShort(startPos + 20) == count) {
                return startPos;
            }
            else {
                startPos--;
            }
        }
        // Did not find a match
        return -1;
    }


    /**
     * Reads a stored entry given its local file header offset and returns the data's absolute
     * offset paired with a copy of its bytes.
     */
    public static Pair<Integer, byte[]> readLocalEntry(MappedByteBuffer mappedByteBuffer, int localEntryStart, String name) {
        byte[] localEntryBuf;
        // Fails unless the offset holds the ZIP local file header signature, which catches a bad
        // offset taken from the central directory.
        if (mappedByteBuffer.getInt(localEntryStart) != 0x04034b50) throw new RuntimeException(StringHelper.getString("") + mappedByteBuffer.getInt(localEntryStart) + StringHelper.getString("") + name);
        int Compressedsize_localEntry = mappedByteBuffer.getInt(localEntryStart + 18);
        int uncompressedsize_localEntry = mappedByteBuffer.getInt(localEntryStart + 22);
        // Equal compressed and uncompressed sizes are required because the bytes are copied raw
        // and later written back in place; a deflated entry is rejected here.
        if (Compressedsize_localEntry != uncompressedsize_localEntry) throw new RuntimeException(UiStringHelper.newBuilderWithString(name).append(StringHelper.getString("")).append( Compressedsize_localEntry).append(StringHelper.getString("")).append(uncompressedsize_localEntry).toString());
        localEntryBuf = new byte[uncompressedsize_localEntry];
        // Data begins after the 30-byte fixed header plus the name length (offset 26) and extra
        // field length (offset 28); a header at 100 with a 20-byte name and no extra field puts
        // the data at 150.
        int fileStart = localEntryStart + 30
                + mappedByteBuffer.getShort(localEntryStart + 26)
                + mappedByteBuffer.getShort(localEntryStart + 28);
        // Copies with absolute gets, so the buffer's position is left untouched.
        for (int jjj = 0; jjj < uncompressedsize_localEntry; jjj++) {
            localEntryBuf[jjj] = mappedByteBuffer.get(fileStart + jjj);
        }
        return new Pair<Integer, byte[]>(fileStart, localEntryBuf);
    }


    /**
     * Walks every central directory record from the offset at EOCD+16 up to that offset plus the
     * size at EOCD+12, and patches only entries whose names are in patchedNames.
     */
    private void patchEntries(File arsc, HashSet<String> patchedNames, ResourceIdMapper idMapper) throws Throwable {
        MappedByteBuffer mappedByteBuffer = mapFileForWrite(arsc);
        int endOfCDBufferOffset = findEndOfCentralDirectory(mappedByteBuffer);
        if (endOfCDBufferOffset == -1) throw new Throwable(StringHelper.getString(""));

        int dataSizeOfCDBuffer = mappedByteBuffer.getInt(endOfCDBufferOffset + 12);

        int centralDirectoryOffset = mappedByteBuffer.getInt(endOfCDBufferOffset + 16);

        int endOfCD = centralDirectoryOffset + dataSizeOfCDBuffer;
        int thisFileOffset = centralDirectoryOffset;
        while (thisFileOffset < endOfCD) {
            // Each record must start with the central directory header signature; anything else
            // means the walk lost alignment, and it aborts.
            if (mappedByteBuffer.getInt(thisFileOffset) != 0x02014b50)
                throw new RuntimeException(StringHelper.getString("") + mappedByteBuffer.getInt(thisFileOffset));
            // The name length sits at offset 28 and the extra length at 30, and the name starts
            // right after the 46-byte fixed header.
            int nameLength = mappedByteBuffer.getShort(thisFileOffset + 28);
            int extraLength = mappedByteBuffer.getShort(thisFileOffset + 30);
            byte[] nameBuf = new byte[nameLength];
            int i;
            for (i = 0; i < nameLength; i++) {
                nameBuf[i] = mappedByteBuffer.get(thisFileOffset + 46 + i);
            }
            // The name is decoded with the platform default charset and must match a JSON entry
            // name exactly for contains to succeed.
            String name = new String(nameBuf);
            int compressed = mappedByteBuffer.getInt(thisFileOffset + 20);
            int uncompressed = mappedByteBuffer.getInt(thisFileOffset + 24);
            if (patchedNames.contains(name)) {
                // Sizes are checked here from the central directory and again in readLocalEntry
                // from the local header.
                if (compressed != uncompressed) {
                    throw new Throwable(UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(name)));
                }
                // Offset 42 holds the entry's local header position, which readLocalEntry follows
                // to the data.
                int localEntryStart = mappedByteBuffer.getInt(thisFileOffset + 42);

                Pair<Integer, byte[]> tmp = readLocalEntry(mappedByteBuffer, localEntryStart, name);

                try {
                    // A parse failure is wrapped and ends the whole patch; entries already written
                    // back stay changed in the file.
                    ResUtils.parseByPath(name, tmp.second, idMapper);
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }

                // Write the patched data back into the mapped file
                for(int jj=0;jj<tmp.second.length;jj++){
                    // Every byte is written back, so the file changes exactly where parseByPath
                    // changed the array in place; the length is unchanged, so it fits over the old
                    // data.
                    mappedByteBuffer.put(tmp.first + jj,tmp.second[jj]);
                }

            }
            // Advances by the 46-byte fixed header plus the name and extra lengths read above.
            thisFileOffset += 46 + nameLength + extraLength;
        }


    }

    /**
     * Returns 200 when the archive has no mapping entry, 100 after patching and writing the output
     * JSON, and 300 on any failure, with a reason appended to failReason.
     */
    public int patchResourceTable(File file, boolean separateResJson, StringBuilder failReason) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(file);
            // This entry must exist inside the archive even when separateResJson takes the content
            // from a file beside it.
            ZipEntry jsonEntry = zip.getEntry(StringHelper.getString(""));
            if (jsonEntry == null) {
                // 没有映射条目，不执行后续逻辑
                return 200;
            }

            String jsonString = null;
            // With separateResJson the JSON comes from a file in the archive's parent directory; a
            // missing file fails with its path in failReason.
            if (separateResJson) {
                File resJsonFile = new File(file.getParentFile(), StringHelper.getString(""));
                if (!resJsonFile.exists()) {
                    ZeusLogger.errReport(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(resJsonFile.getAbsolutePath()).toString());
                    failReason.append(StringHelper.getString(""));
                    failReason.append(resJsonFile.getAbsolutePath());
                    return 300;
                }
                jsonString = FileCopier.readText(resJsonFile);
            } else {
                ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
                FileCopier.copyStream(zip.getInputStream(jsonEntry), outSteam);
                // toString decodes the bytes with the platform default charset.
                jsonString = outSteam.toString();
            }

            // An empty or null mapping counts as a failure, unlike the missing entry above.
            if (TextUtils.isEmpty(jsonString)) {
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString("") + separateResJson);
                failReason.append(StringHelper.getString(""));
                failReason.append(separateResJson);
                return 300;
            }

            // The JSON is parsed twice: json stays fixed for lookups while jsonOutPut is edited,
            // so adding or removing keys never disturbs mapId's own lookups.
            JSONObject json = new JSONObject(jsonString);
            JSONObject jsonOutPut = new JSONObject(jsonString);
            // The array lists entry names to patch; a non-string element throws
            // ClassCastException, which the outer catch turns into 300.
            JSONArray entries = (JSONArray) json.get(StringHelper.getString(""));

            HashSet<String> nameSet = new HashSet<>();
            for (int i = 0; i < entries.length(); i++) {
                nameSet.add((String) entries.get(i));
            }

            final JSONObject resourceMap = (JSONObject) json.get(StringHelper.getString(""));
            final JSONObject outPutmap = (JSONObject) jsonOutPut.get(StringHelper.getString(""));
            // A one-element array lets the anonymous mapper increment a counter held by this
            // method.
            final int[] fixNumber = {0};

            patchEntries(file, nameSet, new ResourceIdMapper() {
                @Override
                public int mapId(int id) {
                    int retId;

                    // The key is a StringHelper prefix followed by the id in lowercase hex without
                    // padding, so id 0x7f010002 gives prefix + "7f010002".
                    String idEntry = StringHelper.getString("") + Integer.toHexString(id);
                    String rIDEntry = (String) resourceMap.opt(idEntry);
                    // Ids without a map entry are returned unchanged.
                    if (rIDEntry == null) {
                        return id;
                    }

                    // The value is split on a space as type then name, so "drawable icon" resolves
                    // as getIdentifier("icon", "drawable", host package); a value without a space
                    // throws, is wrapped by patchEntries, and ends in 300.
                    retId = Zeus.getAppApplication().getResources().getIdentifier(rIDEntry.split(" ")[1], rIDEntry.split(" ")[0], Zeus.getAppApplication().getPackageName());

                    if (retId == 0) {
                        // The second attempt retries with the name rewritten by a StringHelper
                        // replaceAll pattern.
                        retId = Zeus.getAppApplication().getResources().getIdentifier(rIDEntry.split(" ")[1].replaceAll(StringHelper.getString(""), StringHelper.getString("")), rIDEntry.split(" ")[0], Zeus.getAppApplication().getPackageName());
                    }
                    //主工程找不到对应的rID，不从插件中进行补充本次获得id对应的资源
                    if (retId == 0) {
                        ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + rIDEntry);
                        return id;
                    }

                    // The output key uses the same prefix and hex form for the host id.
                    String retKey = StringHelper.getString("") + Integer.toHexString(retId);

                    // The old key is dropped only while its value is still this entry, so an old
                    // key already overwritten by another entry's new key is kept.
                    if (TextUtils.equals(outPutmap.optString(idEntry), rIDEntry)) {
                        outPutmap.remove(idEntry);
                    }
                    // A failed put is only logged; the id is still remapped.
                    try {
                        outPutmap.put(retKey, rIDEntry);
                    } catch (Throwable ee) {
                        ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), ee);
                    }

                    // Only real changes are counted; a host id equal to the old id is still
                    // written into the output map.
                    if (retId != id) {
                        fixNumber[0]++;
                    }
                    return retId;
                }

                @Override
                public boolean containsName(String name) {
                    return nameSet.contains(name);
                }
            });

            ZeusLogger.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(fixNumber[0]).toString());

            // The edited map goes to a file in the archive's parent directory; a failed write
            // returns 300 even though the archive is already patched.
            if (!FileCopier.writeText(jsonOutPut.toString(), new File(file.getParentFile(), StringHelper.getString("")), failReason)) {
                ZeusLogger.errReport(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(failReason.toString()).toString());
                failReason.append(StringHelper.getString(""));
                return 300;
            }
            return 100;


        } catch (Throwable e) {
            // A null message is appended as the text "null".
            ZeusLogger.errReport(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString(), e);
            failReason.append(StringHelper.getString(""));
            failReason.append(e.getMessage());
            return 300;
        } finally {
            // The ZipFile stays open through patching and is closed only here, after the mapped
            // writes.
            if (zip != null) {
                FileDeleter.closeQuietly(zip);
            }
        }
    }

    /**
     * Maps the whole file read-write and sets little-endian order, which ZIP fields use and
     * MappedByteBuffer does not use by default.
     */
    public MappedByteBuffer mapFileForWrite(File file) throws IOException {
        RandomAccessFile tableFile = null;
        MappedByteBuffer map;
        try {
            ZeusLogger.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(file.canWrite()).toString());
            // A read-only file is made writable before it is opened.
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            tableFile = new RandomAccessFile(file, StringHelper.getString(""));
            FileChannel fileChannel = tableFile.getChannel();
            long fileSize = fileChannel.size();
            // FileChannel.map rejects sizes above Integer.MAX_VALUE, so files of 2 GiB or more
            // fail here.
            map = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize);

            // Read through the whole mapping once, in chunks
            final int maxBulkSize = 4 * 1024 * 1024;
            byte[] chunkArray = new byte[maxBulkSize];
            // A 10 MiB file gives two full 4 MiB reads and a 2 MiB remainder read; the bytes are
            // discarded and only the position moves, which later absolute-index access ignores.
            long fileSizeDivChunkBy = fileSize / maxBulkSize;
            int remainderSize = (int) (fileSize % maxBulkSize);
            int count;
            for (count = 0; count < fileSizeDivChunkBy; count++) {
                map.get(chunkArray);
            }
            if (remainderSize > 0) {
                byte[] tmpArray = new byte[remainderSize];
                map.get(tmpArray);
            }
            map.order(ByteOrder.LITTLE_ENDIAN);
        } catch (Throwable throwable) {
            // The file is closed on failure before rethrowing; on success it is closed below, and
            // the mapping stays usable after the channel closes.
            if (tableFile != null) {
                tableFile.close();
            }
            throw throwable;
        }
        tableFile.close();
        return map;
    }
}
