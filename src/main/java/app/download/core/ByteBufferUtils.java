package app.download.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/** Reads length-prefixed values of a record (UTF-8 strings, byte arrays) from a buffer. */
public final class ByteBufferUtils {

    public static int toIntExact(long value) {
        return Math.toIntExact(value);
    }

    public static long toUnsignedLong(int value) {
        return value & 0xffffffffL;
    }

    /** A string after a one-byte length. */
    public static String readByteString(ByteBuffer buffer) throws UnsupportedEncodingException {
        byte[] bytes = new byte[buffer.get() & 0xff];
        buffer.get(bytes);
        return new String(bytes, "UTF-8");
    }

    /** Bytes after a two-byte length. */
    public static byte[] readShortBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getShort() & 0xffff];
        buffer.get(bytes);
        return bytes;
    }

    /** A string after a two-byte length. */
    public static String readShortString(ByteBuffer buffer) throws UnsupportedEncodingException {
        return new String(readShortBytes(buffer), "UTF-8");
    }
}
