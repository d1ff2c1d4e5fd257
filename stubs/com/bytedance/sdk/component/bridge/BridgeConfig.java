// Stand-in for the ad SDK's BridgeConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class BridgeConfig {
}
