// Stand-in for the ad SDK's TimeoutCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.common;

public class TimeoutCallback {
}
