/*
 * Writes a string to a file in a cache directory and offers helpers that delete files or directory
 * trees and create directories. writeCacheFile picks the first usable directory from three
 * candidates, tried in order. The delete methods return false as soon as any single delete fails.
 */
package app.download.core;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileUtils2 {
    static {
        StringHelper.getString("");
        System.getProperty(StringHelper.getString(""));
    }

    /**
     * 将内容写入缓存目录下的文件。
     * 依次尝试外部存储下的目录、应用缓存目录、按包名拼出的目录。
     *
     * @param url 要写入文件的内容
     * @return 最终写入文件的绝对路径
     */
    public static String writeCacheFile(String url) {
        // The target path is built from the chosen directory, a separator and the file name
        // appended below.
        StringBuilder sb = new StringBuilder();
        Context context = AppInitializer.Holder.INSTANCE.getContext(); // 获取上下文

        String state = "";
        // Some devices throw NullPointerException here. The state then stays empty, the
        // external-storage branch is skipped and the app cache directory is used instead.
        try {
            // 获取外部存储状态（某些设备可能抛出异常）
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        }

        File fileDir = null;

        // 第一步：优先尝试外部存储下的目录
        if ((StringHelper.getString(""))
                .equals(state)) {
            File external = Environment.getExternalStorageDirectory();

            File extFileDir = new File(new File(new File(new File(external, StringHelper.getString(""))
                    , StringHelper.getString(""))
                    , context.getPackageName())
                    , StringHelper.getString(""));

            // The nested directory is used only if it already exists or mkdirs creates it.
            // Otherwise fileDir stays null and the next fallback runs.
            if (extFileDir.exists() || extFileDir.mkdirs()) {
                fileDir = extFileDir;
            }
        }

        // 第二步：退回到应用内部缓存目录
        if (fileDir == null) {
            fileDir = context.getCacheDir(); // 获取应用内部缓存目录
        }

        // 第三步：按包名手动构造路径
        if (fileDir == null) {
            // Last resort when getCacheDir also returned null: a path built from the package name,
            // whose existence is not checked.
            fileDir = new File(StringHelper.getString("") + context.getPackageName()
                    + StringHelper.getString("")
            );
        }

        // 构造目标文件名
        sb.append(fileDir);
        sb.append(File.separator);
        sb.append("");

        File targetFile = new File(sb.toString());

        // An IOException is printed and swallowed, so the path is returned even when nothing was
        // written.
        try {
            FileWriter fw = new FileWriter(targetFile);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(url);
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return targetFile.getAbsolutePath(); // 返回文件完整路径
    }

    /**
     * 删除文件或目录。
     *
     * @param file 文件或目录
     * @return 是否成功删除
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        } else {
            if (file.isDirectory()) {
                return deleteRecursively(file);
            } else {
                // A path that does not exist counts as deleted and returns true. Something that
                // exists but is neither a directory nor a file returns false.
                return !file.exists() || file.isFile() && file.delete();
            }
        }
    }

    /**
     * 按路径字符串删除文件或目录。
     *
     * @param path 路径字符串
     * @return 是否成功删除
     */
    public static boolean delete(String path) {
        // isEmpty stays true for null and for strings made only of whitespace. So a path of "  "
        // reaches delete(null) and returns false.
        boolean isEmpty = true;
        if (path != null) {
            int len = path.length();

            for (int i = 0; i < len; ++i) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    isEmpty = false;
                    break;
                }
            }
        }

        return delete(isEmpty ? null : new File(path));
    }

    /**
     * 递归删除目录。
     */
    public static boolean deleteRecursively(File file) {
        // A missing path returns true and a non-directory returns false, so plain files must go
        // through delete(File) instead.
        if (!file.exists()) {
            return true;
        } else if (!file.isDirectory()) {
            return false;
        } else {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error. That case is treated like an empty
            // directory, and only the directory itself is deleted.
            if (children != null && children.length != 0) {
                File[] list = children;
                int count = children.length;

                for (int index = 0; index < count; ++index) {
                    File current = list[index];
                    if (current.isFile()) {
                        // Stops at the first child that cannot be deleted. Children already
                        // removed stay gone, and the rest stay in place.
                        if (!current.delete()) {
                            return false;
                        }
                    } else if (current.isDirectory() && !deleteRecursively(current)) {
                        return false;
                    }
                }
            }
            return file.delete();
        }
    }

    /** Creates the directory and its parents when it does not exist yet. */
    public static void ensureDirectory(String path) {
        // The result of createDirs is discarded, so a failed creation is silent.
        if (path != null) {
            createDirs(new File(path));
        }
    }

    /** Returns whether the directory exists after the call. */
    public static boolean createDirs(File dir) {
        // Short-circuits: an existing directory returns true without calling mkdirs. An existing
        // plain file at the path makes mkdirs fail, so the result is false.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
