// Stand-in for the ad SDK's host-side wrapper handed to a plug-in component
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
}
