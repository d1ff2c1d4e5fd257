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

    public final SharedPreferences getSharedPreferences(Context context, String str) {
        ValueEncoder encoder = this.config;
        if (encoder.key != null) {
            String md5Utf8Hex = Prefs.digestToHex(UiStringHelper.newBuilderWithString(str).append(encoder.key).toString());
            if (md5Utf8Hex != null) {
                str = md5Utf8Hex;
            }
        }
        return context.getSharedPreferences(str, Context.MODE_PRIVATE);
    }
}
