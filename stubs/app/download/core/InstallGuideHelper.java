// Stand-in for the ad-download library's install guides (renamed): no guide page is shown, so every check answers unavailable.
package app.download.core;

import android.content.Context;

import org.json.JSONObject;

public class InstallGuideHelper {

    /** The outcome of a guide check: 0 when the guide can be used. */
    public static class CheckResult {
        public final int code;

        public CheckResult(int code) {
            this.code = code;
        }
    }

    public static CheckResult checkType(JSONObject guide, com.ss.android.socialbase.downloader.uo.d settings) {
        return new CheckResult(1);
    }

    public static CheckResult checkAlternative(JSONObject guide, com.ss.android.socialbase.downloader.uo.d settings) {
        return new CheckResult(1);
    }

    public static boolean showGuide(Context context, Object intent, JSONObject guide, int downloadId, GuideCallback callback) {
        return false;
    }
}
