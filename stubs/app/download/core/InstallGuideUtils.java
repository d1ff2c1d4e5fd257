// Stand-in for the ad-download library's install-guide settings (renamed): the guides are the ad service's, so none is on.
package app.download.core;

import org.json.JSONObject;

public class InstallGuideUtils {
    public static boolean isEnabled(JSONObject guide) {
        return false;
    }
}
