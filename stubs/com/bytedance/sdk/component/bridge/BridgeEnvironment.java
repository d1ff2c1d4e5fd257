// Stand-in for the ad SDK's BridgeEnvironment: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class BridgeEnvironment {
}
