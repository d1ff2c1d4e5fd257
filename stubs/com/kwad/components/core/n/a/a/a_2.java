// Stand-in for the ad SDK's video player plug-in component (obfuscated name), registered in its component registry once the plug-in starts
package com.kwad.components.core.n.a.a;

public interface a_2 {
}
