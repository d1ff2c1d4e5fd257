/*
 * Small file helpers that zip a directory's top-level files, write text and delete trees, logging
 * and swallowing I/O errors instead of throwing. zipDirectory streams each direct child of a
 * directory into a zip placed beside it, using copyFileTo for the bytes. closeQuietly closes
 * streams in the finally blocks. deleteFile and deleteChildren call each other to walk a tree
 * depth first.
 */
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.utils.LogUtils;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.download.core.StringHelper;

public class FileUtils {

    /**
     * Returns the target file, a sibling of dir, even when nothing was written, so callers must
     * check its existence or length. Only direct children are added, each under its bare name. A
     * child that cannot be opened is logged inside copyFileTo and leaves an empty entry.
     */
    public static File zipDirectory(File dir, String zipName){
        File rtn = new File(dir.getParentFile(), zipName);
        ZipOutputStream zipOut = null;
        if (!dir.exists() || !dir.isDirectory()) {
            return rtn;
        }
        try {
            zipOut = new ZipOutputStream(new FileOutputStream(rtn));
            File [] childFiles = dir.listFiles();
            for (File childFile: childFiles) {
                zipOut.putNextEntry (new ZipEntry (childFile.getName()));
                copyFileTo(zipOut, childFile);
                zipOut.closeEntry();
            }
            zipOut.flush();
        } catch (IOException e) {
            LogUtils.logException(StringHelper.getString(""), e);
        } finally {
            // Closing the zip stream is what writes the archive's central directory; without it
            // the zip cannot be read.
            closeQuietly (zipOut);
        }
        return rtn;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }
    }

    /**
     * For a directory only its contents are removed; the directory itself is left in place.
     */
    public static void deleteFile(File path) {
        if (path.isDirectory()) {
            deleteChildren(path);
        } else {
            path.delete();
        }
    }

    public static void copyFileTo(OutputStream zipOut, File file) {
        FileInputStream input = null;
        try {
            input = new FileInputStream (file);
            // A 1 MiB buffer is allocated on each call.
            byte[] buffer = new byte[1024 * 1024];
            int len;
            // read returns -1 at end of stream and may fill less than the buffer, so only len
            // bytes are written each pass.
            while ((len = input.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            LogUtils.logException(StringHelper.getString(""), e);
        } catch (IOException e) {
            LogUtils.logException(StringHelper.getString(""), e);
        } finally {
            closeQuietly (input);
        }
    }

    public static void writeText(String content, File file) {
        BufferedWriter writer = null;
        try {
            // FileWriter truncates any existing file and uses the platform default charset.
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
        } catch (FileNotFoundException e) {
            LogUtils.logException(StringHelper.getString(""), e);
        } catch (IOException e) {
            LogUtils.logException(StringHelper.getString(""), e);
        } finally {
            closeQuietly(writer);
        }
    }

    public static void deleteChildren(File dir) {
        File [] chidlFiles = dir.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, so that case is skipped.
        if (chidlFiles != null) {
            for (File childFile : chidlFiles) {
                deleteFile(childFile);
            }
        }
    }

}
