// Stand-in for the plug-in framework's folders: each plug-in's versions under the app's plug-in folder, with their files and info file.
package com.bytedance.pangle.nativelib;

import com.bytedance.pangle.Zeus;

import java.io.File;

public class PluginPaths {
    private static final String ROOT = "plugins";
    private static final String VERSION_PREFIX = "version-";
    private static final String INFO_FILE = "plugin.info";

    public static String getPluginDir(String packageName) {
        if (Zeus.getAppApplication() == null || packageName == null) {
            return null;
        }
        return new File(new File(Zeus.getAppApplication().getFilesDir(), ROOT), packageName).getPath();
    }

    private static File getVersionDir(String packageName, int version) {
        String pluginDir = getPluginDir(packageName);
        return pluginDir == null ? null : new File(pluginDir, VERSION_PREFIX + version);
    }

    public static File[] listVersionFiles(String packageName, int version) {
        File dir = getVersionDir(packageName, version);
        return dir == null ? null : dir.listFiles();
    }

    public static String getFilePath(String packageName, int version, String fileName) {
        File dir = getVersionDir(packageName, version);
        return dir == null ? null : new File(dir, fileName).getPath();
    }

    public static String getInfoFilePath(String packageName, int version) {
        return getFilePath(packageName, version, INFO_FILE);
    }

    public static boolean isVersionInstalled(String packageName, int version) {
        String infoPath = getInfoFilePath(packageName, version);
        return infoPath != null && new File(infoPath).isFile();
    }
}
