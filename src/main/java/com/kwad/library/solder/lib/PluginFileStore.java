/*
 * Stores plugin files in a private app directory laid out as pluginDir/id/version/installFileName,
 * checks them against an expected MD5 and makes cache files for downloads. isInstalled and
 * installPlugin both resolve the path through getPluginPath and test it with verifyFile, which can
 * delete a file that fails. installPlugin reuses a valid target; otherwise it verifies the source
 * and moves it by rename, or by free-space check, copy and delete. deletePlugin uses buildPath,
 * which stops at the version directory, so it removes that whole folder rather than just the
 * install file.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.util.HashUtil;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;
import java.io.IOException;

import app.download.core.StringHelper;

/**
 * 插件文件的存储和版本管理Installer
 *
 */
public final class PluginFileStore implements PluginInstaller {

    /**
     * Application context, so the store does not keep a shorter-lived context such as an activity
     * reachable.
     */
    public final Context mContext;
    public final File pluginDir;
    public final File cacheDir;
    public final PluginConfig config;

    public PluginFileStore(Context context, @NonNull PluginConfig config) {
        mContext = context.getApplicationContext();
        this.config = config;
        // Context.getDir creates the directory when it is missing, so pluginDir exists once the
        // constructor returns.
        pluginDir = mContext.getDir(config.getPluginDirName(), Context.MODE_PRIVATE);
        cacheDir = mContext.getCacheDir();
    }

    /**
     * 创建插件文件路径, getPluginDir()/pluginId/version
     *
     * @param pluginId 插件id
     * @param version  插件版本
     */
    private String buildPath(String pluginId, String version) {
        // Yields the version directory without the install file name, e.g. pluginDir "/x", id "a",
        // version "1" gives "/x/a/1"; deletePlugin removes this whole folder.
        return new StringBuilder()
                .append(getPluginDir())
                .append(File.separator)
                .append(pluginId)
                .append(File.separator)
                .append(version)
                .toString();
    }

    /**
     * Goes through getPluginPath, so installPlugin writes exactly where isInstalled and the loader
     * later look.
     */
    @Nullable
    private String getInstallPath(PluginInfo pluginInfo) {
        return getPluginPath(pluginInfo.getId(), pluginInfo.getVersion());
    }

    /**
     * 根据插件id和版本获取插件文件完整路径
     *
     * @param pluginId 插件id
     * @param version  插件版本
     * @return 插件文件完整路径
     */
    @Override
    public final String getPluginPath(String pluginId, String version) {
        // Same layout as buildPath plus the configured file name, e.g. "/x/a/1/" +
        // installFileName.
        return getPluginDir() + File.separator + pluginId + File.separator + version + File.separator + config.getInstallFileName();
    }

    public static void delete(String path) {
        FileUtils.delete(path);

    }

    /**
     * 校验插件文件
     *
     * @param installPath   插件安装路径
     * @param expectedMD5   插件md5校验值
     * @param deleteOnError 失败时是否删除文件
     * @return true 校验通过, false 校验失败
     */
    private boolean verifyFile(String installPath, String expectedMD5, boolean deleteOnError) {
        // A missing file fails at once, before any MD5 work.
        boolean exists = FileUtils.exists(installPath);
        if (!exists) {
            return false;
        }
        // With no expected MD5 any existing file is accepted, so the hash is computed only when
        // there is something to compare.
        if (TextUtils.isEmpty(expectedMD5)) {
            return true;
        }
        if (TextUtils.equals(expectedMD5, Md5Utils.getFileMd5(installPath))) {
            return true;
        }
        new StringBuilder(StringHelper.getString(""))
                .append(expectedMD5)
                .append(StringHelper.getString(""))
                .append(installPath);
        // Removing a mismatching file means the next check or install does not find and reuse the
        // bad copy.
        if (deleteOnError) {
            delete(installPath);
        }
        return false;
    }

    /**
     * 获取插件存储目录
     *
     * @return 文件路径
     */
    private String getPluginDir() {
        return pluginDir.getAbsolutePath();
    }

    @Override
    public boolean isInstalled(String pluginId, String version, String fileMD5) {
        // Forced reinstall makes every check report "not installed", sending the loader through
        // installPlugin each time.
        if (config.isForceReinstall()) {
            return false;
        }
        String installPath = getPluginPath(pluginId, version);
        // deleteOnError is true, so a corrupt installed copy is removed while reporting false.
        return verifyFile(installPath, fileMD5, true);
    }

