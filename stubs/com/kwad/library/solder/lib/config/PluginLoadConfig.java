// Stand-in for the ad SDK's load settings of a dex plug-in: expected hashes of its dex files, the class loader to inject into and the classes and packages its parent loader serves
package com.kwad.library.solder.lib.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginLoadConfig {
    public final Map<String, String> fileHashes = new HashMap<>();
    public ClassLoader classLoader;
    public List<String> parentClassNames;
    public List<String> parentPackagePrefixes;
}
