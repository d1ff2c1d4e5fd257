// Stand-in for the ad SDK's StatusInterface: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public interface StatusInterface {
    com.bytedance.ads.convert.flat.ipc.StatusInterface.Stub Stub = null;
    default java.lang.String fetchStatus() { return null; }
    default java.lang.Boolean isEnabled() { return null; }
    public static class Stub {
        public int TRANSACTION_ID;
        public static class Proxy implements com.bytedance.ads.convert.flat.ipc.StatusInterface {
            public Proxy(android.os.IBinder p0) {}
            public Proxy() {}
        }
    }
}
