// Stand-in for the ad SDK's RequestTiming: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class RequestTiming {
}
