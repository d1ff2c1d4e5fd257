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
    public Resources resources;
    public PluginClassLoader2 pluginClassLoader;

    public PluginLoader(String str) {
        super(str);
    }

    private PluginClassLoader2 createClassLoader(File file, File file2) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new PluginClassLoader2(new ParentClassLoaderHolder((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file, libDir.getAbsolutePath(), this.config.parentClassNames, this.config.parentPackagePrefixes);
        }
        // Below API 26 the optimized directory must be readable and writable, else it is not used
        if (!file.canRead()) {
            file.setReadable(true);
        }
        if (!file.canWrite()) {
            file.setWritable(true);
        }
        if (!file.canRead() || !file.canWrite()) {
            file = null;
        }
        return new PluginClassLoader2(new ParentClassLoaderHolder((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file, libDir.getAbsolutePath(), this.config.parentClassNames, this.config.parentPackagePrefixes);
    }

    private File createOptimizedDir(File file) throws IOException {
        File file2 = new File(file.getParentFile(), pathNames.getOptDirName());
        FileUtils.ensureDir(file2);
        return file2;
    }

    @Override
    public final void load(Context context, String str) throws PluginError.LoadError {
        super.load(context, str);
        File file = new File(str);
        File optimizedDir = null;
        try {
            optimizedDir = createOptimizedDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        try {
            if (Build.VERSION.SDK_INT >= /* 34 */ 0x22 && context != null && context.getApplicationInfo().targetSdkVersion >= /* 34 */ 0x22) {
                file.setReadOnly();
                optimizedDir.setReadOnly();
            }
        } catch (Throwable th) {
        }
        this.pluginClassLoader = createClassLoader(optimizedDir, file);
        try {
            this.resources = ResourcesLoader.loadResources(context, context.getResources(), str);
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
