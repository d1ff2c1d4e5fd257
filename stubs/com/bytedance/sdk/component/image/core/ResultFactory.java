// Stand-in for the ad SDK's ResultFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core;

public class ResultFactory {
    public java.lang.Object create(com.bytedance.sdk.component.image.core.LoadContext p0, java.lang.Object p1, java.util.Map<java.lang.String,java.lang.String> p2, boolean p3) { return null; }
}
