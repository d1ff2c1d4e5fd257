// Stand-in for the ad SDK's PangleStub: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class PangleStub {
    public static class BinderStub {
        public android.os.IBinder asBinder() { return null; }
        public boolean bindService(android.content.Intent p0, com.bytedance.pangle.ServiceCallback p1, int p2, java.lang.String p3) throws android.os.RemoteException { return false; }
        public android.content.ComponentName startService(android.content.Intent p0, java.lang.String p1) { return null; }
        public boolean stopService(android.content.Intent p0, java.lang.String p1) { return false; }
        public void unbindService(com.bytedance.pangle.ServiceCallback p0) {}
    }
}
