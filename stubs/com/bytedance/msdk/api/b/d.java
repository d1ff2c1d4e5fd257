// Stand-in for the ad mediation SDK's reward state: whether a reward was verified, its amount, name and extra values.
package com.bytedance.msdk.api.b;

import java.util.Map;

public interface d {
    boolean d();

    float hc();

    String b();

    Map<String, Object> c();
}
