// Stand-in for the ad SDK's settings of a native-library plug-in (obfuscated names, as its callers set them): download url, version, hashes and the class loader to load into
package com.kwad.library.solder.lib.c;

import java.util.Map;

public class b {
    public boolean enable;
    public String version;
    public String aoN;
    public String aoM;
    public String aoP;
    public boolean aoQ;
    /** Hashes of the plug-in's library files, by file name. */
    public Map<String, String> aoS;
    /** Class loader the libraries are loaded for. */
    public ClassLoader aoV;
}