    @Override
    public String installPlugin(PluginInfo pluginInfo)
            throws PluginError.InstallError {

        String targetPath = getInstallPath(pluginInfo);
        // Error 3006 covers an empty target path.
        if (TextUtils.isEmpty(targetPath)) {
            throw new PluginError.InstallError(StringHelper.getString(""), 3006);
        }
        new StringBuilder(StringHelper.getString(""))
                .append(pluginInfo.getId())
                .append(StringHelper.getString(""))
                .append(targetPath);

        File target = new File(targetPath);
        boolean installed = target.exists();
        // An existing target is kept only when not forcing reinstall and it verifies; a failing
        // target is deleted by verifyFile and the install continues over it.
        if (installed && !config.isForceReinstall()) {
            if (verifyFile(target.getAbsolutePath(), pluginInfo.getFileMd5(), true)) {
                return targetPath;
            }
        }

        String sourcePath = pluginInfo.getFilePath();
        new StringBuilder(StringHelper.getString(""))
                .append(pluginInfo.getId())
                .append(StringHelper.getString(""))
                .append(sourcePath);
        File source = new File(sourcePath);
        // A missing source fails with 3001 before any verification.
        if (!source.exists()) {
            throw new PluginError.InstallError(StringHelper.getString(""), 3001);
        }
        new StringBuilder(StringHelper.getString("")).append(pluginInfo.getId());
        // The source is verified before it is moved; a mismatching source is deleted and the else
        // branch throws 3003.
        if (verifyFile(sourcePath, pluginInfo.getFileMd5(), true)) {
            // renameTo returns false when the file cannot be moved in place, so the copy path
            // below is the fallback.
            if (source.renameTo(target)) {
                new StringBuilder(StringHelper.getString("")).append(pluginInfo.getId());
            } else {
                try {
                    // Less than the required free space fails with 3005 before any bytes are
                    // copied.
                    checkFreeSpace();
                } catch (Throwable e) {
                    PluginLog.error(StringHelper.getString(""), e);
                    throw new PluginError.InstallError(e, 3005);
                }
                try {
                    // The source is deleted only after the copy returns, so a failed copy leaves
                    // it in place; copy or delete failures give 3004.
                    FileUtils.copyFile(source, target);
                    FileUtils.deleteRecursive(source);
                } catch (Throwable e) {
                    PluginLog.error(StringHelper.getString(""), e);
                    throw new PluginError.InstallError(e, 3004);
                }
            }
        } else {
            new StringBuilder(StringHelper.getString("")).append(pluginInfo.getFileMd5()).append(" ").append(sourcePath);
            String msg = new StringBuilder()
                    .append(StringHelper.getString(""))
                    .append(pluginInfo.getFileMd5())
                    .append(" ")
                    .append(sourcePath)
                    .toString();
            throw new PluginError.InstallError(msg, 3003);
        }
        // Both the rename and the copy path return the same target path.
        return targetPath;
    }

    @Override
    public void deletePlugin(String pluginId, String version) {
        // Nothing happens if the version directory is missing; otherwise it is deleted with its
        // contents.
        File file = new File(buildPath(pluginId, version));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteRecursive(file);
    }

    @Override
    public String getFilePath(@NonNull String fileName) {
        // Unlike plugin paths, this places the file directly in pluginDir with no id or version
        // folders.
        return new StringBuilder().append(getPluginDir()).append(File.separator).append(fileName).toString();
    }

    @Override
    public void deleteFileByName(String fileName) {
        File file = new File(getFilePath(fileName));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteRecursive(file);
    }

    @Override
    public File createCacheFile(String url, boolean attachExtension) throws IOException {
        // A null url or a null hash yields null instead of a file.
        if (url == null) {
            return null;
        }
        String hashCode = HashUtil.getMD5(url);
        if (hashCode == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(hashCode);
        File tempPart;
        // With attachExtension the name is only the URL hash plus suffix, so the same URL always
        // maps to the same cache file and an existing one is reused.
        if (attachExtension) {
            if (config.getFileSuffix() != null) {
                sb.append(config.getFileSuffix());
            }
            tempPart = new File(cacheDir, sb.toString());
            // Reaching the final return null means the file did not exist and createNewFile
            // returned false.
            if (tempPart.exists() || tempPart.createNewFile()) {
                return tempPart;
            }
        } else {
            // The timestamp makes each name unique; File.createTempFile uses ".tmp" when the
            // configured suffix is null.
            sb.append(System.currentTimeMillis());
            return File.createTempFile(sb.toString(), config.getFileSuffix(), cacheDir);
        }
        return null;
    }

    @Override
    public void checkFreeSpace() throws IOException {
        // getFreeSpace is in bytes, so the limit is 10,000,000 bytes, roughly 10 MB.
        if (pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(StringHelper.getString(""));
        }

    }
}
