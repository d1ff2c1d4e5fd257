/*
 * Class loader for a plugin's dex that reverses the usual parent-first order for most classes.
 * Names listed in parentClassNames, or starting with a parentPackagePrefixes entry plus a fixed
 * suffix, are delegated to the parent. All other names are looked up among classes already defined
 * here, then in the plugin dex, and only then in the parent. Native libraries are searched on the
 * plugin's library path first. If that search comes back empty, the host loader's path is used
 * instead.
 */
package com.kwad.library.plugin.loader;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

import app.download.core.StringHelper;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    /**
     * Same object passed as parent to BaseDexClassLoader, so getParent() and this field refer to
     * one loader.
     */
    public final ClassLoader hostClassLoader;
    public final List<String> parentClassNames;
    public final List<String> parentPackagePrefixes;

    public PluginClassLoader2(ClassLoader parent, String dexPath, @Nullable File optimizedDir, String librarySearchPath, List<String> classNames, List<String> packagePrefixes) {
        super(dexPath, optimizedDir, librarySearchPath, parent);
        this.hostClassLoader = parent;
        this.parentClassNames = classNames;
        this.parentPackagePrefixes = packagePrefixes;
        // Walk up to the root class loader
        ClassLoader loader = parent;
        ClassLoader rootLoader = parent;
        // When the loop ends, rootLoader holds the topmost non-null loader in the chain. Only its
        // class name is used, for the log line below.
        while (true) {
            if (loader == null) {
                break;
            }
            rootLoader = loader;
            loader = loader.getParent();
        }
        Log.i(StringHelper.getString(""), StringHelper.getString("") + rootLoader.getClass().getName());
    }

    @Override
    public final String findLibrary(String name) {
        String tempFindLibrary = super.findLibrary(name);
        // The host is consulted only when the plugin search gives null or empty and the host is a
        // BaseDexClassLoader, the type on which findLibrary is publicly callable.
        if (!TextUtils.isEmpty(tempFindLibrary) || !(this.hostClassLoader instanceof BaseDexClassLoader)) {
            return tempFindLibrary;
        }
        new StringBuilder(StringHelper.getString("")).append(name).append("");
        return ((BaseDexClassLoader) this.hostClassLoader).findLibrary(name);
    }

    // Listed classes and packages go to the parent first; everything else is loaded from the plugin first
    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> clazz = null;
        // An exact name match goes through super.loadClass, which follows ClassLoader's normal
        // parent-first delegation.
        if (this.parentClassNames != null && this.parentClassNames.contains(name)) {
            Log.i(StringHelper.getString(""), StringHelper.getString("") + name + StringHelper.getString(""));
            clazz = super.loadClass(name, resolve);
        } else {
            if (this.parentPackagePrefixes != null) {
                for (String prefix : this.parentPackagePrefixes) {
                    // Each prefix is extended by a fixed suffix before the startsWith test. The
                    // first matching prefix returns parent-first loading, and the child-first path
                    // below is skipped.
                    if (name.startsWith(new StringBuilder("").append(prefix).append(StringHelper.getString("")).toString())) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
            // Child-first path: reusing a class this loader already defined avoids defining the
            // same name twice, which would fail.
            clazz = findLoadedClass(name);
            if (clazz == null) {
                try {
                    clazz = findClass(name);
                } catch (ClassNotFoundException e) {
                    try {
                        // If the plugin dex lacks the class, the parent is asked. When both fail,
                        // the parent's exception is thrown with the plugin lookup failure attached
                        // as suppressed, so the trace shows both causes.
                        clazz = getParent().loadClass(name);
                    } catch (ClassNotFoundException e2) {
                        e2.addSuppressed(e);
                        throw e2;
                    }
                }
            }
        }
        return clazz;
    }
}
