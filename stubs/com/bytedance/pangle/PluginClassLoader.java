// Stand-in for the plug-in framework's class loader of a plug-in: loads from the host, then from the other plug-ins it is given.
package com.bytedance.pangle;

import java.util.ArrayList;
import java.util.List;

public class PluginClassLoader extends ClassLoader {
    public final String libraryPath;
    private List<ClassLoader> otherPluginClassLoaders = new ArrayList<>();

    /**
     * This stub ignores dexPath and optimizedPath, so unlike a dex-based Android loader it reads
     * no class from plug-in code.
     */
    public PluginClassLoader(String libraryPath, String dexPath, String optimizedPath, ClassLoader parent) {
        super(parent != null ? parent : PluginClassLoader.class.getClassLoader());
        this.libraryPath = libraryPath;
    }

    public void setOtherPluginClassLoader(List<ClassLoader> classLoaders) {
        this.otherPluginClassLoaders = classLoaders != null ? classLoaders : new ArrayList<ClassLoader>();
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (ClassLoader loader : otherPluginClassLoaders) {
            try {
                return loader.loadClass(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(name);
    }

    @Override
    public String findLibrary(String name) {
        return libraryPath == null ? null : new java.io.File(libraryPath, System.mapLibraryName(name)).getPath();
    }
}
