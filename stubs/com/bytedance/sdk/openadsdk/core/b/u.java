// Stand-in for the ad SDK's app-level settings u: keeps the switch and the mode its editor last committed; the other
// values it is handed are not used here.
package com.bytedance.sdk.openadsdk.core.b;

import org.json.JSONObject;

public class u {
    private static final u INSTANCE = new u();

    private volatile boolean flag;
    private volatile int mode = 40001;

    public static u d() {
        return INSTANCE;
    }

    public boolean gb() {
        return flag;
    }

    /** The mode last committed (40001 until then). */
    public int tt() {
        return mode;
    }

    /** No user values are kept, so there are none to drop. */
    public void h() {
    }

    /** Collects settings values; d() commits them. */
    public static class hc {
        private Boolean flag;
        private Integer mode;

        public void d(long value) {}
        public void d(int value) {}
        public void d(float value) {}
        public void d(String value) {}
        public void hc(String value) {}
        public void d(boolean value) { flag = value; }
        public void hc(int value) { mode = value; }
        public void b(int value) {}
        public void c(int value) {}
        public void u(int value) {}
        public void an(int value) {}
        public void b(String value) {}
        public void d(JSONObject value) {}
        public void h(int value) {}
        public void gb(int value) {}

        public void d() {
            if (flag != null) {
                INSTANCE.flag = flag;
            }
            if (mode != null) {
                INSTANCE.mode = mode;
            }
        }
    }
}
