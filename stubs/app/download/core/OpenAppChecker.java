// Stand-in for the ad-download library's open-by-package rule: a record whose deep link failed is opened by its package when it names one.
package app.download.core;

import android.text.TextUtils;

public class OpenAppChecker {
    public static boolean shouldOpenByPackage(DownloadInfo info) {
        return info != null && !TextUtils.isEmpty(info.packageName);
    }
}
