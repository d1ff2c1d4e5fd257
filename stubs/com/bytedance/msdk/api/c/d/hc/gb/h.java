// Stand-in for the mediation SDK's ad type part of a custom network ad.
package com.bytedance.msdk.api.c.d.hc.gb;

public interface h {
    Integer d();
}
