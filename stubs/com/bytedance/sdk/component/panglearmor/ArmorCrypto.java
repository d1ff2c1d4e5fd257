// Stand-in for the ad SDK's ArmorCrypto: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor;

public class ArmorCrypto {
    public static java.lang.Object getInstance() { return null; }
    public static boolean isAvailable() { return false; }
}
