// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.hc.b;

public class hc {
    public java.lang.Object c;
    public boolean d;
    public int hc;
    public boolean u;
}
