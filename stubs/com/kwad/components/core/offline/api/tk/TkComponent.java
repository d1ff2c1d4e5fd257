// Stand-in for the ad SDK's script-card plug-in component, registered in its component registry once the plug-in starts
package com.kwad.components.core.offline.api.tk;

public interface TkComponent {
}
