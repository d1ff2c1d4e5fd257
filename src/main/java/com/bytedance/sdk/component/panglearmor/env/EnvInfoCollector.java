/*
 * Gathers a one-off JSON snapshot of the host app's installed APK, its plugin directory listings
 * and its manifest components, gated by install age and random sampling. collectEnvInfo first
 * checks that the APK at the package code path is readable. shouldCollect then decides, from a
 * persisted phase counter and the install age, whether this call may collect, and stores that age
 * in installAgeSeconds as a side effect. buildReport starts from ApkArchiveInspector's description
 * of the archive and adds file names from the plugin directory and from directories derived from
 * its parent, the output of collectPackageInfo, the install age and the supplied version string.
 */
package com.bytedance.sdk.component.panglearmor.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.panglearmor.archive.ApkArchiveInspector;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class EnvInfoCollector {

    /**
     * Lazily created shared instance. Its installAgeSeconds is written by shouldCollect and read
     * by buildReport, so on the same object the first must run before the second.
     */
    public static EnvInfoCollector instance;
    public long installAgeSeconds = 0;

    /**
     * Creates the instance on the first call, re-checking inside a lock on the class so that
     * concurrent first callers build only one.
     */
    public static EnvInfoCollector getInstance() {
        if (instance == null) {
            synchronized (EnvInfoCollector.class) {
                if (instance == null) {
                    instance = new EnvInfoCollector();
                    instance.installAgeSeconds = 0;
                }
            }
        }
        return instance;
    }

    /**
     * Moves a persisted phase from 0 to 1 once the install is at least 21600 s old, and to 2 once
     * it is at least 172800 s old, then samples. Any call that does not advance the phase returns
     * false, so phase 2 never collects again. Example: phase 0 at age 30000 s goes to 1; phase 1
     * at age 200000 s goes to 2.
     */
    @DungeonFlag
    private boolean shouldCollect() {
        SharedPreferences preferences = SoftDecTool.getSharedPreferences(StringHelper.getString(
                ""));
        if (preferences == null) {
            return false;
        }

        // Install time in seconds, so subtracting it from the current time in seconds gives the
        // install age in seconds.
        final long fr = SoftDecTool.getInstallTimeSeconds();

        final long curTime = System.currentTimeMillis() / 1000;
        final long collectTimeDiff = curTime - fr;
        installAgeSeconds = collectTimeDiff;

        final String key = StringHelper.getString("");
        final int collectPhase = preferences.getInt(key, 0);
        // The larger threshold is tested first, so phase 0 at age 200000 s jumps straight to 2 and
        // skips phase 1.
        if (collectPhase < 2 && collectTimeDiff >= 172800) {
            preferences.edit().putInt(key, 2).apply();
        } else if (collectPhase == 0 && collectTimeDiff >= 21600) {
            preferences.edit().putInt(key, 1).apply();
        } else {
            return false;
        }
        // The phase is saved before sampling, so a losing draw still uses that phase up: each
        // phase gives at most one chance to collect.
        return shouldSample();
    }

    /**
     * Returns the names of regular files directly inside path, skipping subdirectories. It returns
     * null when path is empty or is not a directory, and an empty list when the directory holds no
     * files.
     */
    private List<String> listFileNames(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        List<String> fileNameList = new ArrayList<>();
        // listFiles can return null, for example on an I/O error, which leaves the list empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.exists()) {
                    fileNameList.add(f.getName());
                }
            }
        }
        return fileNameList;
    }

    private JSONObject collectPackageInfo(final Context context) {
        if (context == null) {
            return null;
        }
        JSONObject infoObj;
        try {
            infoObj = new JSONObject();
            final String packageName = context.getPackageName();
            final PackageManager packageManager = context.getPackageManager();

            // These flags make PackageManager fill in the component arrays and the requested
            // permissions. Without them those arrays come back null and their keys are left out
            // below.
            int superCollect =
                    PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS
                            | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS
                            | PackageManager.GET_SERVICES;
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    superCollect);
            final ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                infoObj.put(StringHelper.getString(""), appInfo.name);
                infoObj.put(StringHelper.getString(""),
                        packageManager.getApplicationLabel(appInfo));
            }
            // Each component kind adds its key only when its array is non-null, so absent kinds
            // produce no key rather than an empty array.
            if (packageInfo != null) {
                ActivityInfo[] activities = packageInfo.activities;
                String[] permissions = packageInfo.requestedPermissions;
                ActivityInfo[] receivers = packageInfo.receivers;
                ServiceInfo[] services = packageInfo.services;
                ProviderInfo[] providers = packageInfo.providers;

                if (activities != null) {
                    JSONArray array = new JSONArray();
                    for (ActivityInfo activityInfo : activities) {
                        array.put(activityInfo.name);
                    }
                    infoObj.put(StringHelper.getString(""), array);
                }
                if (permissions != null) {
                    JSONArray array = new JSONArray();
                    for (String permission : permissions) {
                        array.put(permission);
                    }
                    infoObj.put(StringHelper.getString(""), array);
                }
                if (receivers != null) {
                    JSONArray array = new JSONArray();
                    for (ActivityInfo activityInfo : receivers) {
                        array.put(activityInfo.name);
                    }
                    infoObj.put(StringHelper.getString(""), array);
                }
                if (services != null) {
                    JSONArray array = new JSONArray();
                    for (ServiceInfo serviceInfo : services) {
                        array.put(serviceInfo.name);
                    }
                    infoObj.put(StringHelper.getString(""), array);
                }
                if (providers != null) {
                    JSONArray array = new JSONArray();
                    for (ProviderInfo providerInfo : providers) {
                        array.put(providerInfo.name);
                    }
                    infoObj.put(StringHelper.getString(""), array);
                }
            }
        } catch (Throwable th) {
            // Any failure, including the package not being found, gives null instead of a partial
            // object, and buildReport then leaves the key out.
            return null;
        }
        return infoObj;
    }

    /**
     * Builds the report on top of the archive description. Directory listings are added only when
     * a plugin directory exists, and package info only when it is non-empty.
     */
    @DungeonFlag
    private JSONObject buildReport(File dexFile, Context context, String miniAppVersion) {
        JSONObject report = ApkArchiveInspector.describeArchive(dexFile);
        File pluginDir = PluginDirs.getPluginDir(context);
        // With no version string the plugin directory itself is listed; otherwise its parent is
        // listed.
        if (pluginDir != null) {
            // ========= 插件目录 =========
            List<String> pluginDirList = listFileNames(
                    TextUtils.isEmpty(miniAppVersion)
                            ? PluginDirs.getPluginDir(context).getPath()
                            : PluginDirs.getPluginDir(context).getParent()
            );
            ApkArchiveInspector.putList(report,
                    StringHelper.getString(""),
                    pluginDirList, false
            );

            // ========= 上级目录 =========
            File pluginParentDir = pluginDir.getParentFile();
            if (pluginParentDir != null) {
                // Makes the same choice one level higher, using the parent of the plugin directory
                // or its grandparent, with a suffix appended to the path.
                List<String> firstDirList = listFileNames(UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(),
                        TextUtils.isEmpty(miniAppVersion)
                                ? pluginParentDir.getPath()
                                : pluginParentDir.getParent(),
                        ""));

                List<String> secondDirList = listFileNames(UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(),
                        TextUtils.isEmpty(miniAppVersion)
                                ? pluginParentDir.getPath()
                                : pluginParentDir.getParent(),
                        ""));

                ApkArchiveInspector.putList(report,
                        StringHelper.getString(""), firstDirList, false
                );
                ApkArchiveInspector.putList(report,
                        StringHelper.getString(""), secondDirList, false
                );
            }
        }

        // A JSONException from put skips the remaining keys, but the returned report keeps the
        // entries already added.
        try {
            // ========= packageInfo =========
            JSONObject packageInfo = collectPackageInfo(context);
            if (packageInfo != null && packageInfo.length() > 0) {
                report.put(StringHelper.getString(""), packageInfo);
            }
            report.put(StringHelper.getString(""), installAgeSeconds);
            report.put(StringHelper.getString(""), miniAppVersion);
        } catch (JSONException e) {
        }
        return report;
    }

    /**
     * Returns the package code path only when it is non-empty and names an existing, readable
     * file, so that the later archive read has a file to open.
     */
    private String getApkPath(final Context context) {
        if (context == null) {
            return null;
        }
        final String apkPath = context.getPackageCodePath();
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        File f = new File(apkPath);
        if (!f.exists() || !f.canRead()) {
            return null;
        }
        return apkPath;
    }

    private boolean shouldSample() {
        SecureRandom random = new SecureRandom();
        // nextInt(10) is uniform over 0 to 9, so this returns true on about 1 call in 10.
        int ret = random.nextInt(10);
        return ret == 1;
    }

    /**
     * Synchronized so that the phase read and write and the installAgeSeconds handoff of two calls
     * cannot interleave. It returns null when there is no readable APK or the gating refuses. It
     * returns an empty object if the APK has since vanished or building the report threw.
     */
    public synchronized JSONObject collectEnvInfo(final Context context, final String miniAppVersion) {
        JSONObject report = new JSONObject();
        try {
            final String apkPath = getApkPath(context);
            if (TextUtils.isEmpty(apkPath)) {
                return null;
            }

            if (!shouldCollect()) {
                return null;
            }

            final File dexFile = new File(apkPath);
            if (dexFile.exists()) {
                report = buildReport(dexFile, context, miniAppVersion);
            }
        } catch (Throwable th) {
        }
        return report;
    }

}
