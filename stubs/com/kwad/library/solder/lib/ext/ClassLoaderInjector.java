// Stand-in for the ad SDK's dex injection: adds each dex file of a folder to a class loader's path
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Method;

public final class ClassLoaderInjector {
    private ClassLoaderInjector() {
    }

    public static void inject(ClassLoader loader, File dexDir) throws Exception {
        File[] files = dexDir.listFiles();
        if (files == null) {
            return;
        }
        Method addDexPath = loader.getClass().getMethod("addDexPath", String.class);
        for (File file : files) {
            addDexPath.invoke(loader, file.getAbsolutePath());
        }
    }
}
