// Stand-in for the app-update SDK: its storage (the app's own preferences file for it).
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class UpdateStorage {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + ".update", Context.MODE_PRIVATE);
    }
}
