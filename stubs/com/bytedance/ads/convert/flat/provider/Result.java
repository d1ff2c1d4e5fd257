// Stand-in for the ad SDK's Result: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class Result {
    public java.lang.Object id;
    public java.lang.Object oaid;
}
