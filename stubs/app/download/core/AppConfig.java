// Stand-in for the ad-download library's global settings (renamed): no handlers are installed, so it answers empty.
package app.download.core;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class AppConfig {
    public static Context context;
    public static DialogFactory dialogFactory;
    public static InterceptorCallback interceptor;
    public static InstallHook installHook;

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

    public interface ExceptionMonitor {
        void report(Throwable error, String message);
    }

    public interface ExceptionLogger {
        void logException(Throwable error, String message);
    }

    public interface PermissionManager {
        void requestPermissions(Activity activity, String[] permissions, DismissListener listener);

        void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
    }

    public static void attachActivity(Activity activity) {
    }

    public static ExceptionMonitor getExceptionMonitor() {
        return (error, message) -> { };
    }

    public static ExceptionLogger getInstance() {
        return (error, message) -> { };
    }

    /** No permission is granted through the stand-in: the listener hears of the first one as refused. */
    public static PermissionManager getPermissionManager() {
        return new PermissionManager() {
            @Override
            public void requestPermissions(Activity activity, String[] permissions, DismissListener listener) {
                if (listener != null) {
                    listener.onDismissWithMessage(permissions == null || permissions.length == 0 ? null : permissions[0]);
                }
            }

            @Override
            public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            }
        };
    }

    public static DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    public static InstallHook getInstallHandler() {
        return installHook;
    }
}
