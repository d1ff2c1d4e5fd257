// Stand-in for the ad SDK's AppIdInterface: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public class AppIdInterface {
    public void fetchAppId() {}
    public static class Stub {
    }
}
