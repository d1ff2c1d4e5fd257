// Stand-in for the ad SDK's ClickConfirmCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

public class ClickConfirmCallback {
}
