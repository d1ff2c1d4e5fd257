// Stand-in for the plug-in framework's install records: which plug-in versions are installed and the names plug-ins are installed under.
package com.bytedance.pangle.util;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PluginRecords {
    private static final PluginRecords INSTANCE = new PluginRecords();
    private final Set<String> installed = ConcurrentHashMap.newKeySet();
    private final Map<String, String> mappedNames = new ConcurrentHashMap<>();
    private final Map<String, String> previousMappedNames = new ConcurrentHashMap<>();

    public static PluginRecords getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(String packageName, int version) {
        return installed.contains(packageName + "@" + version);
    }

    public void setInstalled(String packageName, int version, boolean value) {
        if (value) {
            installed.add(packageName + "@" + version);
        } else {
            installed.remove(packageName + "@" + version);
        }
    }

    public String getMappedName(String packageName) {
        return packageName == null ? null : mappedNames.get(packageName);
    }

    public void setMappedName(String packageName, String mappedName) {
        if (packageName != null && mappedName != null) {
            mappedNames.put(packageName, mappedName);
        }
    }

    public void setPreviousMappedName(String packageName, String previousName) {
        if (packageName != null && previousName != null) {
            previousMappedNames.put(packageName, previousName);
        }
    }
}
