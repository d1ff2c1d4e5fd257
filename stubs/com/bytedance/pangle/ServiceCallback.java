// Stand-in for the ad SDK's ServiceCallback: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class ServiceCallback {
    public java.lang.Object getIdentity() { return null; }
    public void onServiceConnected(android.content.ComponentName p0, android.os.IBinder p1) {}
}
