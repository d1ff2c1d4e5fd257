// Stand-in for the ad-download library's installed-app helper (renamed): reads an installed app's label, icon and version from the package manager.
package app.download.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInfoHelper {

    /** The installed app of the given package, or null. */
    public static AppInfo getAppInfoOrNull(String packageName) {
        Context context = AppConfig.getContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String label = applicationInfo == null ? null : String.valueOf(applicationInfo.loadLabel(packageManager));
            return new AppInfo(packageName, label, applicationInfo == null ? null : applicationInfo.loadIcon(packageManager),
                    packageInfo.versionName, packageInfo.versionName, packageInfo.versionCode, applicationInfo != null && applicationInfo.enabled);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the rule list (from the settings) names this rule. */
    public static boolean matchesAnyRule(org.json.JSONArray rules, String rule) {
        if (rules == null || rule == null) {
            return false;
        }
        for (int i = 0; i < rules.length(); i++) {
            if (rule.equals(rules.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** Sets a field of the library's on the given context before a jump; the stand-in sets none and answers false. */
    public static boolean setContextField(org.json.JSONObject settings, android.content.Context context, String fieldName) {
        return false;
    }
}
