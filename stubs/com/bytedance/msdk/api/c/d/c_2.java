// Stand-in for the mediation SDK's listener the app sets on an ad to hear of its plug-in's lifecycle event (ad service, not rebuilt).
package com.bytedance.msdk.api.c.d;

public interface c_2 {
    void d();
}
