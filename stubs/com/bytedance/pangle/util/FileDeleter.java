// Stand-in for the plug-in framework's stream helpers: copies a stream into another, closes quietly.
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

public class FileDeleter {
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        FileCopier.copyStream(in, out);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Closes an opened apk quietly. */
    public static void delete(ZipFile zipFile) {
        closeQuietly(zipFile);
    }

    /** Deletes a file or a folder with everything in it. */
    public static void delete(String path) {
        if (path != null) {
            deleteTree(new java.io.File(path));
        }
    }

    private static void deleteTree(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
