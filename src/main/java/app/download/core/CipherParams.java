/*
 * Exposes one public 16-byte array named IV; as a plain array, its contents can be changed by any
 * caller.
 */
package app.download.core;

public final class CipherParams {
    public static final byte[] IV = new byte[16];
}
