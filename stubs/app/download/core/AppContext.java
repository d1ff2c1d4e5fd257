// Stand-in for the ad-download library's global context (renamed): the same settings as AppConfig.
package app.download.core;

import android.content.Context;

import org.json.JSONObject;

public class AppContext {

    public static Context getContext() {
        return AppConfig.getContext();
    }

    public static JSONObject getConfigJson() {
        return AppConfig.getConfig();
    }
}
