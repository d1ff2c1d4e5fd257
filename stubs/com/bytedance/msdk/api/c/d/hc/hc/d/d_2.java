// Stand-in for the mediation SDK's task that an ad network adapter runs on its ad once the ad is there.
package com.bytedance.msdk.api.c.d.hc.hc.d;

public interface d_2 {
    void d();
}
