// Stand-in for the ad SDK's Headers2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.client;

public class Headers2 {
    public byte[] name(int p0) { return null; }
    public int size() { return 0; }
    public java.lang.String value(int p0) { return null; }
}
