// Stand-in for the ad SDK's LayoutTemplate: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.layout;

public class LayoutTemplate {
}
