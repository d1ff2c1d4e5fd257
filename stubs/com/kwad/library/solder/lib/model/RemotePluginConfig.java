// Stand-in for the ad SDK's server settings of a plug-in: whether it may only be downloaded on Wi-Fi
package com.kwad.library.solder.lib.model;

public class RemotePluginConfig {
    public boolean wifiOnly;
    public boolean preferWifi;
}
