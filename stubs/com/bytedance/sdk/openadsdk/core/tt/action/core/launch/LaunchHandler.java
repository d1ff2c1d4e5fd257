// Stand-in for the ad SDK's LaunchHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.tt.action.core.launch;

public class LaunchHandler {
}
