/*
 * Supplies what both parsers share for rewriting ids in a byte array in place: offsets come from
 * the reader's stream position, mapped ids are written back little-endian, and attribute records
 * can be rearranged to follow mapped-id order. parseByPath decides by path whether the bytes are
 * walked to the end by XmlTreeParser or by ResTableParser.
 */
package com.bytedance.pangle.res.decode;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.download.core.StringHelper;

public class ResUtils {

    /**
     * Reads nothing: it returns the position of the reader's underlying stream, which callers take
     * just before reading an int so they know where to patch it.
     */
    public static int readCompressedInt(ResDataInput resDataInput) {
        return (int) resDataInput.source.getStream().getPosition();
    }

    // Ids at or above 0x7f000000 are mapped and written back little-endian at the given offset.
    public static int remapId(byte[] data, int id, int offset, ResourceIdMapper resolver) {
        // The signed comparison also leaves negative ids unpatched; the result is the mapped id,
        // or the id unchanged.
        if (id >= 2130706432) {
            id = resolver.mapId(id);
            byte[] bytes = toBytes(id);
            data[offset] = bytes[0];
            data[offset + 1] = bytes[1];
            data[offset + 2] = bytes[2];
            data[offset + 3] = bytes[3];
        }
        return id;
    }

    /**
     * Least significant byte first. Example: 0x12345678 gives 0x78, 0x56, 0x34, 0x12.
     */
    public static byte[] toBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value >> 0);
        bytes[1] = (byte) (value >> 8);
        bytes[2] = (byte) (value >> 16);
        bytes[3] = (byte) (value >> 24);
        return bytes;
    }

    // Rewrites the attribute entries with mapped ids so they appear in ascending id order.
    public static void reorderEntries(int offset, byte[] data, int[] attributes, int count, HashMap<Integer, Integer> idMap) {
        HashMap entryBytes = new HashMap();
        HashMap indexById = new HashMap();
        int firstIndex = -1;
        // attributes has five ints per attribute, the second being the key into idMap; records are
        // 20 bytes each from offset.
        for (int index = 0; index < count; index++) {
            int nameIndex = (index * 5) + 1;
            if (idMap.containsKey(Integer.valueOf(attributes[nameIndex]))) {
                if (firstIndex == -1) {
                    firstIndex = index;
                }
                int start = offset + (index * 5 * 4);
                // Copies are taken before anything is written, so rewriting overlapping slots
                // cannot corrupt a record still to be moved.
                entryBytes.put(Integer.valueOf(index), Arrays.copyOfRange(data, start, start + 20));
                // Two attributes mapping to the same id leave only the later one here.
                indexById.put(idMap.get(Integer.valueOf(attributes[nameIndex])).intValue(), Integer.valueOf(index));
            }
        }
        ArrayList sortedIds = new ArrayList(indexById.keySet());
        Collections.sort(sortedIds);
        int slot = 0;
        Iterator iterator = sortedIds.iterator();
        while (iterator.hasNext()) {
            byte[] bytes = (byte[]) entryBytes.get((Integer) indexById.get((Integer) iterator.next()));
            // Sorted records go into consecutive slots from the first matching attribute. Example:
            // from index 0, mapped ids 30, 10, 20 put record 1 in slot 0, record 2 in slot 1 and
            // record 0 in slot 2.
            System.arraycopy(bytes, 0, data, offset + ((slot + firstIndex) * 5 * 4), bytes.length);
            slot++;
        }
    }

    public static void parseByPath(String path, byte[] data, ResourceIdMapper resolver) throws IOException {
        // Only non-empty paths the resolver knows are processed; each fixed name sends the bytes
        // to one parser, and any other path leaves data unchanged.
        if (!TextUtils.isEmpty(path) && resolver.containsName(path)) {
            if (path.equals(StringHelper.getString(""))) {
                parseBytes(data, resolver);
            } else if (path.endsWith(StringHelper.getString("")) && path.startsWith(StringHelper.getString(""))
                    || TextUtils.equals(path, StringHelper.getString(""))) {
                parseBytes(data, resolver);
            } else if (path.equals(StringHelper.getString(""))) {
                new ResTableParser(data, resolver).parse();
            }
        }
    }

    public static void parseBytes(byte[] data, ResourceIdMapper resolver) throws IOException {
        // The stream starts at data[0], so the parser's positions are indices into data.
        XmlTreeParser xmlTreeParser = new XmlTreeParser(data, resolver);
        xmlTreeParser.setInput(new ByteArrayInputStream(data));
        // Loops until advance returns 1, STATE_END's value; an IOException ends it by propagating.
        do {
        } while (xmlTreeParser.advance() != 1);
    }
}
