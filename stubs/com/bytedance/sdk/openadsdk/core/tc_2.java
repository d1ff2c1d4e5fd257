// Stand-in for the ad SDK's settings holder: hands out the settings object; its values are plain defaults.
package com.bytedance.sdk.openadsdk.core;

public class tc_2 {
    private static final tc_2 INSTANCE = new tc_2();

    public static tc_2 w() {
        return INSTANCE;
    }

    /** The trigger mode of the template's countdown widgets: 0, the default. */
    public int u() {
        return 0;
    }

    /** Values that the settings request reports: none is set, so they are empty. */
    public String an() {
        return "";
    }

    public String ra() {
        return "";
    }

    /** Whether the settings may cache per-slot settings: no. */
    public boolean us() {
        return false;
    }

    /** The host's settings callback: the host gives no values here. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> bc() {
        return input -> new android.util.SparseArray<Object>();
    }

    private volatile String host = "";

    /** The debug host the settings named. */
    public void tc(String host) {
        this.host = host == null ? "" : host;
    }

    public String i() {
        return host;
    }

    /** The debug paths that go with the debug host: not used here. */
    public void mk(String path) {
    }

    public void mq(String path) {
    }
}
