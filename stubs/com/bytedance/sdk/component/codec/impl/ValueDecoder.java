// Stand-in for the ad SDK's ValueDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.codec.impl;

public class ValueDecoder {
    public java.lang.String decodeText(java.lang.String p0) { return null; }
    public java.lang.Object decodeValue(java.lang.Object p0) { return null; }
}
