// Stand-in for the ad SDK plug-in's version record: no plug-in is loaded here, so the version code stays 0 until the host sets it.
package app.download.core;

public class PluginVersion {
    private static final PluginVersion INSTANCE = new PluginVersion();

    public int versionCode;

    public static PluginVersion getInstance() {
        return INSTANCE;
    }
}
