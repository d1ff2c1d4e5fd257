/*
 * Loads native libraries through a chain of strategies and reports failures to the stats reporter.
 * loadLibrary first tries a reflective Runtime method with this class's loader, if the plugin lib
 * directory existed at class init. It then tries System.loadLibrary, and on any throwable falls
 * back to loadWithFallback. That fallback extracts the library from a plugin archive in the dex
 * directory and loads it by path. The calls share static state: the cached reflective method, the
 * libAvailable flag that any reflective failure clears, and the cached debuggable answer.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.app.system.IoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.util.abi.AbiDetector;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 插件化so加载工具
 */
public class NativeLibLoader {
    /**
     * Looked up by name once, made accessible, then reused by every loadViaRuntime call.
     */
    public static Method loadMethod;
    /**
     * Evaluated once when the class initializes, so a directory created later is not noticed.
     * After that the flag only changes when loadViaRuntime fails and sets it false.
     */
    public static boolean libAvailable = getLibDir().exists();
    public static Boolean debuggableCache;

    public static File getLibDir() {
        File plugin = PluginDirs.getPluginDir(SdkContext.getContext());
        return new File(plugin, StringHelper.getString(""));
    }

    /**
     * Looks first for an entry name built with AbiDetector.getAbi(), then for a name without the
     * ABI, and returns without writing dest if neither exists. It copies in 100 KB chunks. Every
     * throwable, including one from opening the archive, is logged and swallowed, so callers must
     * check dest afterwards.
     */
    public static void extractEntry(File plugin, File dest, String zipEntryName) {
        try {
            ZipFile zip = new ZipFile(plugin);
            String libPath = StringHelper.getString("") + AbiDetector.getAbi() + StringHelper.getString("") + zipEntryName;
            ZipEntry entry = zip.getEntry(libPath);
            if (entry == null) {
                libPath = StringHelper.getString("") + zipEntryName;
                entry = zip.getEntry(libPath);
            }
            if (entry == null) {
                return;
            }
            // Creates the parent directories so the output stream can be opened.
            dest.getParentFile().mkdirs();
            BufferedInputStream input = null;
            BufferedOutputStream output = null;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(dest);
                input = new BufferedInputStream(zip.getInputStream(entry));
                output = new BufferedOutputStream(out);
                byte buffer[] = new byte[100 * 1024];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
            } finally {
                IoUtils.closeQuietly(input);
                IoUtils.closeQuietly(output);
                IoUtils.closeQuietly(out);
            }
        } catch (Throwable e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }
    }

    /**
     * If the reflective path is off or returns false, System.loadLibrary is tried. A throw from
     * either step goes to loadWithFallback, whose boolean is dropped. A rethrow from loadFromPath
     * inside that fallback propagates out of this method.
     */
    public static void loadLibrary(String libName) {
        try {
            if (!libAvailable || !loadViaRuntime(libName)) {
                System.loadLibrary(libName);  // throws it
            }
        } catch (Throwable e) {
            loadWithFallback(libName, e);
        }
    }

    /**
     * For one specific library name this also clears MainHandler.nativeLibLoaded. The report is
     * skipped when isDebuggable is true. A JSON error is ignored, so the report still goes out
     * with whichever fields were set.
     */
    public static void reportLoadError(String libName, String reason, Throwable e) {
        if (StringHelper.getString("").equals(libName)) {
            MainHandler.nativeLibLoaded = false;
        }
        if (!isDebuggable()) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringHelper.getString(""), libName);
                extra.putOpt(StringHelper.getString(""), reason);
            } catch (JSONException de) {

            }
            AdStatsReporter.getInstance().reportError(StringHelper.getString(""), extra, e);
        }
    }

    /**
     * On failure the file at path is deleted before the report, so the next fallback extracts it
     * again. The throwable is rethrown, which means this never returns false.
     */
    public static boolean loadFromPath(String libName, String path) {
        try {
            System.load(path);
            return true;
        } catch (Throwable le) {
            new File(path).delete();
            reportLoadError(libName, StringHelper.getString("") + libName + StringHelper.getString(""), le);
            throw le;   // re-throw
        }
    }

    /**
     * When the extracted file is missing or empty, the plugin archive is checked. If the archive
     * is missing, the method reports and returns false. Otherwise it extracts and checks the file
     * again, then retries System.loadLibrary once. If that throws, or if the file already existed,
     * it loads by absolute path.
     */
    public static boolean loadWithFallback(String libName, Throwable le) {
        String dirDex = SdkConfig.getDexDir(SdkContext.getContext());
        final String soName = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), libName, "");
        File libdex = new File(dirDex, StringHelper.getString("") + soName);
        if (!libdex.exists() || libdex.length() <= 0) {
            File plugin = new File(dirDex, StringHelper.getString(""));
            if (!plugin.exists() || plugin.length() <= 0) {
                reportLoadError(libName, StringHelper.getString(""), le);
                return false;
            }

            extractEntry(plugin, libdex, soName);

            // A new File object is made to reread existence and length after extraction.
            libdex = new File(dirDex, StringHelper.getString("") + soName);
            if (!libdex.exists() || libdex.length() <= 0) {
                String lde = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(soName));
                reportLoadError(libName, lde, le);
                return false;
            }
            // A failure here is swallowed because the path load below can still succeed.
            try {
                System.loadLibrary(libName);
                return true;
            } catch (Throwable dle) {
                // ignore
            }
        }
        return loadFromPath(libName, libdex.getAbsolutePath());
    }

    /**
     * Answers from the FLAG_SYSTEM bit of the host app's ApplicationInfo and caches the first
     * answer.
     */
    public static boolean isDebuggable() {
        if (debuggableCache != null) {
            return debuggableCache;
        }
        // Set before the lookup so that an exception leaves false cached.
        debuggableCache = false;
        try {
            Context context = SdkContext.getContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                debuggableCache = true;
            }
        } catch (Exception e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }

        return debuggableCache;
    }

    public static boolean loadViaRuntime(String libName) {
        try {
            if (loadMethod == null) {
                // Resolves a declared Runtime method that takes a String path and a ClassLoader.
                loadMethod = Runtime.class.getDeclaredMethod(StringHelper.getString(""), String.class, ClassLoader.class);
                loadMethod.setAccessible(true);
            }
            // If the loader is not a BaseDexClassLoader, the cast throws; the catch below then
            // disables this path.
            BaseDexClassLoader classLoader = (BaseDexClassLoader) NativeLibLoader.class.getClassLoader();
            if (loadMethod != null && classLoader != null) {
                String path = classLoader.findLibrary(libName);
                // Serializes the invocation across threads on the class lock.
                synchronized (NativeLibLoader.class) {
                    loadMethod.invoke(null, path, classLoader);
                }
                return true;
            }
        } catch (Throwable e) {
            // Any failure switches the reflective path off for the rest of the process, so later
            // loadLibrary calls go straight to System.loadLibrary.
            libAvailable = false;
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringHelper.getString(""), libName);
                extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            } catch (JSONException e1) {
                // Suppressed exception during create extra json object
            }
            AdStatsReporter.getInstance().reportError(StringHelper.getString(""), extra, e);
        }
        return false;
    }
}
