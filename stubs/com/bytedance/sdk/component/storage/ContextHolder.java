// Stand-in for the ad SDK's ContextHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage;

public class ContextHolder {
    public static java.lang.Object getContext() { return null; }
}
