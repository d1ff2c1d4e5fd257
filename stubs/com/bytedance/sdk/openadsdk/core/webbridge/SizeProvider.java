// Stand-in for the ad SDK's SizeProvider: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.webbridge;

public class SizeProvider {
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
}
