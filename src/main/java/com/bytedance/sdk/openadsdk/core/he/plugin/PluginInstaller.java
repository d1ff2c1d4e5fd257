/*
 * Downloads and installs plug-in packages listed in a server JSON array, then reports each result
 * to a host callback and to the stats reporter. installPlugins parses the array on a background
 * task. installAll then takes a file lock, starts one task per plug-in and waits on a latch before
 * releasing the lock. Each task checks the network policy and runs doInstall, which validates
 * versions and config, downloads into the lock directory through a resumable cache, moves the file
 * into the temp directory and writes a JSON info file into the install directory. The singleton's
 * callback and lockStream, the static download timestamps and installedFileNames are shared by all
 * tasks.
 */
package com.bytedance.sdk.openadsdk.core.he.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.ResumableFileCache;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.bridge.ResultMessage;
import com.bytedance.sdk.openadsdk.bridge.compat.ListenerWrapper;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.util.abi.AbiDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

/**
 * 插件下载与安装管理。
 */
public class PluginInstaller {

    /**
     * 回调返回值中表示是否接受的 key。
     */
    private static final int CALLBACK_KEY_DECISION_ALLOW = 4;

    /**
     * Keys for the SparseArray messages sent to the callback: 1 holds the event type, 2 and 3 hold
     * the plug-in JSON and package name in the nested bundle, and the large negative key holds the
     * result bundle in the non-legacy envelope.
     */
    private static final int CALLBACK_KEY_EVENT_TYPE = 1;
    private static final int CALLBACK_KEY_INFO = 2;
    private static final int CALLBACK_KEY_PACKAGE = 3;
    private static final int CALLBACK_KEY_PAYLOAD = -99999979;

