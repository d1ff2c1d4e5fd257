// Stand-in for the ad SDK's MultiProcessConstants: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessConstants {
}
