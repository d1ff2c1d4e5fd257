// Stand-in for the ad SDK's AdLog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.tools;

public class AdLog {
}
