// Stand-in for the mediation SDK's listener of an ad's video that the app sets (ad service, not rebuilt): started, paused, resumed, completed, progress and errors.
package com.bytedance.msdk.api.c.d.h;

public interface gb {
    void d(com.bytedance.msdk.api.d_2 error);

    void d(long position, long duration);

    void d();

    void b();

    void c();

    void hc();

    void u();
}
