// Stand-in for the ad SDK's NetworkInfo2: called members only, plain values (no ad, no fill).
package com.bytedance.crash.core.monitor.info;

public class NetworkInfo2 {
    public java.lang.Object getSubtype() { return null; }
    public java.lang.Object getType() { return null; }
}
