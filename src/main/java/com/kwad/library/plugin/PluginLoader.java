/*
 * Loads a plugin APK on top of the base DexPluginLoader. load lets the superclass run first, then
 * prepares an optimized-dex directory beside the APK, builds a PluginClassLoader2 over the APK,
 * and resolves the plugin's Resources through ResourcesLoader. The class loader and Resources are
 * kept in public fields and returned by the getters. Both fields hold null until load has
 * completed. Failures surface as PluginError.LoadError, with code 4002 when the directory cannot
 * be made and 4006 when resources cannot be loaded.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.kwad.library.plugin.loader.ParentClassLoaderHolder;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.plugin.resource.ResourcesLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import app.download.core.StringHelper;

public final class PluginLoader extends DexPluginLoader {
    /**
     * Set by load from ResourcesLoader; that loader caches per APK path, so two PluginLoader
     * instances for one path share the same object.
     */
    public Resources resources;
    public PluginClassLoader2 pluginClassLoader;

    public PluginLoader(String id) {
        super(id);
    }

    /**
     * The parent is whatever loader loaded this class, cast to BaseDexClassLoader, so a host
     * loader of another type fails here with ClassCastException. Native libraries are searched in
     * libDir, and the config's class and package lists decide parent-first delegation.
     */
    private PluginClassLoader2 createClassLoader(File optimizedDir, File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new PluginClassLoader2(new ParentClassLoaderHolder((BaseDexClassLoader) PluginLoader.class.getClassLoader()), apkFile.getAbsolutePath(), optimizedDir, libDir.getAbsolutePath(), this.config.parentClassNames, this.config.parentPackagePrefixes);
        }
        // Below API 26 the optimized directory must be readable and writable, else it is not used
        if (!optimizedDir.canRead()) {
            optimizedDir.setReadable(true);
        }
        if (!optimizedDir.canWrite()) {
            optimizedDir.setWritable(true);
        }
        // A null directory is accepted by BaseDexClassLoader, so loading still proceeds without a
        // custom optimized-dex location.
        if (!optimizedDir.canRead() || !optimizedDir.canWrite()) {
            optimizedDir = null;
        }
        return new PluginClassLoader2(new ParentClassLoaderHolder((BaseDexClassLoader) PluginLoader.class.getClassLoader()), apkFile.getAbsolutePath(), optimizedDir, libDir.getAbsolutePath(), this.config.parentClassNames, this.config.parentPackagePrefixes);
    }

    /**
     * The directory sits in the APK's parent folder under the name pathNames supplies. An
     * IOException from FileUtils.ensureDir is turned into load error 4002 by load.
     */
    private File createOptimizedDir(File apkFile) throws IOException {
        File optimizedDir = new File(apkFile.getParentFile(), pathNames.getOptDirName());
        FileUtils.ensureDir(optimizedDir);
        return optimizedDir;
    }

    @Override
    public final void load(Context context, String apkPath) throws PluginError.LoadError {
        super.load(context, apkPath);
        File apkFile = new File(apkPath);
        File optimizedDir = null;
        try {
            optimizedDir = createOptimizedDir(apkFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        try {
            // Apps targeting API 34 or higher, running on API 34 or higher, may only load dex from
            // read-only files, so both the APK and the optimized directory are marked read-only.
            // Any Throwable here is swallowed and loading continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                apkFile.setReadOnly();
                optimizedDir.setReadOnly();
            }
        } catch (Throwable th) {
        }
        // The class loader is built before resources, so a failure in resource loading still
        // leaves pluginClassLoader set on this instance.
        this.pluginClassLoader = createClassLoader(optimizedDir, apkFile);
        try {
            // Any exception from building resources becomes load error 4006. On a second call with
            // the same apkPath, the cached Resources is returned rather than built again.
            this.resources = ResourcesLoader.loadResources(context, context.getResources(), apkPath);
        } catch (Exception e2) {
            Log.getStackTraceString(e2);
            throw new PluginError.LoadError(e2, 4006);
        }
        new StringBuilder(StringHelper.getString("")).append(this.pluginClassLoader).append(StringHelper.getString("")).append(this.resources);
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.pluginClassLoader;
    }
}
