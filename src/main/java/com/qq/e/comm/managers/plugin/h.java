/*
 * File helpers for the plugin storage directories. Directory names a and b are fixed once, when
 * this class is initialized, from i.a(String), so they include a process-specific suffix only if
 * i.a(Context) has already cached the process name. b(Context) stores the current SDK version in a
 * file and, when it changes, clears old plugin data through c(Context). The remaining methods
 * copy, move, read, write, delete recursively and mark files read-only.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.download.core.StringHelper;

public class h {
    public static String a = i.a(StringHelper.getString(""));

    public static String b = i.a(StringHelper.getString(""));

    public static File g(Context context) {
        return new File(context.getDir(a, 0), StringHelper.getString(""));
    }

    public static File h(Context context) {
        return new File(context.getDir(a, 0), StringHelper.getString(""));
    }

    public static File i(Context context) {
        return new File(context.getDir(a, 0), StringHelper.getString(""));
    }

    public static File j(Context context) {
        return new File(context.getDir(a, 0), StringHelper.getString(""));
    }

    /**
     * If the marker file exists, nothing is cleared. Otherwise the contents of directory b and of
     * one subdirectory of a are deleted, but those directories themselves are kept.
     */
    public static void c(Context context) {
        try {
            File dir = context.getDir(a, 0);
            File file = new File(dir, StringHelper.getString(""));
            if (file.exists()) {
                return;
            }
            d(context.getDir(b, 0), false);
            d(new File(dir, StringHelper.getString("")), false);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    public static void b(Context context) {
        try {
            File file = new File(context.getDir(a, 0), StringHelper.getString(""));
            // Cleanup runs only when the stored version differs from SDKStatus.getSDKVersion(),
            // including when no version file exists yet. The new version is written before
            // cleaning.
            if (TextUtils.equals(b(file), SDKStatus.getSDKVersion())) {
                return;
            }
            e(SDKStatus.getSDKVersion(), file);
            c(context);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    public static String a() {
        return StringHelper.getString("");
    }

    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    /**
     * Both streams are closed in the finally block, even on success, so callers must not reuse
     * inputStream. Errors are logged and rethrown, and a zero-length source still yields an empty
     * file and true.
     */
    public static boolean a(InputStream inputStream, File file) throws IOException {
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                GDTLogger.e(StringHelper.getString("") + parentFile.getAbsolutePath());
                return false;
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return true;
                }
            }
        } catch (Throwable e) {
            GDTLogger.e(StringHelper.getString(""), e);
            throw e;
        } finally {
            a(inputStream);
            a(fileOutputStream);
        }
    }

    /**
     * A rename is tried first; the copy path leaves the source in place. With lock set, success
     * also requires f to make the target read-only where that applies.
     */
    public static boolean a(File source, File target, Context context, boolean lock) {
        if (source == null || target == null || !source.exists()) {
            return false;
        }
        boolean renameTo = source.renameTo(target);

        //重命名失败时改为复制
        if (!renameTo) {
            try {
                boolean copied = a(new FileInputStream(source), target);
                if (lock) {
                    return copied && f(target, context);
                }
                return copied;
            } catch (Throwable e) {
                return false;
            }
        }
        return !lock || f(target, context);
    }

    /**
     * Lines are joined without their line breaks, so a multi-line file comes back as one string; a
     * missing file yields null.
     */
    public static String b(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringHelper.getString("")));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return sb.toString();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Subdirectories are always deleted after their contents, while deleteSelf controls only the
     * top directory. Deletion failures are ignored.
     */
    public static void d(File file, boolean deleteSelf) {
        if (file != null && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    d(child, true);
                } else {
                    child.delete();
                }
            }
            if (deleteSelf) {
                file.delete();
            }
        }
    }

    /**
     * Returns true without touching the file unless both device and app target Android 14 or
     * later; only then does the result of setReadOnly count.
     */
    public static boolean f(File file, Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || file.setReadOnly();
    }

    public static void e(String content, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringHelper.getString(""));
        }
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            // The mkdirs result is ignored; if the directory cannot be created, the
            // FileOutputStream below throws instead.
            parentFile.mkdirs();
        }
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringHelper.getString(""));
            outputStreamWriter.write(content);
        } finally {
            a(outputStreamWriter);
        }
    }
}
