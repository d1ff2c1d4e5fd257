// Stand-in for the mediation SDK's readiness part of a custom network ad.
package com.bytedance.msdk.api.c.d.hc.gb;

public interface b {
    boolean d();
}
