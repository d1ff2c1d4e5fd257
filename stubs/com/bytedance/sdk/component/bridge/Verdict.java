// Stand-in for the ad SDK's Verdict: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class Verdict {
    public static com.bytedance.sdk.component.bridge.Verdict BASIC;
    public static com.bytedance.sdk.component.bridge.Verdict STANDARD;
    public static com.bytedance.sdk.component.bridge.Verdict TRUSTED;
    public int compareTo(com.bytedance.sdk.component.bridge.Verdict p0) { return 0; }
    public static com.bytedance.sdk.component.bridge.Verdict parse(java.lang.String p0) { return null; }
}
