// Stand-in for the mediation SDK's listener of another kind of video ad's events (its reward among them), each under its short name; the app sets it on the ad.
package com.bytedance.msdk.api.c.d.gb;

public interface d {
    void d(com.bytedance.msdk.api.b.d reward);

    void i_();

    void c();

    void b();

    void u();

    void j_();

    void an();
}
