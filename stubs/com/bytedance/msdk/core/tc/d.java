// Stand-in for the ad mediation SDK's bidding config: no config is fetched, so its value is empty.
package com.bytedance.msdk.core.tc;

public class d {
    public String d() {
        return "";
    }

    public String hc() {
        return "";
    }

    // The network's loader entry for a load type and ad style: no config is fetched, so there is no table.
    public LoaderTable b() {
        return null;
    }

    public interface LoaderTable {
        com.bytedance.msdk.api.c.d.hc.b.d d(int loadAdType, int adStyle);
    }
}
