// Stand-in for the ad SDK's Logger2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api;

public class Logger2 {
}
