// Stand-in for the ad SDK's AdListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.external.ad.event.listener;

public class AdListener {
}
