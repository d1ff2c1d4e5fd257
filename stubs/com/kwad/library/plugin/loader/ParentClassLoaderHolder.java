// Stand-in for the ad SDK's plug-in parent class loader: delegates every lookup to the host's dex class loader.
package com.kwad.library.plugin.loader;

import dalvik.system.BaseDexClassLoader;

public class ParentClassLoaderHolder extends ClassLoader {
    public ParentClassLoaderHolder(BaseDexClassLoader hostClassLoader) {
        super(hostClassLoader);
    }
}
