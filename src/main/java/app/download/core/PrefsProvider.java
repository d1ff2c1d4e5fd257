/*
 * Opens private SharedPreferences whose file name is a hex digest of the requested name with the
 * encoder key appended, when a key is set. Callers pass plain names and get the hashed file.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsProvider{
    public static class SingletonHolder {
        public static final PrefsProvider INSTANCE = new PrefsProvider(null);
    }

    public ValueEncoder config = new ValueEncoder(StringHelper.getString(""));

    public static class InitToken {
    }

    public PrefsProvider(InitToken token) {
    }

    public final SharedPreferences getSharedPreferences(Context context, String name) {
        ValueEncoder encoder = this.config;
        if (encoder.key != null) {
            String hashedName = Prefs.digestToHex(UiStringHelper.newBuilderWithString(name).append(encoder.key).toString());
            // If the digest comes back null, the plain name is used.
            if (hashedName != null) {
                name = hashedName;
            }
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
