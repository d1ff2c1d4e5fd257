// Stand-in for the ad SDK's plug-in component, looked up in its component registry
package com.kwad.components.core.plugin.api.component;

public interface PluginComponent {
}
