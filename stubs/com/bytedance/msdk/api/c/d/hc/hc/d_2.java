// Stand-in for the mediation SDK's custom network ad (the class under its short name clashes with the package com.bytedance.msdk.api.c.d.hc.hc.d): its ad type.
package com.bytedance.msdk.api.c.d.hc.hc;

public interface d_2 {
    Integer b();
}
