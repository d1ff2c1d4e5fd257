// Stand-in for the ad-download library's global settings (renamed): it holds what the host hands in and answers empty for the rest.
package app.download.core;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class AppConfig {
    public static Context context;
    public static DialogFactory dialogFactory;
    public static InterceptorCallback interceptor;
    public static InstallHook installHook;
    public static DownloadListener2 monitor;
    public static JsonSerializable jsonProvider;
    public static MapConverter2 mapConverter;
    public static String appTag;
    /** The library's version as the host hands it in; none is handed in here. */
    public static String version;
    public static DownloadLogger logger;
    public static RequestSender requestSender;
    public static ResultListener resultListener;
    public static HostInfo hostInfo;
    public static PermissionHelper permissionHelper;
    public static ByteTransformer byteTransformer;
    /** The channel key the host hands in; none is handed in here. */
    public static String configKey = "";

    public static String getConfigKey() {
        return configKey;
    }

    public static void setMapConverter(MapConverter2 converter) {
        mapConverter = converter;
    }

    public static void setAppTag(String tag) {
        appTag = tag;
    }

    public static String getVersion() {
        return version;
    }

    public static DownloadLogger getLogger() {
        return logger;
    }

    /** Handlers of app-link and download events: none is installed. */
    public interface AppLinkHandler {
    }

    public interface EventHandler {
    }

    /** Handlers of low storage and of download failure logs: none is installed. */
    public interface StorageHandler {
    }

    public interface LogHandler {
    }

    public static StorageHandler getStorageHandler() {
        return null;
    }

    public static LogHandler getLogHandler() {
        return null;
    }

    public static AppLinkHandler getAppLinkHandler() {
        return null;
    }

    public static EventHandler getEventHandler() {
        return null;
    }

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

    /** The host's download config, when it hands one in. */
    public static JSONObject getConfig() {
        JSONObject config = jsonProvider == null ? null : jsonProvider.toJson();
        return config == null ? new JSONObject() : config;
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
