// Stand-in for the ad SDK's server settings of one plug-in: its package, version, file hash and download urls
package com.kwad.library.solder.lib.config;

import com.kwad.library.solder.lib.model.RemotePluginConfig;

public class PluginConfig extends RemotePluginConfig {
    public String packageName;
    public boolean enable;
    public boolean forceUpdate;
    public String downloadUrl;
    public String version;
    public String hash;
    public String fallbackUrl;
    public boolean useFallback;

    @Override
    public String toString() {
        return packageName + " " + version + " " + downloadUrl;
    }
}
