// Stand-in for the ad SDK's NameConverter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.util.url;

public class NameConverter {
    public static java.lang.String convert(java.lang.String p0, boolean p1) { return null; }
}
