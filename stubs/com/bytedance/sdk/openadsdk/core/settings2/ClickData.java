// Stand-in for the ad SDK's ClickData: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class ClickData {
}
