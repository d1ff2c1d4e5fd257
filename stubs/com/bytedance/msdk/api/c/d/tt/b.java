// Stand-in for the mediation SDK's listener of an ad load (ad service, not rebuilt): failed with an error, or loaded.
package com.bytedance.msdk.api.c.d.tt;

public interface b {
    void d(com.bytedance.msdk.api.d_2 error);

    void d();
}
