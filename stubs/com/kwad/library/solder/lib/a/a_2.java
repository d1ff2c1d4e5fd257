// Stand-in for the ad SDK's loaded native-library plug-in (obfuscated name)
package com.kwad.library.solder.lib.a;

public class a_2 {
}
