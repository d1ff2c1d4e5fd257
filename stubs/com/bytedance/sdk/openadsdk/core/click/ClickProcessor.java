// Stand-in for the ad SDK's ClickProcessor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickProcessor {
}
