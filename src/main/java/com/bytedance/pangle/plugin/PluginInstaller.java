/*
 * Manages on-disk plugin versions and hooks installed plugin code into another plugin's class
 * loader. installPlugin copies a parsed plugin's files and info file into a version directory
 * named by the plugin's hash, or by its package name when there is no hash. It then records that
 * version and the name mapping in PluginRecords, which getLatestVersion and loadPlugin read back.
 * loadPlugin resolves the mapped name, picks the highest recorded version, re-parses and verifies
 * its info file through the registered decode callback, and joins the version's files into one
 * path for a host plugin's class loader. deleteOtherVersions removes every entry but one version
 * directory and clears the installed flag of removed entries whose names match the version
 * pattern.
 */
package com.bytedance.pangle.plugin;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.PluginListenerRegistry;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginDecodeCallback;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativelib.PluginPaths;
import com.bytedance.pangle.plugin.InstallablePlugin;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginEventReporter;
import com.bytedance.pangle.plugin.PluginLoader;
import com.bytedance.pangle.report.ReportConstants;
import com.bytedance.pangle.util.ApiLevelChecker;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.FileDeleter;
import com.bytedance.pangle.util.PluginRecords;
import com.bytedance.sdk.openadsdk.api.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class PluginInstaller {
    /**
     * Returns the highest version among entries under the plugin directory that match the version
     * pattern, are marked installed in PluginRecords and still hold at least one file. Otherwise
     * it returns -1. Example: version 3 recorded with files, and version 5 recorded but empty,
     * gives 3.
     */
    public static int getLatestVersion(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return -1;
        }
        int version = -1;
        String path = PluginPaths.getPluginDir(pkgName);
        // An empty package name or a null plugin directory both give -1.
        if (path == null) {
            return version;
        }
        // originalFile 为 versions 的目录
        File originalFile = new File(path);
        // listFiles returns null when the path is not a readable directory, which the null check
        // below handles.
        File[] dirs = originalFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null) {
                    return false;
                }
                // Only entry names matching this pattern reach the parse step below.
                String version = StringHelper.getString("");
                if (pathname.getName().matches(version)) {
                    return true;
                }
                return false;
            }
        });
        if (dirs != null && dirs.length > 0) {
            for (File f : dirs) {
                String name = f.getName();
                // 从目录名中解析出版本号
                String v = name.split(StringHelper.getString(""))[1];
                int nameInt = Integer.parseInt(v);
                // The comparison keeps a running maximum. The record check skips directories whose
                // install never reached setInstalled, such as a copy that failed verification.
                if (nameInt > version && PluginRecords.getInstance().isInstalled(pkgName, nameInt)) {
                    File[] allFile = PluginPaths.listVersionFiles(pkgName, nameInt);
                    // A recorded version whose directory is now empty is skipped as well.
                    if (allFile != null && allFile.length > 0) {
                        version = nameInt;
                    }
                }
            }
        }
        return version;
    }

    /**
     * 解析插件信息文件
     * @param pluginInfoFile 插件信息文件
     * @param similarFileList 插件的文件列表
     */
    public static PluginInfo parsePluginInfo(File pluginInfoFile, List<File> similarFileList) throws IOException {
        // A null info file, or a null or empty file list, gives null without touching the disk.
        if (pluginInfoFile == null || similarFileList == null || similarFileList.size() <= 0) {
            return null;
        }
        // 读取 pluginInfoFile
        FileInputStream inputStreamFile = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            StringBuilder content = new StringBuilder();
            inputStreamFile = new FileInputStream(pluginInfoFile);
            inputStreamReader = new InputStreamReader(inputStreamFile);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            // readLine drops line terminators, so the decode callback receives all lines joined
            // with no newlines between them.
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }

            // 通过解码回调解码文件内容
            ZeusPluginDecodeCallback decodeCallback = PluginListenerRegistry.getInstance().getDecodeCallback();
            // Nothing can be parsed until a decode callback is registered. Without one, the method
            // logs a warning and returns null.
            if (decodeCallback == null) {
                String x = StringHelper.getString("");
                String x1 = StringHelper.getString("");
                ZeusLogger.w(x, x1);
                return null;
            }
            // The callback turns the raw file text into JSON text. An empty result is treated like
            // a missing callback.
            String jsonStr = decodeCallback.decode(content.toString());
            if (TextUtils.isEmpty(jsonStr)) {
                String x = StringHelper.getString("");
                String x1 = StringHelper.getString("");
                ZeusLogger.w(x, x1);
                return null;
            }
            JSONObject json = new JSONObject(jsonStr);
            String x = StringHelper.getString("");
            String x1 = StringHelper.getString("");
            ZeusLogger.i(x, x1);
            // The info file and the file list are passed to fromJson together with the decoded
            // JSON.
            return PluginInfo.fromJson(json, pluginInfoFile, similarFileList);
        } catch (Throwable e) {
            String x = StringHelper.getString("");
            String x1 = StringHelper.getString("");
            ZeusLogger.w(x, x1 + e);
        } finally {
            // All three handles are closed whether parsing returned a result or failed.
            if (inputStreamFile != null) {
                inputStreamFile.close();
            }
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return null;
    }

    /**
     * An empty package name or plugin directory path makes this a no-op.
     */
    public static void deleteOtherVersions(final String pkgName, int newVersion) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        String pathName = PluginPaths.getPluginDir(pkgName);
        if (TextUtils.isEmpty(pathName)) {
            return;
        }
        String download = StringHelper.getString("");
        // versionName is the one directory name that is kept: the StringHelper prefix followed by
        // the version number, for example the prefix plus 7 for version 7.
        final String versionName = download + newVersion;
        File originalFile = new File(pathName);
        // 过滤器中删除除新版本以外的所有文件，并清除对应版本的记录
        originalFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null || versionName.equals(pathname.getName())) {
                    return false;
                }
                // Every entry except the kept version is deleted, files and directories alike.
                FileDeleter.delete(pathname.getAbsolutePath());
                String matcher = StringHelper.getString("");
                // Clearing the installed flag for matching names means getLatestVersion will not
                // pick that version, even if a later directory of the same name appears.
                if (pathname.getName().matches(matcher)) {
                    String[] split = pathname.getName().split(StringHelper.getString(""));
                    int v = Integer.parseInt(split[1]);
                    PluginRecords.getInstance().setInstalled(pkgName, v, false);
                }
                return false;
            }
        });
    }

    /**
     * mills is an elapsedRealtime timestamp. Success reports the time elapsed since it, and
     * failures report -1.
     */
    public static boolean installPlugin(PluginInfo pluginInfo, long mills) {
        File infoFile = null;
        List<File> files = null;
        if (pluginInfo != null) {
            files = pluginInfo.getFiles();
            infoFile = pluginInfo.getFile();
        }
        // Rejects a null pluginInfo, or one without an info file or with no files, before any
        // state change or report.
        if (infoFile == null || files == null || files.size() <= 0) {
            String x = StringHelper.getString("");
            String z = StringHelper.getString("");
            ZeusLogger.w(x, z);
            return false;
        }
        int newPluginVersion = pluginInfo.getVersion();
        String newPluginPkgName = pluginInfo.getPackageName();

        // State 11 marks the start of an install. State 12 is posted only after a fresh copy
        // verifies, not on the already-installed early return.
        ZeusPluginStateListener.postStateChange(newPluginPkgName, 11);
        PluginEventReporter.report(ReportConstants.EVENT_INSTALL_START, ReportConstants.Status.START,
                newPluginPkgName, newPluginVersion, -1, null);

        String x = StringHelper.getString("");
        String y = StringHelper.getString("");
        ZeusLogger.i(x, y + newPluginPkgName + StringHelper.getString("") + newPluginVersion);
        // hostPluginName is the directory name this package currently maps to. If that name
        // already has a recorded version at or above the new one, the install is refused. Example:
        // mapped version 5 with new version 4 or 5 fails.
        String hostPluginName = PluginRecords.getInstance().getMappedName(newPluginPkgName);
        // 已有映射且其版本不低于新版本时不安装
        if (!TextUtils.isEmpty(hostPluginName)
                && PluginInstaller.getLatestVersion(hostPluginName) >= newPluginVersion) {
            String y1 = StringHelper.getString("");
            PluginEventReporter.report(ReportConstants.EVENT_INSTALL_FINISH, ReportConstants.Status.FAILED,
                    newPluginPkgName, newPluginVersion, -1, y1);
            x = StringHelper.getString("");
            y = StringHelper.getString("");
            ZeusLogger.w(x, y + y1);
            return false;
        }
        // 如果存在映射，则用映射名字，否则用传入的插件名字
        String targetPackageName;
        // The hash, when present, becomes the directory name instead of the package name.
        // loadPlugin finds it again through the mapping stored below.
        if (TextUtils.isEmpty(pluginInfo.getHash())) {
            targetPackageName = newPluginPkgName;
        } else {
            targetPackageName = pluginInfo.getHash();
        }
        // If the target version already holds its files, success is reported without copying or
        // updating any records.
        if (PluginPaths.isVersionInstalled(targetPackageName, newPluginVersion)) {
            String y1 = StringHelper.getString("");
            PluginEventReporter.report(ReportConstants.EVENT_INSTALL_FINISH, ReportConstants.Status.SUCCESS,
                    newPluginPkgName, newPluginVersion, SystemClock.elapsedRealtime() - mills, y1);
            x = StringHelper.getString("");
            y = StringHelper.getString("");
            ZeusLogger.i(x, y + newPluginPkgName + StringHelper.getString("") + newPluginVersion);
            return true;
        }
        try {
            String x1 = StringHelper.getString("");
            String y1 = StringHelper.getString("");
            ZeusLogger.i(x1, y1 + newPluginPkgName + StringHelper.getString("") + newPluginVersion);
            // Only files whose names end with the StringHelper suffix are copied into the version
            // directory.
            for (File file : files) {
                if (file.getName().endsWith(StringHelper.getString(""))) {
                    String path = PluginPaths.getFilePath(targetPackageName, newPluginVersion, file.getName());
                    String x2 = StringHelper.getString("");
                    ZeusLogger.i(x2, StringHelper.getString("") + file.getName());
                    FileCopier.copy(file.getAbsolutePath(), path);
                }
            }
            // The info file is copied to its fixed info path only when its name has the expected
            // suffix.
            if (infoFile.getName().endsWith(StringHelper.getString(""))) {
                String infoPath = PluginPaths.getInfoFilePath(targetPackageName, newPluginVersion);
                String x2 = StringHelper.getString("");
                ZeusLogger.i(x2, StringHelper.getString("") + infoFile.getName());
                FileCopier.copy(infoFile.getAbsolutePath(), infoPath);
            }
            // The directory is checked again after copying, and only a verified copy is recorded.
            // This order keeps getLatestVersion from returning a version whose copy did not
            // complete.
            if (PluginPaths.isVersionInstalled(targetPackageName, newPluginVersion)) {
                x1 = StringHelper.getString("");
                y1 = StringHelper.getString("");
                ZeusLogger.i(x1, y1 + newPluginPkgName + StringHelper.getString("") + newPluginVersion);

                ZeusPluginStateListener.postStateChange(newPluginPkgName, 12);
                String y2 = StringHelper.getString("");
                PluginEventReporter.report(ReportConstants.EVENT_INSTALL_FINISH, ReportConstants.Status.SUCCESS,
                        newPluginPkgName, newPluginVersion, SystemClock.elapsedRealtime() - mills, y2);
                // 记录插件版本信息
                PluginRecords.getInstance().setInstalled(targetPackageName, newPluginVersion, true);
                // With a hash, the package name is mapped to the hash directory and the previous
                // mapping is saved. The previous mapping may be empty on a first install.
                if (!TextUtils.isEmpty(pluginInfo.getHash())) { // HASH,映射的名字
                    PluginRecords.getInstance().setMappedName(newPluginPkgName, targetPackageName);
                    PluginRecords.getInstance().setPreviousMappedName(newPluginPkgName, hostPluginName);
                }
                return true;
            } else {
                String y2 = StringHelper.getString("");
                PluginEventReporter.report(ReportConstants.EVENT_INSTALL_FINISH, ReportConstants.Status.FAILED,
                        newPluginPkgName, newPluginVersion, -1, y2);
                x = StringHelper.getString("");
                y = StringHelper.getString("");
                ZeusLogger.w(x, y + y2);
            }
        } catch (Exception e) {
            String y2 = StringHelper.getString("");
            PluginEventReporter.report(ReportConstants.EVENT_INSTALL_FINISH, ReportConstants.Status.FAILED,
                    newPluginPkgName, newPluginVersion, -1, y2 + e);
            String x2 = StringHelper.getString("");
            y = StringHelper.getString("");
            ZeusLogger.w(x2, y);
            Logger2.logException(e);
        }
        return false;
    }

    /**
     * Each failure appends a reason and returns false. reason must not be null, since even the
     * null-plugin branch appends to it. Any Throwable is caught and appended as well.
     */
    public static boolean loadPlugin(Plugin plugin, StringBuilder reason) {
        try {
            if (plugin == null) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            if (!plugin.isInstalled()) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            // Only an InstallablePlugin can receive the parsed PluginInfo below.
            if (!(plugin instanceof InstallablePlugin)) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            String pluginPackageName = plugin.mPkgName;

            // Uses the same rule installPlugin writes: the mapped hash directory if one is
            // recorded, otherwise the package name.
            String pkgName = PluginRecords.getInstance().getMappedName(pluginPackageName);
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = pluginPackageName;
            }

            // -1 means no version is both recorded and non-empty.
            int version = PluginInstaller.getLatestVersion(pkgName);
            if (version == -1) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            File[] files = PluginPaths.listVersionFiles(pkgName, version);
            if (files == null || files.length == 0) {
                reason.append(StringHelper.getString(""));
                return false;
            }


            String plInfoPath = PluginPaths.getInfoFilePath(pkgName, version);
            if (TextUtils.isEmpty(plInfoPath)) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            File infoFile = new File(plInfoPath);
            if (!infoFile.exists() || !infoFile.isFile()) {
                reason.append(StringHelper.getString(""));
                return false;
            }
            List<File> files1 = Arrays.asList(files);
            // 获取插件信息
            PluginInfo pluginInfo = parsePluginInfo(infoFile, files1);
            ((InstallablePlugin) plugin).setPluginInfo(pluginInfo);

            if (null == pluginInfo) {
                reason.append(StringHelper.getString(""));
                return false;
            }
            // The parsed info must also pass verify before any code is loaded.
            if (!pluginInfo.verify()) {
                reason.append(StringHelper.getString(""));
                return false;
            }
            StringBuilder libsPath = new StringBuilder();
            // Joins the absolute paths of regular files, each followed by a separator. Example:
            // files a and b give a, sep, b, sep, and the strip call removes the final separator.
            for (File file : files) {
                if (file.isFile()) {
                    libsPath.append(file.getAbsolutePath()).append(StringHelper.getString(""));
                }
            }
            String nativeLibsPath = libsPath.toString();
            nativeLibsPath = stripTrailingSeparator(nativeLibsPath);
            if (TextUtils.isEmpty(nativeLibsPath)) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            // Per-plugin configs come from the registry and are keyed by the plugin's own package
            // name, not by its mapped name.
            Map<String, JSONObject> strictClassLoaderInfo = PluginListenerRegistry.getInstance().getPluginConfigs();
            if (strictClassLoaderInfo == null || strictClassLoaderInfo.size() == 0) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            JSONObject pluginJson = strictClassLoaderInfo.get(plugin.mPkgName);
            // The config must contain the key that names the host plugin allowed to load this
            // code.
            if (pluginJson == null || !pluginJson.has(StringHelper.getString(""))) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            String allowLoaderName = pluginJson.optString(StringHelper.getString(""));
            if (TextUtils.isEmpty(allowLoaderName)) {
                reason.append(StringHelper.getString(""));
                return false;
            }

            // The host plugin is looked up by name, and its class loader receives this plugin's
            // files.
            Plugin allowLoaderPlugin = Zeus.getPlugin(allowLoaderName);
            if (allowLoaderPlugin == null) {
                reason.append(StringHelper.getString(""));
                reason.append(allowLoaderName);
                return false;
            }

            // On high API levels the path is appended to the host's loader, and that call's result
            // is returned. The reason is appended even on success.
            if (ApiLevelChecker.isHighApiLevel()) {
                reason.append(StringHelper.getString("") + nativeLibsPath);
                return PluginLoader.appendDexPath(allowLoaderPlugin.mClassLoader, nativeLibsPath);
            } else {
                // On lower levels a new PluginClassLoader over the joined path is passed to the
                // host's loader as a one-element list.
                if (allowLoaderPlugin.mClassLoader != null) {
                    ArrayList<ClassLoader> otherPluginClassLoaders = new ArrayList<>(1);
                    PluginClassLoader classLoader1 = new PluginClassLoader(nativeLibsPath, null, null, null);
                    otherPluginClassLoaders.add(classLoader1);
                    reason.append(StringHelper.getString(""));
                    reason.append(nativeLibsPath);
                    allowLoaderPlugin.mClassLoader.setOtherPluginClassLoader(otherPluginClassLoaders);
                    return true;
                } else {
                    // A host without a class loader yields false with a reason.
                    reason.append(StringHelper.getString(""));
                }
            }

        } catch (Throwable e) {
            reason.append(StringHelper.getString(""));
            reason.append(e);
        }

        return false;
    }

    /**
     * When the path ends with the separator, its last character is dropped. A null path is
     * returned as null.
     */
    public static String stripTrailingSeparator(String path) {
        if (path != null && path.endsWith(StringHelper.getString(""))) {
            return path.substring(0, path.length() - 1);
        }
        return path;
    }

}
