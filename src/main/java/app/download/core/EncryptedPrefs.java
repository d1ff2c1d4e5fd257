/*
 * Stores and reads single string values in private SharedPreferences, encrypting them with
 * CipherHelper2 under a key from sampleChars. Both methods lock the class object, so reads and
 * writes through this class never interleave. Both also give up quietly on bad input instead of
 * throwing.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class EncryptedPrefs {
    public static String readEncrypted(Context context, String name, String key) {
        String decrypted;
        synchronized (EncryptedPrefs.class) {
            // A null context or a blank file name or key returns null without touching storage.
            if (context == null || SdkUtils.isBlank(name) || SdkUtils.isBlank(key)) {

                return null;
            }
            try {
                Context realContext = context;
                SharedPreferences preferences = realContext.getSharedPreferences(name, Context.MODE_PRIVATE);
                String encrypted = preferences.getString(key, "");
                // A missing key reads as the empty default and is treated the same as a blank
                // stored value.
                if (SdkUtils.isBlank(encrypted)) {
                    return null;
                }
                String k = CipherHelper2.sampleChars();
                decrypted = CipherHelper2.decrypt(k, encrypted);
            } catch (Throwable tr) {
                // Any exception while reading or decrypting yields null.
                decrypted = null;
            }
            return decrypted;
        }
    }

    public static void writeEncrypted(Context activity, String storeName, String key, String value) {
        synchronized (EncryptedPrefs.class) {
            // A blank store name, a blank key and a null context each end the call with nothing
            // written.
            if (SdkUtils.isBlank(storeName)) {

                return;
            }
            if (SdkUtils.isBlank(key)) {

                return;
            }
            Context context = activity;
            if (context == null) {

                return;
            }
            try {
                String k = CipherHelper2.sampleChars();
                String encrypted = CipherHelper2.encrypt(k, value);
                HashMap<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                // Writes a one-entry map through SdkUtils; exceptions from encryption or saving
                // are swallowed, so a failed write is invisible to the caller.
                SdkUtils.saveToPreferences(context, storeName, map);
            } catch (Throwable tr) {
            }
        }
    }
}
