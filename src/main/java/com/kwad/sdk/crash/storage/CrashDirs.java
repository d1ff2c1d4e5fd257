/*
 * Resolves where crash files live on disk. getBaseDir prefers the path stored in baseDirPath.
 * Without it, getBaseDir derives a folder under the app's data directory, using the first context
 * found among the stored one, ServiceProvider and reflection. The log, dump and cache directories
 * are children of that base, and ensureDirExists is the helper that creates a directory with its
 * parents. init stores the context and path read by later calls.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;

import java.io.File;

import app.download.core.StringHelper;

public final class CrashDirs {
    public static String baseDirPath;
    public static Context appContext;

    /**
     * Returns null when baseDirPath is empty and no context can be found; mkdir creates only the
     * last path element, not missing parents.
     */
    public static File getBaseDir() {
        File file = null;
        if (!TextUtils.isEmpty(baseDirPath)) {
            file = new File(baseDirPath);
        } else {
            Context context = appContext != null ? appContext : ServiceProvider.getContext();
            if (context == null) {
                try {
                    context = ReflectUtils.getApplicationContext();
                } catch (Throwable gt) {
                    // ignore error
                }
            }

            if (context != null) {
                file = new File(getDataDir(context), StringHelper.getString(""));
            }
        }

        if (file != null && !file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdir();
        }

        return file;
    }

    /**
     * Only the base directory is created by this call; the returned child may not exist yet.
     */
    public static File getLogDir() {
        return new File(getBaseDir(), StringHelper.getString(""));
    }

    public static File getDumpDir() {
        return new File(getBaseDir(), StringHelper.getString(""));
    }

    public static File getCacheDir() {
        return new File(getBaseDir(), StringHelper.getString(""));
    }

    /**
     * From Android Q the app's external files directory is used; on older versions the context's
     * data directory is used, with two path-built fallbacks when it is null.
     */
    public static File getDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else {
            File dataDir = context.getDataDir();
            if (dataDir == null) {
                dataDir = new File(Environment.getDataDirectory().getPath() + StringHelper.getString("") + context.getPackageName());
                if (!dataDir.exists()) {
                    dataDir = new File(StringHelper.getString("") + context.getPackageName());
                }
            }
            return dataDir;
        }
    }

    /**
     * Sets the context and baseDirPath that getBaseDir reads; a non-empty baseDirPath takes
     * precedence over any context.
     */
    public static void init(@NonNull Context context, @Nullable String crashDirPath) {
        appContext = context;
        baseDirPath = crashDirPath;

        baseDirPath = FileUtils.readString(context, StringHelper.getString(""));
    }

    /**
     * A null file gives false; an existing path gives true without creating anything; otherwise
     * mkdirs also creates missing parent directories.
     */
    public static boolean ensureDirExists(File file) {
        if (file == null) {
            return false;
        }
        return file.exists() || file.mkdirs();
    }
}
