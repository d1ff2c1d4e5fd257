// Stand-in for the ad SDK's UpieOptions: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.upie;

public class UpieOptions {
    public static class Builder {
    }
}
