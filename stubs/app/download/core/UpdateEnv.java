// Stand-in for the app-update SDK: whether it can run on this device (it can).
package app.download.core;

import android.content.Context;

public final class UpdateEnv {
    public static boolean isSupported(Context context) {
        return context != null;
    }
}
