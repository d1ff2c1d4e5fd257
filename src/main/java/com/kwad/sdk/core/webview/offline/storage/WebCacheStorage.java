/*
 * Builds paths under an offline-package root derived from the app's private files directory. It
 * also creates directories and a marker file, pulls pieces out of URLs, and extracts zip packages.
 * Each path builder calls getOrCreateRootDir, which creates the root as a side effect, and returns
 * null when the root path is empty. extractZip writes entries under targetDir and stops at the
 * first entry whose canonical path lies outside it.
 */
package com.kwad.sdk.core.webview.offline.storage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 离线包存储路径工具：集中管理离线包相关目录及文件路径。
 */
public final class WebCacheStorage {

    /** 构造根目录下的子路径。 */
    public static String getSubPath(Context context, String relativePath) {
        String sessionDir = getOrCreateRootDir(context);
        if (TextUtils.isEmpty(sessionDir)) {
            return null;
        }
        // Joins root, separator and relativePath; getSubDirPath builds the same shape.
        return UiStringHelper.appendTwoStringsAndBuild(UiStringHelper.newBuilderWithString(sessionDir), File.separator, relativePath);
    }

    /** 构造离线包文件路径。 */
    public static String getFilePath(Context context, String filePath) {
        String sessionDir = getOrCreateRootDir(context);
        if (TextUtils.isEmpty(sessionDir)) {
            return null;
        }
        // Like getSubDirPath, but with a fixed suffix appended after filePath.
        return UiStringHelper.newBuilderWithString(sessionDir)
                .append(File.separator).append(filePath).append(StringHelper.getString("")).toString();
    }

    /** 离线包目录路径。 */
    public static String getSubDirPath(Context context, String packagePath) {
        String sessionDir = getOrCreateRootDir(context);
        if (TextUtils.isEmpty(sessionDir)) {
            return null;
        }
        return UiStringHelper.appendTwoStringsAndBuild(UiStringHelper.newBuilderWithString(sessionDir), File.separator, packagePath);
    }

    public static String getDirPathNoSlash(Context context, String packagePath) {
        String sessionDir = getOrCreateRootDir(context);
        if (TextUtils.isEmpty(sessionDir)) {
            return null;
        }
        // OfflineResourceLoader reads the result of this method as the package's JSON index file.
        return UiStringHelper.appendStringAndDecodedBuild(UiStringHelper.newBuilderWithString(sessionDir)
                .append(File.separator).append(packagePath), File.separator, "");
    }

    /** 定位应用私有 files 目录，为空时按包名拼出路径。 */
    public static File resolveFilesDir(Context context) {
        // The code allows for a null files directory and then builds a path from the package name.
        File dir = context.getFilesDir();
        if (dir == null) {
            String packageName = context.getPackageName();
            dir = new File(StringHelper.getString("") + packageName + StringHelper.getString(""));
        }
        return dir;
    }

    /** 获取（并创建）离线包根目录路径。 */
    public static String getOrCreateRootDir(Context context) {
        File filesDir = resolveFilesDir(context);
        // The mkdirs result is ignored, so the returned path may not exist; callers only check for
        // an empty string.
        String dirPath = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder()
                .append(filesDir), File.separator, "");
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /** 在根目录下创建标记文件（如不存在）。 */
    public static File getOrCreateMarkerFile(Context context) throws IOException {
        String sessionDir = getOrCreateRootDir(context);
        if (TextUtils.isEmpty(sessionDir)) {
            return null;
        }
        WebCacheStorage.ensureDirectory(sessionDir);

        File markerFile = new File(sessionDir, StringHelper.getString(""));

        if (!markerFile.exists()) {
            // An existing marker file is returned as is; createNewFile runs only when it is
            // missing.
            markerFile.createNewFile();
        }
        return markerFile;
    }

    /** 从 URL 的 query 中提取指定参数。 */
    public static String parseQueryValue(String url) {
        try {
            // getQueryParameter returns null when the parameter is absent. Exceptions such as the
            // one thrown for a non-hierarchical URI are caught, and "" is returned.
            return Uri.parse(url).getQueryParameter(StringHelper.getString(""));
        } catch (Throwable throwable) {
            Logger2.e(StringHelper.getString(""), StringHelper.getString("") + url);
        }
        return "";
    }

    /**
     * 提取 URL 最后一段路径中分隔符之前的部分
     */
    public static String parseFileNameFromUrl(String url) {
        String result = "";
        try {
            Uri uri = Uri.parse(url);

            // The result stays "" when the URL has no path segments or the last segment lacks the
            // separator; otherwise it is the text before the first separator.
            List<String> paths = uri.getPathSegments();
            String lastPath = null;

            if (paths != null && paths.size() > 0) {
                lastPath = paths.get(paths.size() - 1);
            }

            if(!TextUtils.isEmpty(lastPath) && lastPath.contains(StringHelper.getString(""))){
                result = lastPath.substring(0, lastPath.indexOf(StringHelper.getString("")));
            }
        } catch (Throwable throwable) {
            Logger2.e(StringHelper.getString(""), StringHelper.getString("") + url);
        }

        return result;
    }

    /** 确保目录存在，返回创建结果。 */
    public static boolean ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        // Also returns true when something already exists at the path, even if it is not a
        // directory.
        return !dir.exists() ? dir.mkdirs() : true;
    }

    /**
     * 解压zip文件，遇到越出目标目录的条目时停止
     */
    public static void extractZip(Context context, String zipFile, String targetDir) throws IOException {
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry zipEntry;
        while ((zipEntry = inputStream.getNextEntry()) != null) {
            String unzipFilePath = zipEntry.getName();
            String unzipFileCanonicalPath = new File(UiStringHelper.appendTwoStringsAndBuild(
                    UiStringHelper.newBuilderWithString(targetDir), File.separator, unzipFilePath)).getCanonicalPath();
            // A trailing separator is added so that a sibling such as "pkg2" does not pass a "pkg"
            // prefix check; entries such as "../x" resolve outside and are rejected.
            String targetDirCanonicalPath = new File(targetDir).getCanonicalPath() + File.separator;
            if (unzipFileCanonicalPath.startsWith(targetDirCanonicalPath)) {
                if (zipEntry.isDirectory()) {
                    // Directory entry names end with "/" in zip files, so the last character is
                    // dropped before the directory is created.
                    if (!unzipFilePath.contains(StringHelper.getString(""))) {
                        String subDir = unzipFilePath.substring(0, unzipFilePath.length() - 1);
                        File subDirFile = new File(UiStringHelper.appendTwoStringsAndBuild(
                                UiStringHelper.newBuilderWithString(targetDir), File.separator, subDir));
                        subDirFile.mkdirs();
                    }
                } else {
                    File file = new File(UiStringHelper.appendTwoStringsAndBuild(
                            UiStringHelper.newBuilderWithString(targetDir), File.separator, unzipFilePath));
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    int len;
                    byte[] bufferData = new byte[1024];
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so each file receives only its own bytes.
                    while ((len = inputStream.read(bufferData)) != -1) {
                        fileOutputStream.write(bufferData, 0, len);
                        fileOutputStream.flush();
                    }
                    IoUtils.closeQuietly(fileOutputStream);
                }
            } else {
                // Extraction stops at the first escaping entry; files already written stay on
                // disk.
                break;
            }
        }
        // Closed after the loop ends, whether normally or by the break.
        IoUtils.closeQuietly(inputStream);
    }
}
