// Stand-in for the ad SDK's TTAdConstant: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static class RitScenes {
        public java.lang.String getScenesName() { return null; }
    }
}
