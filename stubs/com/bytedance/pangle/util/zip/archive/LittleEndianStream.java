// Stand-in for the plug-in framework's little-endian reader and writer of zip records.
package com.bytedance.pangle.util.zip.archive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LittleEndianStream {
    public long readInt(RandomAccessFile file) throws IOException {
        byte[] bytes = new byte[4];
        file.readFully(bytes);
        return (bytes[0] & 0xFFL) | (bytes[1] & 0xFFL) << 8 | (bytes[2] & 0xFFL) << 16 | (bytes[3] & 0xFFL) << 24;
    }

    public int readShort(RandomAccessFile file) throws IOException {
        byte[] bytes = new byte[2];
        file.readFully(bytes);
        return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
    }

    public void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >>> 8 & 0xFF);
        out.write(value >>> 16 & 0xFF);
        out.write(value >>> 24 & 0xFF);
    }

    public void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >>> 8 & 0xFF);
    }
}
