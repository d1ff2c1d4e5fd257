// Stand-in for the ad SDK's ad request record (obfuscated name): keeps the result code; there is no stats server to report it to.
package com.bytedance.sdk.openadsdk.core.sy;

public class hc {
    public int code;

    public void d(int code) {
        this.code = code;
    }

    public static void d(hc record) {
    }
}
