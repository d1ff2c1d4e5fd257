// Stand-in for the ad SDK's FunctionWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.plugin.wrapper.function;

public class FunctionWrapper {
}
