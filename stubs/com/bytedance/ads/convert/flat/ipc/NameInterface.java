// Stand-in for the ad SDK's NameInterface: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public class NameInterface {
    public void fetchName() {}
    public static class Stub {
    }
}
