// Stand-in for the ad SDK's host-side settings handed to the downloaded script-card plug-in when it starts
package com.kwad.components.offline.api.tk;

public interface ITkOfflineCompoInitConfig {
}
