// Stand-in for the mediation SDK's listener of a full-screen ad that the app sets (ad service, not rebuilt): shown, clicked, skipped, video done and closed.
package com.bytedance.msdk.d.hc;

public interface hc {
    void c();

    void g_();

    void h_();

    void b();

    void an();
}
