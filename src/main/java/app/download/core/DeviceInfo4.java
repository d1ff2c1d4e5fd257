/*
 * Builds a user-agent string once, when the class is first loaded, from the Android release, the
 * build ID and the device model, and stores it in a public static constant shared by every caller.
 */
package app.download.core;

import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo4 {
    /**
     * user agent
     */
    public static final String userAgent;

    static {
        StringBuilder sb = new StringBuilder();
        boolean hasOsVersion = !TextUtils.isEmpty(Build.VERSION.RELEASE);
        boolean hasOsBuild = !TextUtils.isEmpty(Build.ID);
        boolean hasModel = false;
        // The model is counted only when the version codename equals a fixed string; on any other
        // codename hasModel stays false even if MODEL is set.
        if (StringHelper.getString("").equals(Build.VERSION.CODENAME)) {
            hasModel = !TextUtils.isEmpty(Build.MODEL);
        }

        sb.append(StringHelper.getString(""));
        if (hasOsVersion) {
            sb.append(StringHelper.getString(""));
            sb.append(Build.VERSION.RELEASE);
        }
        sb.append(StringHelper.getString(""));
        if (hasOsVersion) {
            sb.append(" ").append(Build.VERSION.RELEASE);
        }
        if (hasModel || hasOsBuild) {
            sb.append(StringHelper.getString(""));
            if (hasModel) {
                sb.append(" ").append(Build.MODEL);
            }
            if (hasOsBuild) {
                sb.append(StringHelper.getString("")).append(Build.ID);
            }
        }
        userAgent = UiStringHelper.appendDecodedAndBuild("", sb);
    }
}
