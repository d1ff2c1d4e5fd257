/*
 * Builds and caches Resources for a plugin APK. loadResources looks the APK path up in a static
 * map under a lock and otherwise calls createPluginResources. That method makes a fresh
 * AssetManager by reflection and adds the plugin APK, the host's package resource path, paths read
 * from an ApplicationInfo field, and matching shared library files. It then hands the asset
 * manager to createResources. createResources compares the host Resources' runtime class name
 * against fixed names and picks one of several nested factories. Each factory tries a reflective
 * constructor first, then FallbackResources, then the plain Resources constructor.
 */
package com.kwad.library.plugin.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public final class ResourcesLoader {
    /**
     * Maps APK path to its built Resources and is guarded by cacheLock. Keys are the exact apkPath
     * strings, so two different spellings of one file get separate entries. Nothing in this class
     * removes an entry.
     */
    public static Map<String, Resources> resourcesCache = new HashMap<>();
    public static final Object cacheLock = new Object();

    public static final class ResourcesBuilder {
        /**
         * Three stages, each given the host's DisplayMetrics and Configuration: first a class
         * constructed by name, then an instance of the host Resources' own class, and last plain
         * Resources.
         */
        public static Resources createWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createReflective(resources, assetManager);
            } catch (Exception e) {
                try {
                    return FallbackResources.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createReflective(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectUtils.constructByName(StringHelper.getString(""), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            // A null from constructByName is turned into an exception, so createWithFallback takes
            // the fallback path instead of returning null.
            if (resources2 == null) {
                throw new RuntimeException(StringHelper.getString(""));
            }
            return resources2;
        }

        public static Resources createSafe(Resources resources, AssetManager assetManager) {
            // Called from createResources; it only forwards to createWithFallback.
            return createWithFallback(resources, assetManager);
        }
    }

    public static final class ResourcesLoaderImpl {
        /**
         * Same three-stage creation as ResourcesBuilder, with its own class name for the first
         * stage. Each failed stage's stack trace is printed before the next stage is tried.
         */
        public static Resources createWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createReflective(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResources.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createReflective(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectUtils.constructByName(StringHelper.getString(""), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 == null) {
                throw new RuntimeException(StringHelper.getString(""));
            }
            return resources2;
        }

        public static Resources createSafe(Resources resources, AssetManager assetManager) {
            return createWithFallback(resources, assetManager);
        }
    }

    public static final class ResourcesCreator {
        /**
         * Same three-stage pattern, printing stack traces, with the first stage using this
         * factory's own class name.
         */
        public static Resources createWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createReflective(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResources.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createReflective(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectUtils.constructByName(StringHelper.getString(""), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 == null) {
                throw new RuntimeException(StringHelper.getString(""));
            }
            return resources2;
        }

        public static Resources createSafe(Resources resources, AssetManager assetManager) {
            return createWithFallback(resources, assetManager);
        }
    }

    public static final class FallbackResources {
        public static Resources createByReflection(Resources resources, AssetManager assetManager) {
            try {
                // Builds an instance of the host Resources' exact runtime class with the same
                // three arguments, so the result has the host's implementation type.
                Resources resources2 = (Resources) ReflectUtils.construct(resources.getClass(), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                if (resources2 == null) {
                    throw new RuntimeException(StringHelper.getString(""));
                }
                return resources2;
            } catch (Exception e) {
                // Any failure, such as a missing matching constructor or a null result, ends in
                // plain Resources. Callers' catch blocks around createFallback are therefore
                // reached only if this plain constructor throws too.
                return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            }
        }

        public static Resources createFallback(Resources resources, AssetManager assetManager) {
            return createByReflection(resources, assetManager);
        }
    }

    public static final class ResourcesFactory {
        /**
         * Same three-stage pattern as the other factories, with its own class name for the first
         * stage.
         */
        public static Resources createWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createReflective(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResources.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createReflective(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectUtils.constructByName(StringHelper.getString(""), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 == null) {
                throw new RuntimeException(StringHelper.getString(""));
            }
            return resources2;
        }

        public static Resources createSafe(Resources resources, AssetManager assetManager) {
            return createWithFallback(resources, assetManager);
        }
    }

    public static final class PackageResourcesFactory {
        /**
         * Differs from the other factories in taking the Context, whose package name is applied to
         * the new Resources.
         */
        public static Resources createWithFallback(Context context, Resources resources, AssetManager assetManager) {
            try {
                return createPackageResources(context, resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResources.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createPackageResources(Context context, Resources resources, AssetManager assetManager) {
            // After construction by name, a method is called with the host package name, and one
            // field is copied from the host Resources into the new object. Each step fails on its
            // own and is only logged, and the partly configured object is still returned.
            Resources resources2 = (Resources) ReflectUtils.constructByName(StringHelper.getString(""), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 == null) {
                throw new RuntimeException(StringHelper.getString(""));
            }
            try {
                ReflectUtils.invokeMethod(resources2, StringHelper.getString(""), context.getPackageName());
            } catch (Exception e) {
                PluginLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
            }
            try {
                Object fieldValue = ReflectUtils.readField(resources, StringHelper.getString(""));
                ReflectUtils.writeField(resources2, StringHelper.getString(""), fieldValue);
            } catch (Exception e2) {
                PluginLog.error(StringHelper.getString(""), StringHelper.getString(""), e2);
            }
            return resources2;
        }

        public static Resources createSafe(Context context, Resources resources, AssetManager assetManager) {
            return createWithFallback(context, resources, assetManager);
        }
    }

    /**
     * The lookup and build both run under cacheLock, so concurrent calls for the same path build
     * only once. A null result throws and leaves no cache entry, so a later call retries.
     */
    @NonNull
    public static Resources loadResources(Context context, Resources resources, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources pluginResources;
        synchronized (cacheLock) {
            pluginResources = resourcesCache.get(apkPath);
            if (pluginResources == null) {
                pluginResources = createPluginResources(context, resources, apkPath);
                if (pluginResources == null) {
                    throw new RuntimeException(new StringBuilder(StringHelper.getString("")).append(apkPath).toString());
                }
                resourcesCache.put(apkPath, pluginResources);
            }
        }
        return pluginResources;
    }

    public static Resources createPluginResources(Context context, Resources resources, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The plugin APK is added to the new AssetManager before any host path.
        AssetManager assetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        ReflectUtils.invokeMethod(assetManager, StringHelper.getString(""), apkPath);
        if (context != null) {
            // Adding the host APK path lets the same AssetManager resolve host resources alongside
            // the plugin's.
            String packageResourcePath = context.getPackageResourcePath();
            ReflectUtils.callMethod(assetManager, StringHelper.getString(""), packageResourcePath);
        } else {
            PluginLog.error(StringHelper.getString(""), StringHelper.getString(""));
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        try {
            // The value read from ApplicationInfo is used only if it is a non-empty array. Each
            // String element is added through addAssetPath and other elements are skipped. An
            // error part way leaves earlier paths added, skips the rest, and is only printed.
            Object field = ReflectUtils.getField(applicationInfo, StringHelper.getString(""));
            if (field != null && field.getClass().isArray() && ((Object[]) field).length > 0) {
                for (Object assetPath : (Object[]) field) {
                    if (assetPath instanceof String) {
                        addAssetPath(assetManager, (String) assetPath);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            // Only shared library files whose name ends with a fixed suffix are added. As in the
            // previous block, a failure is printed and the build still continues.
            if (applicationInfo.sharedLibraryFiles != null && applicationInfo.sharedLibraryFiles.length > 0) {
                for (String libraryFile : applicationInfo.sharedLibraryFiles) {
                    if (libraryFile != null && libraryFile.endsWith(StringHelper.getString(""))) {
                        addAssetPathInt(assetManager, libraryFile);
                    }
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        // The DisplayMetrics and Configuration passed here reach only the final plain constructor
        // in createResources. The factories read them from the context's Resources instead.
        return createResources(context, assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
    }

    /**
     * Tries one method name and, on any Throwable, a second. An exception from the second call
     * propagates to the caller.
     */
    public static void addAssetPath(AssetManager assetManager, String assetPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invokeMethod(assetManager, StringHelper.getString(""), assetPath);
        } catch (Throwable th) {
            ReflectUtils.invokeMethod(assetManager, StringHelper.getString(""), assetPath);
        }
    }

    /**
     * Same two-name retry as addAssetPath. It returns 0 whatever the invoked method returned.
     */
    public static int addAssetPathInt(AssetManager assetManager, String assetPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invokeMethod(assetManager, StringHelper.getString(""), assetPath);
        } catch (Throwable th) {
            ReflectUtils.invokeMethod(assetManager, StringHelper.getString(""), assetPath);
        }
        return 0;
    }

    // Picks a creation strategy matching the host's Resources implementation class
    public static Resources createResources(Context context, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        // Checks run in a fixed order and the first match wins. For example, a host class equal to
        // the name tested by isKindC reaches PackageResourcesFactory only after the A, B and E
        // names have failed to match. A class matching none of these goes to FallbackResources
        // through isNonStandard.
        Resources resources = context.getResources();
        if (isKindA(resources)) {
            return ResourcesBuilder.createSafe(resources, assetManager);
        }
        if (isKindB(resources)) {
            return ResourcesLoaderImpl.createSafe(resources, assetManager);
        }
        if (isKindE(resources)) {
            return ResourcesCreator.createSafe(resources, assetManager);
        }
        if (isKindC(resources)) {
            return PackageResourcesFactory.createSafe(context, resources, assetManager);
        }
        if (isKindD(resources)) {
            return ResourcesFactory.createSafe(resources, assetManager);
        }
        if (isNonStandard(resources)) {
            return FallbackResources.createFallback(resources, assetManager);
        }
        // Reached only when the host class name equals the single name isNonStandard excludes.
        return new Resources(assetManager, displayMetrics, configuration);
    }

    public static boolean isKindC(Resources resources) {
        // Compares the exact runtime class name, so a subclass of the named class does not match.
        // The same rule holds for every isKind check.
        return StringHelper.getString("").equals(resources.getClass().getName());
    }

    public static boolean isKindE(Resources resources) {
        return StringHelper.getString("").equals(resources.getClass().getName());
    }

    public static boolean isKindD(Resources resources) {
        return StringHelper.getString("").equals(resources.getClass().getName());
    }

    public static boolean isNonStandard(Resources resources) {
        // True for every class name except one, so it catches all classes the earlier checks let
        // through apart from that name.
        return !StringHelper.getString("").equals(resources.getClass().getName());
    }

    public static boolean isKindA(Resources resources) {
        return StringHelper.getString("").equals(resources.getClass().getName());
    }

    public static boolean isKindB(Resources resources) {
        return StringHelper.getString("").equals(resources.getClass().getName());
    }
}
