// Stand-in for the ad SDK's ProviderInfo2: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public class ProviderInfo2 {
    public void query(java.lang.String p0) {}
    public static class Stub {
    }
}
