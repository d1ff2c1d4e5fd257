// Stand-in for the ad SDK's AdResponseParser: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class AdResponseParser {
    public static class ParseResult {
    }
}
