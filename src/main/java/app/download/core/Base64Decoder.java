/*
 * Decodes Base64 text to bytes with Android's Base64 using the DEFAULT flag.
 */
package app.download.core;

import android.util.Base64;

public final class Base64Decoder {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
