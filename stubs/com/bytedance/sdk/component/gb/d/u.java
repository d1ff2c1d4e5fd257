// Stand-in for the ad SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.d;

public class u {
    public boolean c() { return false; }
    public java.lang.Object getContext() { return null; }
    public java.lang.Object tc() { return null; }
}
