// Stand-in for the mediation SDK's lifecycle part of a custom network ad (resume, pause, destroy); no member is read here.
package com.bytedance.msdk.api.c.d.hc.gb;

public interface gb {
}
