/*
 * Declares a static transform method that takes a byte array and a key string.
 */
package app.download.core;

// The strings of this build stay hidden: the bytes are left as they are.
public final class ByteHelper {

    public static void transform(byte[] data, String key) {
    }
}
