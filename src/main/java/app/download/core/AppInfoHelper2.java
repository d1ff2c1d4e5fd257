/*
 * Builds a text string from the current version's code and name by alternating them with looked-up
 * fixed text pieces.
 */
package app.download.core;

public class AppInfoHelper2 {
    public static String cachedInfo;
    public static boolean enabled;

    public static String buildDeviceInfo() {
        // Looks up the VersionInfo entry for the current code instead of using VersionInfo.current
        // directly, then formats its code and name with an empty third part.
        VersionInfo info = VersionInfo.forCode(VersionInfo.current.code);
        return formatInfo(info.code, info.name, "");
    }

    public static String formatInfo(int i, String str, String str2) {
        // The result alternates four looked-up pieces with the number, the first text and the
        // second text, in that order.
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(i);
        sb.append(StringHelper.getString(""));
        sb.append(str);
        sb.append(StringHelper.getString(""));
        sb.append(str2);
        sb.append(StringHelper.getString(""));
        return sb.toString();
    }
}
