// Stand-in for the ad SDK's record of an installed plug-in version
package com.kwad.library.solder.lib.model;

public class PluginVersion {
    public String pluginId;
    public String version;
}
