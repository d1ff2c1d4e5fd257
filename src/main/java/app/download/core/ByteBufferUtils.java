/*
 * Reads length-prefixed UTF-8 strings and byte runs from a ByteBuffer, advancing its position, and
 * offers unsigned and exact integer conversions.
 */
package app.download.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class ByteBufferUtils {

    public static int toIntExact(long value) {
        // Throws ArithmeticException when the value does not fit in an int.
        return Math.toIntExact(value);
    }

    public static long toUnsignedLong(int value) {
        // Masking keeps the bit pattern, so -1 becomes 4294967295.
        return value & 0xffffffffL;
    }

    public static String readByteString(ByteBuffer buffer) throws UnsupportedEncodingException {
        // The one-byte prefix is read as unsigned, so 0xFF means 255 bytes rather than -1; too few
        // remaining bytes throws BufferUnderflowException.
        byte[] bytes = new byte[buffer.get() & 0xff];
        buffer.get(bytes);
        return new String(bytes, "UTF-8");
    }

    public static byte[] readShortBytes(ByteBuffer buffer) {
        // The two-byte prefix is likewise unsigned, allowing lengths up to 65535.
        byte[] bytes = new byte[buffer.getShort() & 0xffff];
        buffer.get(bytes);
        return bytes;
    }

    public static String readShortString(ByteBuffer buffer) throws UnsupportedEncodingException {
        return new String(readShortBytes(buffer), "UTF-8");
    }
}
