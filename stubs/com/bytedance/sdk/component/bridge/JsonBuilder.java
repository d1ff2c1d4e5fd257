// Stand-in for the ad SDK's JsonBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class JsonBuilder {
    public static java.lang.Object builder() { return null; }
}
