// Stand-in for the ad SDK's CustomAndroidIDCallback: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.depend;

public class CustomAndroidIDCallback {
    public java.lang.Object get() { return null; }
}
