// Stand-in for the ad SDK's StatusInterface: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public interface StatusInterface {
    java.lang.Object Stub = null;
    default java.lang.String fetchStatus() { return null; }
    default java.lang.Boolean isEnabled() { return null; }
    public static class Stub {
    }
}
