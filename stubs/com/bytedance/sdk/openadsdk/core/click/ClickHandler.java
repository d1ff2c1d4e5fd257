// Stand-in for the ad SDK's ClickHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickHandler {
}
