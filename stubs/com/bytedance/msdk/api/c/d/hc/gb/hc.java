// Stand-in for the mediation SDK's native part of a custom network ad: its view, video listener and title.
package com.bytedance.msdk.api.c.d.hc.gb;

public interface hc {
    android.view.View b();

    com.bytedance.msdk.api.c.d.h.u hc();

    String d();
}
