// Stand-in for the ad SDK's host-side settings handed to the downloaded log plug-in when it starts
package com.kwad.components.offline.api.obiwan;

public interface IObiwanOfflineCompoInitConfig {
}
