// Stand-in for the mediation SDK's listener of a video ad's events (its reward among them), each under its short name; the app sets it on the ad.
package com.bytedance.msdk.api.c.d.c;

public interface d {
    void g_();

    void u();

    void d(com.bytedance.msdk.api.b.d reward);

    void c();

    void b();

    void h_();

    void an();
}
