// Stand-in for the mediation SDK's request of an ad from an ad network (ad service, not rebuilt): the ad that handles the network's calls keeps it.
package com.bytedance.msdk.b.an.hc;

public class d {
    // The slot the ad is requested for.
    public String slotId;

    public String hc() {
        return slotId;
    }
}
