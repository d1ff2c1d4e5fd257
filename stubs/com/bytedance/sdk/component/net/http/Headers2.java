// Stand-in for the ad SDK's Headers2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class Headers2 {
    public java.lang.Object name(int p0) { return null; }
    public int size() { return 0; }
    public java.lang.Object value(int p0) { return null; }
}
