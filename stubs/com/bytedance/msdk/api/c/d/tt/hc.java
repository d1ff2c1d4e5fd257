// Stand-in for the mediation SDK's listener of an ad's interaction events (ad service, not rebuilt): shown, clicked, closed, video events and errors.
package com.bytedance.msdk.api.c.d.tt;

public interface hc {
    void d(com.bytedance.msdk.api.d_2 error);

    void d(int value);

    void hc(int value);

    void c();

    void u();
}