    /**
     * Sub-directory names under getPluginBaseDir, each starting with the path separator: install
     * holds info files, temp holds finished plug-in files, and lock holds the lock file and
     * downloads.
     */
    public static final String INSTALL_DIR_NAME = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), File.separator, "");
    public static final String TEMP_DIR_NAME = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), File.separator, "");
    public static final String LOCK_DIR_NAME = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), File.separator, "");

    /**
     * getInstance returns this object, so every caller shares its callback and lockStream.
     */
    public static final PluginInstaller INSTANCE = new PluginInstaller();

    /**
     * 已安装插件名映射表，用于快速判断文件是否已安装。
     */
    public static final HashMap<String, String> installedFileNames = new HashMap<>();

    /**
     * Opened on the lock file by acquireLock and kept open while installAll runs, because closing
     * it in releaseLock is what drops the FileLock.
     */
    public FileOutputStream lockStream;
    /**
     * When null, reportInstallResult and notifyPluginEvent return without doing anything.
     */
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Set around the download in doInstall and sent as a duration by installAndReport. They change
     * only when a download runs, so a result that stops earlier reports the difference left by the
     * last download, or 0 if none has run.
     */
    public static long downloadStartMs;
    public static long downloadEndMs;

    /**
     * 设置与宿主通信的回调。
     *
     * @param callback 回调接口，传入 EventMessage 格式的 SparseArray
     */
    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    /**
     * 插件安装入口，在后台线程中解析并安装。
     *
     * @param plugins 服务端下发的插件列表
     */
    public void installPlugins(JSONArray plugins) {
        // A null or empty array starts no task.
        if (plugins == null || plugins.length() == 0) {
            return;
        }

        // The context is taken on the calling thread and captured for the background tasks.
        final Context appContext = SdkContext.getContext().getApplicationContext();

        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                // Any Throwable from parsing or installing is swallowed here. Per-plug-in failures
                // are reported inside installAndReport instead.
                try {
                    List<PluginInfo> list = parseList(plugins);
                    installAll(appContext, list);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    private void installAll(Context context, List<PluginInfo> plugins) {
        // Threads that get the same monitor object run one at a time. The file lock from
        // acquireLock then guards the directories across processes.
        synchronized (StringHelper.getString("")) {
            try {
                // If another process holds the lock or the lock file cannot be made, nothing is
                // installed. The finally block still calls releaseLock.
                if (!acquireLock(context)) {
                    return;
                }

                plugins.size();
                // One count per parsed plug-in. parseList may skip non-object entries, so the list
                // can be empty; await then returns at once.
                final CountDownLatch latch = new CountDownLatch(plugins.size());
                for (final PluginInfo info : plugins) {
                    // 每个插件单独一个 Task，内部自己判断要不要 install。
                    TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                        @Override
                        public void run() {
                            installAndReport(context, info);
                            latch.countDown();
                        }
                    });
                }
                // 等全部完成后再释放锁
                latch.await();
            } catch (Exception e) {
                // An interrupt or other failure here is reported as code 14 under the constant
                // 7012, with the exception message.
                AdStatsReporter.getInstance()
                        .report("", 7012, 0, "", 14, e.getMessage(), 0L);
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + e);
            } finally {
                // Runs on every path, including after a failed acquireLock, so the lock directory
                // is cleaned each time.
                releaseLock(context);
            }
        }
    }

    /**
     * A policy refusal gives code 20. Otherwise the code comes from doInstall, and the host is
     * told through reportInstallResult. A PluginInstallException supplies its own code and message
     * and sends event 1004 to the host, skipping reportInstallResult. A stats record is sent for
     * every outcome.
     */
    private void installAndReport(Context context, PluginInfo info) {
        int errCode;
        String errMsg;
        try {
            if (!isInstallAllowed(context, info.pluginType, info.packageName)) {
                errCode = 20;
                // The message is the network config's string form, a fixed text and the plug-in
                // type.
                errMsg = SdkSettings2.getInstance().getPluginNetworkConfig() + StringHelper.getString("") + info.pluginType;
            } else {
                // The lock directory is passed as the download directory.
                errCode = doInstall(context, getLockDir(context), info);
                reportInstallResult(info, errCode);
                errMsg = "";
            }
        } catch (PluginInstallException e) {
            errCode = e.getCode();
            errMsg = e.getMessage();
            notifyPluginEvent(info.packageName, 1004);
        }

        // Type is 7012 for the main plug-in and 0 otherwise. The duration comes from the shared
        // timestamps.
        AdStatsReporter.getInstance().report(
                info.packageName,
                isMainPlugin(info) ? 7012 : 0,
                info.versionCode,
                info.downloadUrl,
                errCode,
                errMsg,
                downloadEndMs - downloadStartMs);
    }

    /**
     * Checks run in order, and the first failing one decides the code; for example, an empty URL
     * returns 2 even when the package name is also empty. Codes 6 (new file placed), 10 (main
     * plug-in reuses the host version) and 16 (file already present) are the ones
     * reportInstallResult treats as success. An HTTP failure throws code 9. Any other exception is
     * wrapped as code 14, while a PluginInstallException is rethrown unchanged.
     */
    public static int doInstall(Context context, File dir, PluginInfo info)
            throws PluginInstallException {
        try {
            if (info == null || TextUtils.isEmpty(info.downloadUrl)) {
                return 2;
            }
            if (TextUtils.isEmpty(info.packageName)) {
                return 12;
            }

            // A non-main plug-in needs an entry in the plugin configs, or it is refused with 17.
            if (!isMainPlugin(info)
                    && !SdkSettings2.getInstance().getPluginConfigs().has(info.packageName)) {
                return 17;
            }

            // 18 when the offered version is the one in use, 21 when its version directory already
            // exists, 19 when the local version is outside [minVersion, maxVersion].
            if (isCurrentVersion(info)) {
                return 18;
            }
            if (isVersionInstalled(info.versionCode)) {
                return 21;
            }
            if (!isInVersionRange(info)) {
                return 19;
            }

            // 保证安装目录存在
            File installDir = getInstallDir(context);
            if (!installDir.exists()) {
                installDir.mkdirs();
            }

            // 主插件分支：如果宿主版本已经够新就直接复用。
            if (isMainPlugin(info)
                    && SdkConfig.versionCode >= info.versionCode) {
                String md5 = FileHashUtils.hashString(info.packageName);
                String hostInfoName =
                        StringHelper.getString("") + md5 + StringHelper.getString("")
                                + SdkConfig.versionCode
                                + StringHelper.getString("")
                                + SdkConfig.versionCode;
                // This changes the caller's PluginInfo, so the JSON later sent to the host shows
                // the pinned range and needUpdate true.
                info.maxVersion = SdkConfig.versionCode;
                info.minVersion = SdkConfig.versionCode;
                info.needUpdate = true;
                writeInfoFile(new File(installDir, hostInfoName + StringHelper.getString("")), info);
                return 10;
            }

            // A missing checksum is refused with 1 unless isSamePackage is true.
            if (TextUtils.isEmpty(info.checksum) && !info.isSamePackage()) {
                return 1;
            }

            // 文件名由 checksum 哈希、包名哈希和版本区间组成
            String local = FileHashUtils.hashString(info.packageName);
            StringBuilder builder = new StringBuilder();
            String remote = FileHashUtils.hashString(info.checksum);
            if (!TextUtils.isEmpty(remote)) {
                builder.append(remote).append(StringHelper.getString(""));
            }
            builder.append(local)
                    .append(StringHelper.getString(""))
                    .append(info.minVersion)
                    .append(StringHelper.getString(""))
                    .append(info.maxVersion);

            File tempDir = getTempDir(context);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            // The suffix goes only on the temp-dir name and not on the download name in filePath,
            // so the rename below adds it.
            String suffix = StringHelper.getString(info.isSamePackage() ? "" : "");
            File pluginFile = new File(tempDir, builder.toString() + suffix);

            // A file with this name was built from the same checksum, package and range, so it is
            // reused with code 16 and no network use.
            if (pluginFile.exists()) {
                info.fileHash = FileHashUtils.hashFile(pluginFile);
                info.installedPath = pluginFile.getAbsolutePath();
                return 16;
            }
            // The host already accepted this exact file for the package in this process.
            if (pluginFile.getName().equals(
                    installedFileNames.get(info.packageName))) {
                return 21;
            }

            // Stats record with code 7 is sent before the download begins.
            int type = isMainPlugin(info) ? 7012 : 0;
            AdStatsReporter.getInstance().report(info.packageName,
                    type, info.versionCode, info.downloadUrl, 7, "", 0L);

            // The download lands in dir under the unsuffixed name; setCachePaths gets the same
            // directory and name.
            File filePath = new File(dir, builder.toString());
            ResumableFileCache resumableCache = AdCoreLoader.getInstance().getNetClient().newDownloadRequest();
            resumableCache.setUrl(info.downloadUrl);
            resumableCache.setCachePaths(dir.getAbsolutePath(), builder.toString());

            // The start time is set before execute, but the end time is set only after a
            // successful response.
            downloadStartMs = System.currentTimeMillis();
            HttpResponse resp = resumableCache.execute();
            // A null or unsuccessful response throws code 9, carrying either a fixed text or the
            // status code and message.
            if (resp == null || !resp.isSuccess()) {
                String httpMsg = resp == null
                        ? StringHelper.getString("")
                        : resp.getCode() + StringHelper.getString("") + resp.getMessage();
                throw new PluginInstallException(9, httpMsg);
            }
            downloadEndMs = System.currentTimeMillis();

            // The server reported success but no file exists, so 13 is returned.
            if (!filePath.exists()) {
                return 13;
            }

            // 下载成功，清理旧版本并把文件 rename 过来。
            deleteMatchingFiles(tempDir, local);
            deleteMatchingFiles(installDir, local);

            // Returns 5 when the move fails. By then the older files are already deleted, so the
            // package has no file in the temp directory.
            if (!filePath.renameTo(pluginFile)) {
                return 5;
            }

            // The info file is named after the download name plus a fixed ending and is written
            // into the install directory.
            File infoFile = new File(installDir, filePath.getName() + StringHelper.getString(""));
            info.fileHash = FileHashUtils.hashFile(pluginFile);
            info.installedPath = pluginFile.getAbsolutePath();
            // For example, installed version 300 and offered version 250 give needUpdate true.
            info.needUpdate = info.versionCode < getInstalledVersion(info);

            // A failed write gives 15, and success gives 6.
            if (!writeInfoFile(infoFile, info)) {
                return 15;
            }
            return 6;
        } catch (Exception e) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + e);
            // The download's own code 9 survives. Everything else becomes 14 with the exception
            // message.
            if (e instanceof PluginInstallException) {
                throw (PluginInstallException) e;
            }
            throw new PluginInstallException(14, e.getMessage());
        }
    }

    /**
     * 将安装结果通过回调通知宿主；宿主接受后记录已安装的文件名和插件路径。
     */
    private void reportInstallResult(PluginInfo info, int errCode) {
        // Nothing is sent without a callback or for codes 21 and 18, as shouldReport decides.
        if (this.callback == null) {
            return;
        }
        if (!shouldReport(info, errCode)) {
            return;
        }
        // 内层 bundle：插件信息 JSON 与包名
        SparseArray<Object> nested = EventMessage.create()
                .put(CALLBACK_KEY_INFO, info.toString())
                .put(CALLBACK_KEY_PACKAGE, info.packageName)
                .build();

        // 外层 bundle：是否成功、结果码和内层 bundle
        boolean allow = errCode == 6 || errCode == 10 || errCode == 16;
        int type = allow ? 0 : 1004;
        SparseArray<Object> decision = ResultMessage.create()
                .setSuccess(allow)
                .setCode(type)
                .setExtra(nested)
                .build();

        try {
            SparseArray<Object> callbackMsg;
            // Legacy hosts, as ListenerWrapper.isLegacy decides, get the result bundle itself with
            // type and result class added. Other hosts get a new message that holds it under the
            // payload key.
            boolean legacy =
                    ListenerWrapper.isLegacy(SdkConfig.versionCode);
            if (legacy) {
                callbackMsg = EventMessage.from(decision).setType(CALLBACK_KEY_EVENT_TYPE)
                        .setResultClass(SparseArray.class).build();
            } else {
                callbackMsg = EventMessage.create().setType(CALLBACK_KEY_EVENT_TYPE).setResultClass(SparseArray.class).put(
                        CALLBACK_KEY_PAYLOAD, decision).build();
            }
            // A SparseArray reply is wrapped by ValueSetBuilder. A PluginValueSet is accepted only
            // from a legacy host. Any other reply leaves result null, and nothing is recorded.
            Object ret = this.callback.apply(callbackMsg);
            PluginValueSet result = null;
            if (ret instanceof SparseArray) {
                result = new ValueSetBuilder((SparseArray) ret).build();
            } else if (ListenerWrapper.isLegacy(SdkConfig.versionCode)
                    && ret instanceof PluginValueSet) {
                result = (PluginValueSet) ret;
            }
            // Only when key 4 in the reply is true is anything recorded. The stored file name
            // later makes doInstall return 21 for the same file.
            if (result != null
                    && result.booleanValue(CALLBACK_KEY_DECISION_ALLOW)) {
                // 宿主接受 => 记录路径
                if (info.installedPath != null) {
                    installedFileNames.put(info.packageName, new File(info.installedPath).getName());
                    putPluginPath(info.packageName, info.pluginPath);
                    installedFileNames.values();
                }
            }
        } catch (Exception e) {
            // Callback failures are logged and dropped, so installAndReport still sends its stats
            // record.
            LogUtils.warn(
                    StringHelper.getString(""),
                    StringHelper.getString("") + e.getMessage());
        }
    }

    private boolean shouldReport(PluginInfo info, int errCode) {
        isMainPlugin(info);
        // The host hears about every code except 21 and 18.
        return errCode != 21 && errCode != 18;
    }

    /**
     * 通过回调通知宿主插件事件。
     *
     * @param pluginName 插件包名
     * @param errCode    结果码
     */
    public void notifyPluginEvent(String pluginName, int errCode) {
        // Without a callback the event is dropped.
        if (this.callback == null) {
            return;
        }
        SparseArray<Object> nested = ResultMessage.create()
                .setSuccess(false)
                .setCode(errCode)
                .setExtra(EventMessage.create()
                        .put(CALLBACK_KEY_PACKAGE, pluginName)
                        .build()).build();
        // Legacy here means a host version from 6800 up to but not including 7000, checked
        // directly rather than through ListenerWrapper.
        boolean legacy =
                (SdkConfig.versionCode < 7000
                        && SdkConfig.versionCode >= 6800);
        SparseArray<Object> envelope = legacy
                ? EventMessage.from(nested).setType(CALLBACK_KEY_EVENT_TYPE).setResultClass(Void.class).build()
                : EventMessage.create().setType(CALLBACK_KEY_EVENT_TYPE).setResultClass(Void.class).put(
                CALLBACK_KEY_PAYLOAD, nested).build();
        // The return value is ignored. Exceptions from the callback are not caught in this method.
        this.callback.apply(envelope);
    }

    /**
     * 检查当前版本是否已安装。
     */
    public static boolean isCurrentVersion(PluginInfo info) {
        // The main plug-in compares against the constant 7012. Other plug-ins compare against the
        // version string in their config, which counts as 0 when missing; so with no config, an
        // offered version of 0 counts as current.
        if (isMainPlugin(info)) {
            return 7012 == info.versionCode;
        }
        // 从配置中查询该插件的版本号。
        JSONObject obj = SdkSettings2.getInstance().getPluginConfigs().optJSONObject(info.packageName);
        int ver = obj != null
                ? parseVersion(obj.optString(StringHelper.getString("")))
                : 0;
        return ver == info.versionCode;
    }

    /**
     * 判断目标版本目录是否已存在。
     */
    public static boolean isVersionInstalled(int versionCode) {
        // When PluginDirs returns no current directory, no version counts as installed.
        File dir = PluginDirs.getCurrentDir(SdkContext.getContext());
        if (dir == null) {
            return false;
        }
        // The path is the parent of the current directory, a separator string and the version
        // number.
        String target = dir.getParent() + StringHelper.getString("") + versionCode;
        return UiStringHelper.fileExists(target);
    }

    /**
     * 判断当前版本是否落在可接受的版本区间。
     */
    public static boolean isInVersionRange(PluginInfo info) {
        // The local version is the host version for the main plug-in, the configured version for
        // others, and 0 otherwise. The range check includes both ends: with min 100 and max 200, a
        // local version of 200 passes.
        int local;
        if (isMainPlugin(info)) {
            local = SdkConfig.versionCode;
        } else if (SdkSettings2.getInstance().getPluginConfigs().has(info.packageName)) {
            JSONObject obj = SdkSettings2.getInstance().getPluginConfigs().optJSONObject(info.packageName);
            local = obj != null
                    ? parseVersion(obj.optString(StringHelper.getString("")))
                    : 0;
        } else {
            local = 0;
        }
        return local >= info.minVersion && local <= info.maxVersion;
    }

    /**
     * 若值为几个特定取值之一，则替换为统一的值。
     */
    public static String sanitizeField(String val) {
        // Three specific values map to one value. Any other input, including null, is returned
        // unchanged.
        if (StringHelper.getString("").equals(val) || StringHelper.getString("").equals(val)
                || StringHelper.getString("").equals(val)) {
            return StringHelper.getString("");
        }
        return val;
    }

    /**
     * 根据网络策略判断是否允许下载。
     */
    private boolean isInstallAllowed(Context context, int configType, String appTag) {
        // When the server flag is set, the type mapped from the package decides alone. Otherwise a
        // plug-in type of -1 uses the mapped type, 1 to 3 are used as given, 4 and 5 always
        // refuse, and any other value (such as parseList's default of -2) uses the mapped type
        // with 3 turned into 1. For example, type -2 with mapped 3 becomes 1, so the install runs
        // only on Wi-Fi.
        int mappedType = SdkSettings2.getInstance().getPluginNetworkConfig().getNetworkType(appTag);
        if (SdkSettings2.getInstance().useServerNetworkType()) {
            return isNetworkAllowed(mappedType);
        }
        int networkType;
        switch (configType) {
            case -1:
                networkType = mappedType;
                break;
            case 1:
            case 2:
            case 3:
                networkType = configType;
                break;
            case 4:
            case 5:
                return false;
            default:
                networkType = mappedType == 3 ? 1 : mappedType;
                break;
        }
        return isNetworkAllowed(networkType);
    }

    private boolean isNetworkAllowed(int networkType) {
        // Type 1 needs Wi-Fi, types 3 to 5 never allow an install, and every other type always
        // does.
        switch (networkType) {
            case 1:
                return DeviceUtils.isWifi(SdkContext.getContext());
            case 3:
            case 4:
            case 5:
                return false;
            default:
                return true;
        }
    }

    /**
     * 解析版本号字符串，失败时返回 0。
     */
    public static int parseVersion(String versionName) {
        if (versionName == null) {
            return 0;
        }
        try {
            // Every occurrence of a separator string is removed before parsing. Any parse error
            // gives 0, so a missing min and max give range 0..0, which only a local version of 0
            // passes.
            return Integer.parseInt(versionName.replace(StringHelper.getString(""), ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Overwrites the file with the JSON from toString. Returns false on IOException.
     */
    public static boolean writeInfoFile(File infoFile, PluginInfo info) {
        try {
            FileWriter writer = new FileWriter(infoFile);
            writer.write(info.toString());
            writer.close();
            return true;
        } catch (IOException e) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            return false;
        }
    }

    /**
     * Deletion happens inside the filter, which always returns false; the array listFiles returns
     * is empty and unused. Matching is by substring, so any name containing the pattern is
     * deleted.
     */
    public static void deleteMatchingFiles(File dir, String pattern) {
        dir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                if (name != null && name.contains(pattern)) {
                    new File(dir, name).delete();
                    LogUtils.debug(StringHelper.getString(""),
                            StringHelper.getString("").concat(name));
                }
                return false;
            }
        });
    }

    public static void putPluginPath(String packageName, String path) {
        // A null package is ignored. The path is stored as given, even if empty.
        if (packageName == null) return;
        SdkSettings2.getInstance().setPluginPath(packageName, path);
    }

    // The main plug-in's other name, which the device report uses in its place (hidden, as isMainPlugin's name is).
    public static String getAlternateKey() {
        return StringHelper.getString("");
    }

    /**
     * A null packageName is never the main plug-in, since String.equals(null) is false.
     */
    public static boolean isMainPlugin(PluginInfo info) {
        return StringHelper.getString("").equals(info.packageName);
    }

    /**
     * Opening the stream truncates the lock file. tryLock does not block and returns null when
     * another process holds the lock; in that case the stream is closed and false is returned. On
     * true, the stream stays open until releaseLock.
     */
    private boolean acquireLock(Context context) {
        try {
            File lockDir = getLockDir(context);
            if (!lockDir.exists()) {
                lockDir.mkdirs();
            }
            File lockFile = new File(lockDir, StringHelper.getString(""));
            if (!lockFile.exists()) {
                lockFile.createNewFile();
            }
            if (!lockFile.exists()) {
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
                return false;
            }
            this.lockStream = new FileOutputStream(lockFile);
            FileChannel channel = this.lockStream.getChannel();
            FileLock lock = channel.tryLock();
            if (lock == null || !lock.isValid()) {
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
                this.lockStream.close();
                return false;
            }
            return true;
        } catch (Throwable e) {
            if (this.lockStream != null) {
                try {
                    this.lockStream.close();
                } catch (IOException ignored) {
                }
            }
            LogUtils.debug(StringHelper.getString(""),
                    StringHelper.getString("") + e);
            return false;
        }
    }

    /**
     * Closing the stream releases the file lock. Then every file in the lock directory except the
     * lock file is deleted, including any downloads left there.
     */
    private void releaseLock(Context context) {
        if (this.lockStream != null) {
            try {
                this.lockStream.close();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        // 删除锁目录中除锁文件外的其他文件
        File lockDir = getLockDir(context);
        if (lockDir.exists()) {
            for (File file : lockDir.listFiles()) {
                try {
                    if (!StringHelper.getString("").equals(file.getName())) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Reads the same source as isInVersionRange, except that the main plug-in gives the constant
     * 7012 instead of SdkConfig.versionCode.
     */
    public static int getInstalledVersion(PluginInfo info) {
        int ver;
        if (isMainPlugin(info)) {
            ver = 7012;
        } else if (SdkSettings2.getInstance().getPluginConfigs().has(info.packageName)) {
            JSONObject obj = SdkSettings2.getInstance().getPluginConfigs().optJSONObject(info.packageName);
            ver = obj != null
                    ? parseVersion(obj.optString(StringHelper.getString("")))
                    : 0;
        } else {
            ver = 0;
        }
        return ver;
    }

    /**
     * The detected ABI is tested against three strings. The first two map to their own names. Any
     * ABI matching neither and also not the third string gets an empty name, and only an exact
     * match on the third string reaches the else branch.
     */
    public static String getAbiSuffix() {
        String abi = AbiDetector.getAbi();
        String abiName;
        if (StringHelper.getString("").equals(abi)) {
            abiName = StringHelper.getString("");
        } else if (StringHelper.getString("").equals(abi)) {
            abiName = StringHelper.getString("");
        } else if (!StringHelper.getString("").equals(abi)) {
            abiName = "";
        } else {
            abiName = StringHelper.getString("");
        }
        return StringHelper.getString("") + abiName;
    }

    /**
     * A null array gives an empty list, and entries that are not objects are skipped. Missing
     * fields become empty strings or 0, except pluginType, which defaults to -2.
     */
    public static List<PluginInfo> parseList(JSONArray array) {
        List<PluginInfo> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); ++i) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            PluginInfo info = new PluginInfo();
            // The package name goes through sanitizeField, so the three mapped values all end up
            // as one name.
            info.packageName = sanitizeField(
                    obj.optString(StringHelper.getString("")));
            info.versionCode = obj.optInt(StringHelper.getString(""));
            info.pluginPath = obj.optString(StringHelper.getString(""));
            info.downloadUrl = obj.optString(StringHelper.getString(""));
            info.checksum = obj.optString(StringHelper.getString(""));
            info.minVersion = parseVersion(obj.optString(StringHelper.getString("")));
            info.maxVersion = parseVersion(obj.optString(StringHelper.getString("")));
            info.pluginType = obj.optInt(StringHelper.getString(""), -2);
            result.add(info);
        }
        return result;
    }


    /**
     * 获取插件安装数据目录。
     */
    public static File getInstallDir(Context context) {
        // The directory is not created here; doInstall creates it when needed.
        return new File(getPluginBaseDir(context), INSTALL_DIR_NAME);
    }

    /**
     * 获取锁目录（也用作下载目录）
     */
    public static File getLockDir(Context context) {
        return new File(getPluginBaseDir(context), LOCK_DIR_NAME);
    }

    /**
     * 获取插件基准目录
     */
    public static File getPluginBaseDir(Context context) {
        // All three sub-directories sit under this one base directory, so they share a location.
        return PluginDirs.getDir(context,
                StringHelper.getString(""), 0);
    }

    /**
     * 获取插件文件目录
     */
    public static File getTempDir(Context context) {
        return new File(getPluginBaseDir(context), TEMP_DIR_NAME);
    }

    /**
     * 安装失败时携带结果码的异常
     */
    public static final class PluginInstallException extends Exception {

        /**
         * Holds the result code that installAndReport reports in place of doInstall's return
         * value.
         */
        public int code;

        public PluginInstallException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Mutable record for one plug-in. Its constructor is private, so only this file creates it, in
     * parseList. doInstall fills in fileHash, installedPath and needUpdate, and may overwrite the
     * version range.
     */
    public static final class PluginInfo {
        public String packageName;
        public int versionCode;
        public String downloadUrl;
        public String checksum;
        public String pluginPath;
        public int minVersion;
        public int maxVersion;
        public String fileHash;        // 已安装文件的 hash
        public boolean needUpdate;
        public String installedPath;   // 文件绝对路径
        public int pluginType;

        private PluginInfo() {
        }

        public boolean isSamePackage() {
            // TextUtils.equals is null-safe, so a null packageName simply yields false.
            return TextUtils.equals(packageName, StringHelper.getString(""));
        }

        @Override
        public String toString() {
            // Serializes eight fields but not pluginPath, downloadUrl or pluginType. This JSON is
            // both the info file content and the host payload. A JSONException gives an empty
            // string.
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringHelper.getString(""), packageName);
                obj.put(StringHelper.getString(""), versionCode);
                obj.put(StringHelper.getString(""), checksum);
                obj.put(StringHelper.getString(""), maxVersion);
                obj.put(StringHelper.getString(""), minVersion);
                obj.put(StringHelper.getString(""), needUpdate);
                obj.put(StringHelper.getString(""), fileHash);
                obj.put(StringHelper.getString(""), installedPath);
                return obj.toString();
            } catch (JSONException e) {
                return "";
            }
        }
    }

    public static PluginInstaller getInstance() {
        // Returns the object held in INSTANCE, so all callers share one callback and one lock
        // stream.
        return INSTANCE;
    }
}
