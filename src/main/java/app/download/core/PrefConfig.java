/*
 * Encodes preference entries: keys become a hex digest, and values become their UTF-8 bytes in
 * Base64 without line breaks.
 */
package app.download.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class PrefConfig {
    public final String nameSuffix;

    public PrefConfig(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String encodeKey(String key) {
        String digest = Prefs.digestToHex(key);
        // When the digest is null, the plain key is used instead.
        return digest != null ? digest : key;
    }

    public String encodeValue(String value) {
        // For example, "hi" becomes "aGk=", and decodeValue turns it back into "hi".
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decodeValue(String value) {
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
