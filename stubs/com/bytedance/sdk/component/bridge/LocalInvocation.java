// Stand-in for the ad SDK's LocalInvocation: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class LocalInvocation {
    public static class Listener {
    }
}
