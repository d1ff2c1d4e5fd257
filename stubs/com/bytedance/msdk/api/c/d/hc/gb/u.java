// Stand-in for the mediation SDK's image mode part of a custom network ad.
package com.bytedance.msdk.api.c.d.hc.gb;

public interface u {
    int d();
}
