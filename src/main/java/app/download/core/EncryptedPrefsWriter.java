/*
 * Encrypts one string value and stores it under one key in a named preferences file, doing nothing
 * if the name, key or context is missing and ignoring any failure.
 */
package app.download.core;

import android.content.Context;

import java.util.HashMap;

public final class EncryptedPrefsWriter {

    /**
     * Static and synchronized, so concurrent saves through this class run one at a time.
     */
    public synchronized static void saveEncrypted(Context ctx, String prefsName, String key, String value) {
        // Silent guard - swallow all errors
        if (SdkUtils.isBlank(prefsName) || SdkUtils.isBlank(key) || ctx == null) {
            return;
        }

        try {
            // A key is obtained from CipherHelper2.sampleChars on every call and passed to encrypt
            // together with the value.
            String cipherKey = CipherHelper2.sampleChars();
            String encoded = CipherHelper2.encrypt(cipherKey, value);

            HashMap<String, String> items = new HashMap<String, String>();
            items.put(key, encoded);

            SdkUtils.saveToPreferences(ctx, prefsName, items);
        } catch (Throwable t) {
            // Swallow all errors silently
        }
    }
}
