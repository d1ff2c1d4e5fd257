// Stand-in for the ad SDK's NetRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.api.net;

public class NetRequest {
}
