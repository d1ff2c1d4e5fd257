// Stand-in for the app-update SDK: the device values it reads.
package app.download.core;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    public static Context context;
    public static Object guard;
    public static int bound = 100;
    public static String model;

    public static void load() {
        model = Build.MODEL;
    }
}
