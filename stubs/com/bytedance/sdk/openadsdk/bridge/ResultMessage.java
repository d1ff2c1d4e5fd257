// Stand-in for the ad SDK's ResultMessage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge;

public class ResultMessage {
}
