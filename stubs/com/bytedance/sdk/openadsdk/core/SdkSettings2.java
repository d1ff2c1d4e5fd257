// Stand-in for the ad SDK's settings state: no settings are ever fetched, so it is never ready nor enabled.
package com.bytedance.sdk.openadsdk.core;

import android.util.SparseArray;

import java.util.function.Function;

public class SdkSettings2 {
    private static final SdkSettings2 INSTANCE = new SdkSettings2();

    private final com.bytedance.sdk.openadsdk.api.model.location.ConfigResponse locationConfig =
            new com.bytedance.sdk.openadsdk.api.model.location.ConfigResponse();

    public com.bytedance.sdk.openadsdk.api.model.location.ConfigResponse getLocationConfig() {
        return locationConfig;
    }

    public static SdkSettings2 getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
    }

    public String getSessionId() {
        return "";
    }

    // No host bridge is handed in, so callers skip their bridge calls.
    public Function<SparseArray<Object>, Object> getBridgeFunction(int type) {
        return null;
    }

    public Function<SparseArray<Object>, Object> getBridgeFunction() {
        return null;
    }

    public Function<SparseArray<Object>, Object> getHandler(int type) {
        return getBridgeFunction(type);
    }

    public com.bytedance.sdk.openadsdk.wrapper.model.config.ConfigResponse getConfigResponse() {
        return null;
    }

    public String getNetworkType() {
        return "";
    }

    public boolean isDebugMode() {
        return false;
    }

    public void onVideoControl() {
    }

    public boolean isEnabled(android.content.Context context) {
        return false;
    }

    public boolean isAvailable(android.content.Context context) {
        return false;
    }

    public boolean hasPermission(android.content.Context context) {
        return false;
    }

    public org.json.JSONObject getWebViewConfig() {
        return null;
    }

    public void ensureInitialized() {
    }

    public static SdkSettings2 get() {
        return INSTANCE;
    }

    public static SdkSettings2 instance() {
        return INSTANCE;
    }

    public boolean isDebugHostEnabled() {
        return false;
    }

    // The SDK's tracker of the app's activities, made when first asked for. The SDK's start, which registers it with the
    // app (and the codec service that it tells when the app stops), is not here, so it hears of no activity.
    private com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker lifecycleTracker;

    public synchronized com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker getLifecycleTracker() {
        if (lifecycleTracker == null) {
            lifecycleTracker = new com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker();
        }
        return lifecycleTracker;
    }

    // The debug settings that a debug build of the host hands in: none.
    public Object getDebugConfig() {
        return null;
    }

    // Whether the SDK may read the list of installed apps: not allowed here.
    public static class AppListConfig {
        public boolean isEnabled() {
            return false;
        }
    }

    private final AppListConfig appListConfig = new AppListConfig();

    public AppListConfig getAppListConfig() {
        return appListConfig;
    }

    // The host's user settings: none is handed in, so the user's mode is the plain 0.
    public static class UserConfig {
        public int getMode() {
            return 0;
        }
    }

    private final UserConfig userConfig = new UserConfig();

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public boolean isDeepLinkEnabled() {
        return false;
    }

    public boolean isDeviceIdEnabled() {
        return false;
    }

    public boolean isDeviceInfoAllowed() {
        return false;
    }

    public boolean isEventValueFlagEnabled() {
        return false;
    }

    public boolean isExtraFlagEnabled() {
        return false;
    }

    public boolean isFlagEnabled() {
        return false;
    }

    public boolean isForceDeviceId() {
        return false;
    }

    public boolean isInBackground() {
        return false;
    }

    public boolean isLayoutEnabled() {
        return false;
    }

    public boolean isPersonalInfoAllowed() {
        return false;
    }

    public boolean isPortrait() {
        return false;
    }

    public boolean isPrimaryFlagSet() {
        return false;
    }

    public boolean isRetryEnabled() {
        return false;
    }

    public boolean isSecondaryFlagSet() {
        return false;
    }

    public boolean isStaleCacheAllowed() {
        return false;
    }

    public boolean isTestMode() {
        return false;
    }

    public boolean isTrackingDisabled() {
        return false;
    }

    public boolean isVideoLogEnabled() {
        return false;
    }

    public boolean shouldSkipUrlCheck() {
        return skipUrlCheck;
    }

    public boolean useServerNetworkType() {
        return false;
    }

    // Never enabled (see above).
    public boolean isDisabled() {
        return true;
    }

    public boolean isActivityAlive(android.app.Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public String getAppId() {
        return "";
    }

    public String getConfigId() {
        return "";
    }

    public String getConfigValue() {
        return "";
    }

    public String getCustomData() {
        return "";
    }

    public String getDebugHost() {
        return "";
    }

    public String getDefaultVersion() {
        return "";
    }

    public String getEcpmLevel() {
        return "";
    }

    public String getExtraParam() {
        return "";
    }

    public String getSettingValue() {
        return "";
    }

    public int getConfigVersion() {
        return 0;
    }

    public int getSettingsState() {
        return 0;
    }

    public Function<SparseArray<Object>, Object> getContextProvider() {
        return null;
    }

    public Function<SparseArray<Object>, Object> getEventBridge() {
        return null;
    }

    public Function<SparseArray<Object>, Object> getHostFunction() {
        return null;
    }

    public Function<SparseArray<Object>, Object> getFunction(int type) {
        return getBridgeFunction(type);
    }

    public Function<SparseArray<Object>, Object> getPluginFunction(int type) {
        return getBridgeFunction(type);
    }

    // The plug-in levels the settings name: none are fetched.
    private final com.bytedance.sdk.openadsdk.core.level.LevelConfig levelConfig =
            new com.bytedance.sdk.openadsdk.core.level.LevelConfig(0);

    public com.bytedance.sdk.openadsdk.core.level.LevelConfig getLevelConfig() {
        return levelConfig;
    }

    private final PluginNetworkConfig pluginNetworkConfig = new PluginNetworkConfig();

    public PluginNetworkConfig getPluginNetworkConfig() {
        return pluginNetworkConfig;
    }

    public org.json.JSONObject getPluginConfigs() {
        return null;
    }

    private int sequence;

    public synchronized int nextSequence() {
        return ++sequence;
    }

    public void notifyUpdated() {
    }

    public void prepare() {
    }

    public void setDownloadDir(String dir) {
    }

    public void setPluginPath(String packageName, String path) {
    }

    private boolean skipUrlCheck;

    public void setSkipUrlCheck(boolean skip) {
        skipUrlCheck = skip;
    }

    public void updatePluginInfo(String name, String appId, String sdkVersion, Object extra) {
    }

    // No settings are fetched, so no SDK is named for the preview providers.
    public String getAlphaSdkName() {
        return "";
    }

    public String getBetaSdkName() {
        return "";
    }

    public String getGammaSdkName() {
        return "";
    }

    public boolean isCrashDisabled() {
        return false;
    }

    public boolean isGdprEnabled() {
        return false;
    }

    public boolean isPersonalized() {
        return false;
    }

    public boolean isDataCollectionAllowed() {
        return false;
    }

    public boolean isCustomLoadEnabled() {
        return false;
    }

    public boolean isBannerEnabled() {
        return false;
    }

    public String getIdentifier() {
        return "";
    }

    public String getSecondaryIdentifier() {
        return "";
    }

    public boolean isAllowedNetwork(int networkType) {
        return false;
    }

    // No host handler is handed in.
    public Function<SparseArray<Object>, Object> getCallHandler() {
        return null;
    }

    /** Takes the cache files that are let go; the one handed out here removes each at once. */
    public interface FileTracker {
        void track(java.io.File file);
    }

    private static final FileTracker FILE_TRACKER = new FileTracker() {
        @Override
        public void track(java.io.File file) {
            if (file != null) {
                file.delete();
            }
        }
    };

    public FileTracker getFileTracker() {
        return FILE_TRACKER;
    }

    /** Creative switches from the server: none fetched, so off, and each default as given. */
    public static class Flags {
        public boolean isSwitchOn() {
            return false;
        }

        public boolean isForceOn(boolean defaultValue) {
            return defaultValue;
        }
    }

    private static final Flags FLAGS = new Flags();

    public static Flags getFlags() {
        return FLAGS;
    }

    /** The app's own info that the host hands in: none is handed in, so every field is empty. */
    public static class AppInfo {
        public String getId() {
            return null;
        }

        public String getName() {
            return null;
        }

        public String getType() {
            return null;
        }

        public String getVersion() {
            return null;
        }

        public String getChannel() {
            return null;
        }

        public String getSource() {
            return null;
        }

        public String getLevel() {
            return null;
        }

        public java.util.Map<String, Object> getExtras() {
            return null;
        }
    }

    private static final AppInfo APP_INFO = new AppInfo();

    public AppInfo getAppInfo() {
        return APP_INFO;
    }

    /** The event reporter: events are kept by the event-log stand-ins, so there is nothing to flush. */
    public static class Reporter {
        public void flush() {
        }
    }

    private static final Reporter REPORTER = new Reporter();

    public Reporter getReporter() {
        return REPORTER;
    }
}
