// Stand-in for the ad SDK's PlaySession: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class PlaySession {
}
