// Stand-in for the ad SDK's ApiLevel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.util.abi;

public class ApiLevel {
}
