// Stand-in for the plug-in loader's binary XML string pool: the chunk of UTF-8 or UTF-16 strings that a binary XML file refers to by index.
package com.bytedance.pangle.host.binary;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StringPool {
    private static final int CHUNK_TYPE = 0x001C0001;
    private static final int UTF8_FLAG = 0x100;

    private int[] offsets;
    private byte[] strings;
    private boolean utf8;

    public static StringPool read(ByteReader reader) throws IOException {
        reader.expectInt(CHUNK_TYPE);
        int chunkSize = reader.readInt();
        int stringCount = reader.readInt();
        int styleCount = reader.readInt();
        int flags = reader.readInt();
        int stringsStart = reader.readInt();
        int stylesStart = reader.readInt();
        StringPool pool = new StringPool();
        pool.utf8 = (flags & UTF8_FLAG) != 0;
        pool.offsets = reader.readIntArray(stringCount);
        reader.readIntArray(styleCount);
        int stringsEnd = stylesStart == 0 ? chunkSize : stylesStart;
        int[] data = reader.readIntArray((stringsEnd - stringsStart) / 4);
        pool.strings = new byte[data.length * 4];
        for (int i = 0; i < data.length; i++) {
            for (int b = 0; b < 4; b++) {
                pool.strings[i * 4 + b] = (byte) (data[i] >>> (8 * b));
            }
        }
        if (stylesStart != 0) {
            reader.readIntArray((chunkSize - stylesStart) / 4);
        }
        return pool;
    }

    public String getString(int index) {
        if (index < 0 || offsets == null || index >= offsets.length) {
            return null;
        }
        int offset = offsets[index];
        if (utf8) {
            // character count, then byte count, each one or two bytes long
            offset += (strings[offset] & 0x80) != 0 ? 2 : 1;
            int length = strings[offset] & 0xff;
            if ((length & 0x80) != 0) {
                length = ((length & 0x7f) << 8) | (strings[offset + 1] & 0xff);
                offset += 2;
            } else {
                offset += 1;
            }
            return new String(strings, offset, length, StandardCharsets.UTF_8);
        }
        int length = u16(offset);
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7fff) << 16) | u16(offset + 2);
            offset += 4;
        } else {
            offset += 2;
        }
        return new String(strings, offset, length * 2, StandardCharsets.UTF_16LE);
    }

    private int u16(int offset) {
        return (strings[offset] & 0xff) | ((strings[offset + 1] & 0xff) << 8);
    }
}
