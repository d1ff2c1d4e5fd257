// Stand-in for the app-update SDK: the upgrade record it keeps (none: nothing was downloaded).
package app.download.core;

public final class UpgradeInfo {
    public static Object data;
    public static long time;

    public static boolean isReady() {
        return data != null;
    }

    public static long getTime() {
        return time;
    }
}
