// Stand-in for the ad SDK's log plug-in component, registered in its component registry once the plug-in starts
package com.kwad.components.core.offline.api.obiwan;

public interface ObiwanComponent {
}
