// Stand-in for the ad SDK's Pair2: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class Pair2<T0, T1> {
    public java.lang.String first;
    public byte[] second;
    public Pair2(int p0, byte[] p1) {}
    public Pair2() {}
}
