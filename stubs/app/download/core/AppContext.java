// Stand-in for the ad-download library's global context (renamed): the same settings as AppConfig.
package app.download.core;

import android.app.Dialog;
import android.content.Context;

import org.json.JSONObject;

public class AppContext {

    public static Context getContext() {
        return AppConfig.getContext();
    }

    public static JSONObject getConfigJson() {
        return AppConfig.getConfig();
    }

    private static final AppContext instance = new AppContext();

    /** The host's check whether the app is in a state to jump; none is set by the stand-in host. */
    public static Validatable validator;

    /** The library's jump settings, made on first use. */
    public static JumpConfig jumpConfig;

    public static AppContext getInstance() {
        return instance;
    }

    /** The library's settings are AppConfig's: nothing to set up. */
    public static void ensureInitialized() {
    }

    /** The host's download dialog: none is made, the caller's handle stays empty. */
    public Dialog createDialog(DialogParams params) {
        return null;
    }

    /** The host's download notification: none is shown. */
    public void showNotification(int type, Context context, Object model, String message, Object icon, int index) {
    }

    /** The host app's info (id, name, version) that the host hands the library; none is handed in. */
    public static JSONObject appInfo;

    /** Keeps the app context for the library, on its first use. */
    public static void init(Context context) {
        if (context != null && AppConfig.context == null) {
            AppConfig.context = context.getApplicationContext();
        }
    }

    /** The host's handler of a tap on a download with no item listener; none is set by the stand-in host. */
    public static ItemClickListener getClickHandler() {
        return null;
    }

    public static JSONObject getSettings() {
        return AppConfig.getSettings();
    }

    public static boolean isDebug() {
        return false;
    }

    /** Tells the host that an install intent was made; the stand-in host does nothing with it. */
    public static void onInstallIntentCreated() {
    }
}
