// Stand-in for the ad SDK's EventCallback: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public class EventCallback {
    public static class Base {
        public void onEvent(int p0, long p1, boolean p2, float p3, double p4, java.lang.String p5) {}
        public void onEventBundle(int p0, android.os.Bundle p1) {}
    }
}
