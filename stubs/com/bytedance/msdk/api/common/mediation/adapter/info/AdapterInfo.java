// Stand-in for the mediation SDK's description of an ad network adapter: its name and version.
package com.bytedance.msdk.api.common.mediation.adapter.info;

public class AdapterInfo {
    public final String name;
    public final String version;

    public AdapterInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
