// Stand-in for the ad SDK's NetworkInfo: called members only, plain values (no ad, no fill).
package com.bytedance.core.event;

public class NetworkInfo {
    public java.lang.Object getParams() { return null; }
}
