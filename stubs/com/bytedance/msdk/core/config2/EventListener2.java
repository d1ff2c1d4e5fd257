// Stand-in for the ad mediation SDK's EventListener2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.config2;

public class EventListener2 {
    public void onEvent(int p0, java.lang.String p1) {}
    public void onRefresh() {}
}
