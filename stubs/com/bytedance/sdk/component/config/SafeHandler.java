// Stand-in for the ad SDK's SafeHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.config;

public class SafeHandler {
}
