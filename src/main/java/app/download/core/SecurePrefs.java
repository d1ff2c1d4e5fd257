/*
 * Reads and writes string values in the default SharedPreferences through PrefsCipher, with a key
 * built from the package name. load and save are synchronized on the class, and every exception is
 * logged rather than thrown.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SecurePrefs {

    /**
     * Built once and reused by every later call in the process.
     */
    public static String cachedKey;

    public static String getKey(Context context) {
        String packageName;
        // If the package name cannot be read, an empty one is used and the key is built from the
        // suffix alone.
        if (TextUtils.isEmpty(cachedKey)) {
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
                packageName = "";
            }
            cachedKey = UiStringHelper.newBuilderWithString(packageName).append(StringHelper.getString("")).toString().substring(0, 24);
        }
        return cachedKey;
    }

    /**
     * Returns null when both the stored value and defaultValue are empty, or when decryption
     * throws. A non-empty defaultValue is decrypted as if it had been stored, so it must be in
     * encrypted form.
     */
    public static synchronized String load(UrlBuilder urlBuilder, Context context, String prefKey, String defaultValue) {
        String decrypted = null;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String string = sharedPreferences.getString(prefKey, defaultValue);
            if (!TextUtils.isEmpty(string)) {
                decrypted = PrefsCipher.decrypt(getKey(context), string, prefKey);
            }
            // Logs the key and the raw stored text when a non-empty value decrypts to empty.
            if (!TextUtils.isEmpty(string) && TextUtils.isEmpty(decrypted)) {
                LogHelper.logWarn(urlBuilder, StringHelper.getString(""), StringHelper.getString(""), String.format(StringHelper.getString(""), prefKey, string));
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return decrypted;
    }

    public static synchronized void save(UrlBuilder urlBuilder, Context context, String prefKey, String value) {
        try {
            String encrypted = PrefsCipher.encrypt(getKey(context), value, prefKey);
            // This case is only logged, and the put below still runs with the empty result.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                LogHelper.logWarn(urlBuilder, StringHelper.getString(""), StringHelper.getString(""), String.format(StringHelper.getString(""), prefKey, value));
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // apply commits in memory at once and writes to disk in the background.
            defaultSharedPreferences.edit().putString(prefKey, encrypted).apply();
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
    }
}
