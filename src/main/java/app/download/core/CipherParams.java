package app.download.core;

/**
 * The initialisation vector ValueEncoder's block cipher uses to encrypt and decrypt stored values: one cipher block, all zero.
 */
public final class CipherParams {
    public static final byte[] IV = new byte[16];
}
