// Stand-in for the ad-download library's global settings (renamed): no handlers are installed, so it answers empty.
package app.download.core;

import android.content.Context;

import org.json.JSONObject;

public class AppConfig {
    public static Context context;

    public interface AppChecker {
        boolean isAllowed(Context context, String key);
    }

    public static Context getContext() {
        return context;
    }

    public static AppChecker getAppChecker() {
        return (ctx, key) -> false;
    }

    public static JSONObject getSettings() {
        return new JSONObject();
    }

    public static JSONObject getConfig() {
        return new JSONObject();
    }

    public static void clear() {
    }
}
