/*
 * Decides whether the plugin path should be used by combining the enabled flag in SdkConfig,
 * readiness and report settings, and a check for plugin files on disk. The file check caches its
 * answer in the shared pluginExists flag, and later calls read that flag instead of scanning.
 * setPluginFound replaces the cached flag. Each time the flag is set, SdkSettings2 is asked to
 * refresh, so readiness may change after a lookup.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download.core.StringHelper;

public class AdGuard {
    /**
     * Null until the first lookup or setPluginFound call; once it is non-null, hasPluginFiles
     * returns its value without touching the disk.
     */
    public static AtomicBoolean pluginExists;

    public static boolean isSwitchOn() {
        return SdkConfig.pluginEnabled;
    }

    public static boolean isBlocked() {
        boolean pluginEnabled = SdkConfig.pluginEnabled;
        return false;
    }

    public static boolean isAdReady() {
        if (isSwitchOn()) {
            return SdkSettings2.getInstance().isReady();
        }
        return false;
    }

    public static boolean isDeferred() {
        return !SdkSettings2.getInstance().isPaused() && SdkSettings2.getInstance().isEnabled();
    }

    public static int getSwitchState() {
        return isSwitchOn() ? 1 : 0;
    }

    /**
     * Creates the flag on first use, then asks SdkSettings2 to refresh after storing the value.
     */
    public static void setPluginFound(boolean found) {
        if (pluginExists == null) {
            pluginExists = new AtomicBoolean();
        }
        pluginExists.set(found);
        SdkSettings2.getInstance().refresh();
    }

    public static boolean hasPluginFiles() {
        try {
            if (pluginExists != null) {
                return pluginExists.get();
            }
            // Looks in a sibling of the plugin directory whose name comes from a StringHelper
            // lookup.
            Context context = SdkContext.getContext();
            File cacheDir = PluginDirs.getDir(context);
            final File parentDir = new File(cacheDir.getParent(), StringHelper.getString(""));
            parentDir.getAbsolutePath();
            boolean result = false;
            if (parentDir.exists()) {
                // The file name pattern also comes from StringHelper and is compiled again for
                // each file the filter checks.
                final StringBuilder regex = new StringBuilder(StringHelper.getString(""));
                parentDir.listFiles();
                File[] files = parentDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        if (pathname == null) {
                            return false;
                        }
                        // The number after the first 8 characters of the match must be above the current version
                        try {
                            int version = SdkConfig.pluginVersion;
                            Matcher matcher = Pattern.compile(regex.toString()).matcher(pathname.getName());
                            String group = matcher.find() ? matcher.group() : "";
                            // For a match "abcdefgh12", the text from index 8 parses to 12, so the
                            // file is kept only if pluginVersion is below 12; no match counts as
                            // 0, which never passes for a non-negative version.
                            return (TextUtils.isEmpty(group) ? 0 : Integer.parseInt(group.substring(8))) > version;
                        } catch (Exception exception) {
                            LogUtils.e(exception);
                            // If the match is shorter than 8 characters or not numeric after them,
                            // parsing throws and the file is kept when its whole name matches the
                            // pattern.
                            return pathname.getName().matches(regex.toString());
                        }
                    }
                });
                if (files != null && files.length != 0) {
                    result = true;
                }
            }
            // Caches the result, so the directory is scanned again only while the flag is still
            // null.
            setPluginFound(result);
            return result;
        } catch (Throwable t) {
            LogUtils.e(t);
            // A failure before caching leaves the flag null, so the next call scans again.
            return false;
        }
    }

    public static boolean shouldUsePlugin() {
        // Because of short-circuit evaluation, the directory is scanned only when the switch is on
        // and reporting is off.
        return isSwitchOn() && !com.bytedance.sdk.openadsdk.core.config.ConfigManager.getInstance().isReportEnabled() && hasPluginFiles();
    }

    public static boolean isLocalCacheEnabled() {
        return com.bytedance.sdk.openadsdk.core.config.ConfigManager.getInstance().isLogEnabled();
    }
}
