// Stand-in for the ad SDK's SecurityDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor;

public class SecurityDecoder {
    public static java.lang.Object getInstance() { return null; }
}
