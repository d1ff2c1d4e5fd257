// Stand-in for the ad SDK's WebTrackHost: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.web;

public class WebTrackHost {
}
