// Stand-in for the ad SDK's ByteProcessor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.device;

public class ByteProcessor {
}
