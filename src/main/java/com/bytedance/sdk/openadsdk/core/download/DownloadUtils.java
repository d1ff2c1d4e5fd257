/*
 * Static helpers that pick download directories and run the flow that opens an advertised app once
 * the user returns to the host. startDownload filters by model settings and URL, then registers
 * one of two resume callbacks: downloadWithCallback, which checks the elapsed time, or
 * scheduleDownload, which asks for confirmation. Either callback acts on the next resume, gives up
 * on a locked screen and then clears itself from the lifecycle tracker. Every path that goes ahead
 * ends in dispatch, which launches the package named by url, either directly or after a
 * confirmation dialog. The directory helpers fall back from external storage to internal files or
 * cache folders.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.config.JsonInfoHelper;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.appenv.AdActionHelper;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.StorageMonitor;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.permission.PermissionSettings;
import com.bytedance.sdk.openadsdk.core.settings.RemoteSettings;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.device.StorageUtils;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.wrapper.model.config.ConfigResponse;

import java.io.File;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class DownloadUtils {

    /**
     * Uses model only for the null check and passes url straight to launchPackage.
     */
    public static void dispatch(AdModel model, String url) {
        if (model == null) return;

        final Context context = SdkContext.getContext();
        AppEnvUtils.launchPackage(context, url);
    }

    public static boolean checkPermission() {
        return PermissionSettings.getInstance()
                .hasPermission(SdkContext.getContext(),
                        StringHelper.getString(""));
    }

    /**
     * Calls the bridge function with a type-1 message only for its side effect. The result is
     * discarded, and the fallback string is always returned, even when the call throws.
     */
    public static String fetchString() {
        String fallback = StringHelper.getString("");
        try {
            Function<SparseArray<Object>, Object> function = SdkSettings2.getInstance().getBridgeFunction();
            if (function != null) {
                function.apply(EventMessage.create().type(1).resultType(String.class).build());
            }
        } catch (Exception e) {
        }
        return fallback;
    }

    /**
     * Starts from the cache path and switches to the external downloads folder only when a config
     * response exists and does not ask for internal storage. If getDownloadDir throws, the cache
     * path is kept; if it returns null, null is returned.
     */
    public static String getPreferredDownloadDir() {
        String path = JsonInfoHelper.getCachePath();
        ConfigResponse response = SdkSettings2.getInstance().getConfigResponse();
        if (response != null && !response.useInternalStorage()) {
            try {
                path = getDownloadDir();
            } catch (Throwable ignored) {
            }
        }
        return path;
    }

    /**
     * Creates the external Download folder if needed and returns its absolute path. It returns
     * null when the platform provides no folder or when the folder still does not exist after
     * creation.
     */
    public static String getDownloadDir() {
        File dir = PluginDirs.getExternalFilesDir(SdkContext.getContext(), Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.exists() ? dir.getAbsolutePath() : null;
        }
        return null;
    }

    /**
     * Tries three folders in order. First, an internal files Download folder, when
     * useAlternateIfNeeded is set and the permission check fails. Next, the external files
     * Download folder, when the storage state equals the expected string. Last, a Download folder
     * under the cache directory. The storage monitor is refreshed whenever a path is returned, and
     * any throwable yields null.
     */
    public static String getDownloadPath(boolean useAlternateIfNeeded) {
        try {
            String downloadDir = null;

            if (useAlternateIfNeeded && !checkPermission()) {
                File extFilesDir = new File(PluginDirs.getFilesDir(SdkContext.getContext()), Environment.DIRECTORY_DOWNLOADS);
                extFilesDir.mkdirs();
                downloadDir = extFilesDir.getPath();
            }

            if (TextUtils.isEmpty(downloadDir)) {
                String externalStorageState = StorageUtils.getExternalStorageState();
                if (StringHelper.getString("").equals(externalStorageState)) {
                    File downloadDir1 = PluginDirs.getExternalFilesDir(SdkContext.getContext(), Environment.DIRECTORY_DOWNLOADS);
                    if (downloadDir1 != null) {
                        downloadDir = downloadDir1.getPath();
                    }
                }

                if (TextUtils.isEmpty(downloadDir)) {
                    File cacheDir = PluginDirs.getCacheDir(SdkContext.getContext());
                    File downloads = new File(cacheDir, Environment.DIRECTORY_DOWNLOADS);
                    downloads.mkdirs();
                    downloadDir = downloads.getPath();
                }
            }

            if (!TextUtils.isEmpty(downloadDir)) {
                StorageMonitor.refresh();
                return downloadDir;
            }

            return null;
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * Returns without registering anything when context or model is null, when shouldSkipDownload
     * returns true, or when there is no lifecycle tracker. title is one of two fixed strings,
     * chosen by whether the app name is empty.
     */
    public static void scheduleDownload(final Context context, final AdModel model, final String url) {
        if (context == null || model == null) return;

        if (shouldSkipDownload(model)) {
            return;
        }

        final String name = model.getAppInfo() != null ? model.getAppInfo().getAppName() : "";
        final String info = StringHelper.getString("");
        final String title = TextUtils.isEmpty(name) ? StringHelper.getString("") : info;

        final ActivityLifecycleTracker lifecycleTracker = SdkSettings2.getInstance().getLifecycleTracker();
        if (lifecycleTracker == null) {
            return;
        }

        // The callback runs on the next resume and clears itself afterwards, whether or not a
        // dialog was shown; exceptions inside it are swallowed.
        lifecycleTracker.setResumeCallback(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResumed() {
                try {
                    // On a locked screen the flow is dropped instead of waiting for a later
                    // resume.
                    if (!ViewUtils.isScreenUnlocked()) {
                        if (lifecycleTracker != null) {
                            lifecycleTracker.clearResumeCallback();
                        }
                        return;
                    }
                    // Confirmation is offered only when JsonInfoHelper does not allow url;
                    // otherwise the callback just clears itself.
                    if (!JsonInfoHelper.isAllowed(url)) {
                        confirmAndDownload(lifecycleTracker, model, name, title, url);
                    }
                    if (lifecycleTracker != null) {
                        lifecycleTracker.clearResumeCallback();
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static void confirmAndDownload(final ActivityLifecycleTracker lifecycleTracker, final AdModel model, final String name, final String title, final String url) {
        showDialog(lifecycleTracker, model, name, title, url);
    }

    /**
     * Passes the registration time on so the elapsed time can decide between showing a dialog and
     * launching directly.
     */
    public static void downloadIfElapsed(final AdModel model, final long startTime, final ActivityLifecycleTracker lifecycleTracker, final String url) {
        checkElapsedAndDownload(model, startTime, lifecycleTracker, url);
    }

    public static void downloadApp(AdModel model, String url) {
        dispatch(model, url);
    }

    /**
     * Runs runnable on the main thread. When skip is enabled for the model, it first shows a toast
     * and then delays the runnable by 500 ms.
     */
    public static void runWithDelay(final Runnable runnable, final AdModel model) {
        if (model == null || runnable == null) return;

        if (AdSettings.isSkipEnabled(model)) {
            MainThreadExecutor.execute((Runnable) new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    ToastUtils.show(SdkContext.getContext(), StringHelper.getString(""), 1);
                }
            });
            MainHandler.getHandler().postDelayed(runnable, 500);
        } else {
            MainThreadExecutor.execute(runnable);
        }
    }

    /**
     * Stops when there is no context, url is empty, auto play is off, or url is already allowed.
     * Otherwise it takes the elapsed-time path when the timeout setting is disabled and the
     * confirmation path when it is enabled; throwables are swallowed.
     */
    public static void startDownload(String url, AdModel model) {
        try {
            if (SdkContext.getContext() == null || TextUtils.isEmpty(url)) return;

            boolean autoPlay = AdSettings.isAutoPlay(model);
            if (!autoPlay) return;

            ExtraInfo extraInfo = model.getExtraInfo();
            String paramUrl = extraInfo != null ? extraInfo.getParamUrl() : null;

            // A model with a param URL continues only when AdSettings.getEnabled returns 0.
            if (!TextUtils.isEmpty(paramUrl)) {
                LogUtils.info(StringHelper.getString(""),
                        StringHelper.getString(""));
                if (AdSettings.getEnabled(model) != 0) {
                    LogUtils.info(StringHelper.getString(""),
                            StringHelper.getString("") + AdSettings.getEnabled(model));
                    return;
                }
            }

            if (autoPlay) {
                if (JsonInfoHelper.isAllowed(url)) {
                    LogUtils.info(StringHelper.getString(""),
                            StringHelper.getString("").concat(String.valueOf(url)));
                    return;
                }

                boolean delayEnabled = AdSettings.isTimeoutEnabled(model);
                if (!delayEnabled) {
                    downloadWithCallback(model, url);
                } else {
                    scheduleDownload(SdkContext.getContext(), model, url);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true when the click-rules flag is set and either the model has a target URL with
     * interaction type 4 or the stored flag was true. It then resets the stored flag to false, so
     * a true that comes from the stored flag is returned only once.
     */
    public static boolean shouldSkipDownload(AdModel model) {
        if (model == null) return false;

        if (!isFlagSet(getConfigJson())) {
            return false;
        }

        int enabled = model.getInteractionType();
        String paramUrl = model.getTargetUrl();

        KeyValueStore config = FeatureSwitches.getStore();
        if ((!TextUtils.isEmpty(paramUrl) && enabled == 4)
                || config.getBoolean(StringHelper.getString(""), false)) {
            config.putBoolean(StringHelper.getString(""), false);
            return true;
        }

        return false;
    }

    /**
     * Only an integer value of 1 counts; optInt gives 0 for a missing key.
     */
    public static boolean isFlagSet(JSONObject object) {
        if (object == null) return false;

        try {
            if (object.optInt(StringHelper.getString("")) == 1) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Never returns null: it returns a new empty JSONObject when there are no settings or no click
     * rules.
     */
    public static JSONObject getConfigJson() {
        RemoteSettings settingsConfig = SdkContext.getSettings();
        if (settingsConfig != null && settingsConfig.getClickRulesJson() != null) {
            return settingsConfig.getClickRulesJson();
        }
        return new JSONObject();
    }

    /**
     * Shows nothing unless a tracker exists and the package named by url is installed. Every
     * button and cancel clears the resume callback, and only the yes button launches the app
     * through downloadApp.
     */
    public static void showDialog(final ActivityLifecycleTracker lifecycleTracker, final AdModel model, final String name, final String title, final String url) {
        if (lifecycleTracker == null) return;
        if (!AppEnvUtils.isPackageInstalled(SdkContext.getContext(), url)) return;

        final String titleText = TextUtils.isEmpty(name) ? "" : name;
        // The dialog gets its package name from the model, while the install check above uses url.
        final String packageName = model.getPackageName();

        AdActionHelper.showConfirmDialog(SdkContext.getContext(), packageName, titleText, title, StringHelper.getString(""), StringHelper.getString(""), new AdActionHelper.DialogListener() {
            @Override
            public void onDialogBtnYes() {
                downloadApp(model, url);
                if (lifecycleTracker != null) {
                    lifecycleTracker.clearResumeCallback();
                }
            }

            @Override
            public void onDialogBtnNo() {
                if (lifecycleTracker != null) {
                    lifecycleTracker.clearResumeCallback();
                }
            }

            @Override
            public void onDialogCancel() {
                if (lifecycleTracker != null) {
                    lifecycleTracker.clearResumeCallback();
                }
            }
        });
    }

    /**
     * Compares the time since registration with the model's refresh interval in seconds. With an
     * interval of 5, a resume after 7000 ms shows the dialog because 7000 is at least 5000, while
     * a resume after 3000 ms launches the app directly without asking.
     */
    public static void checkElapsedAndDownload(AdModel model, long startTime, ActivityLifecycleTracker lifecycleTracker, String url) {
        if (model == null) return;

        long elapsed = System.currentTimeMillis() - startTime;
        long refreshInterval = AdSettings.getRefreshInterval(model);

        if (elapsed >= refreshInterval * 1000L) {
            String name = model.getAppInfo() != null ? model.getAppInfo().getAppName() : "";
            String info = StringHelper.getString("");
            String title = TextUtils.isEmpty(name) ? StringHelper.getString("") : info;
            showDialog(lifecycleTracker, model, name, title, url);
        } else {
            dispatch(model, url);
        }
    }

    /**
     * Sends a type-20 message through the bridge function when one is set, and otherwise only
     * logs.
     */
    public static void invalidateCache() {
        if (SdkSettings2.getInstance().getBridgeFunction() != null) {
            SdkSettings2.getInstance().getBridgeFunction().apply(EventMessage.create().type(20).resultType(Void.class).build());
        } else {
            LogUtils.info(StringHelper.getString(""),
                    StringHelper.getString(""));
        }
    }

    public static void downloadWithCallback(final AdModel model, final String url) {
        if (shouldSkipDownload(model)) {
            return;
        }

        final ActivityLifecycleTracker lifecycleTracker = SdkSettings2.getInstance().getLifecycleTracker();
        if (lifecycleTracker == null) {
            return;
        }

        // Captured at registration, so checkElapsedAndDownload measures how long the user was away
        // before the next resume.
        final long startTime = System.currentTimeMillis();

        lifecycleTracker.setResumeCallback(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResumed() {
                // On a locked screen the callback clears itself and launches nothing, even on
                // later resumes.
                if (!ViewUtils.isScreenUnlocked()) {
                    if (lifecycleTracker != null) {
                        lifecycleTracker.clearResumeCallback();
                    }
                    return;
                }

                if (!JsonInfoHelper.isAllowed(url)) {
                    downloadIfElapsed(model, startTime, lifecycleTracker, url);
                }

                if (lifecycleTracker != null) {
                    lifecycleTracker.clearResumeCallback();
                }
            }
        });
    }
}
