/*
 * Writes text to a file under a per-app storage directory and deletes files or whole directory
 * trees. For storage it uses external storage when its state matches a string from StringHelper,
 * otherwise the app cache directory, and otherwise a path built from the package name. saveText
 * names the file from DeviceIdUtils.md5Hex of the key plus a suffix. The delete overloads feed
 * into one another: a String path becomes a File, and a directory goes to deleteRecursively, which
 * removes children depth-first before the directory itself.
 */
package app.download.core;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileStorage {
    // Writes the value to a file named after the hashed key and returns its absolute path
    public static String saveText(String key, String value) {
        File storageDir;
        File file;
        String fileName = DeviceIdUtils.md5Hex(key);
        StringBuilder sb = new StringBuilder();
        Context context = AppContextHolder.context;
        String state = "";
        try {
            // A NullPointerException here is swallowed and leaves state as the value it was given
            // above.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        }
        // The external directory is nested as external root, two fixed segments, the package name,
        // then one more fixed segment.
        if (StringHelper.getString("").equals(state)) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            String name = StringHelper.getString("");
            File file2 = new File(externalStorageDirectory, name);
            String name2 = StringHelper.getString("");
            File file3 = new File(file2, name2);
            String packageName = context.getPackageName();
            File file4 = new File(file3, packageName);
            String name3 = StringHelper.getString("");
            storageDir = new File(file4, name3);
            if (!storageDir.exists()) {
                // If the directory cannot be created, storageDir becomes null and the code falls
                // back to the app cache directory.
                if (!storageDir.mkdirs()) {
                    storageDir = null;
                }
            }
        } else {
            storageDir = null;
        }
        if (storageDir != null) {
            file = storageDir;
        } else {
            file = context.getCacheDir();
        }
        // This is the last resort when getCacheDir returns null: a path joined from a prefix, the
        // package name and a suffix, none of which is created here.
        if (file == null) {
            String prefix = StringHelper.getString("");
            file = new File(prefix + context.getPackageName() + StringHelper.getString(""));
        }
        String separator = File.separator;
        String name4 = StringHelper.getString("");
        // The full path is the chosen directory, the separator, the hashed name and then a fixed
        // suffix.
        String path = sb.append(file).append(separator).append(fileName).append(name4).toString();
        File out = new File(path);
        // A write failure is only printed, and the absolute path is returned anyway, so the result
        // does not show whether the text was saved.
        try {
            FileWriter reportWriter = new FileWriter(out);
            BufferedWriter vmNameWriter = new BufferedWriter(reportWriter);
            vmNameWriter.write(value);
            vmNameWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.getAbsolutePath();
    }

    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteRecursively(file);
        }
        // A path that does not exist counts as deleted. An existing entry returns false if it is
        // not a regular file or if its delete fails.
        if (!file.exists() || (file.isFile() && file.delete())) {
            return true;
        }
        return false;
    }

    public static boolean delete(String path) {
        // A null or whitespace-only path deletes nothing
        boolean blank = true;
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        return delete(blank ? null : new File(path));
    }

    public static boolean deleteRecursively(File dir) {
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles returns null on an I/O error; that case is treated like an empty directory,
        // leaving the final dir.delete to decide the result.
        File[] listFiles = dir.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            // The first child that fails to delete aborts with false, so entries already removed
            // stay gone and the rest remain in place.
            for (File file : listFiles) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteRecursively(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    static {
        StringHelper.getString("");
        System.getProperty(StringHelper.getString(""));
    }
}
