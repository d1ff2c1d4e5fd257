// Stand-in for the ad SDK's GlobalParam: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class GlobalParam {
    public static java.lang.Object getInstance() { return null; }
}
