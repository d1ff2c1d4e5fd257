// Stand-in for the ad SDK's SdkInitConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.host.api.model;

public class SdkInitConfig {
}
