// Stand-in for the ad SDK's interaction listener of an ad shown on an activity; no member is read here.
package com.bytedance.sdk.openadsdk.jh.d.hc.d;

public interface d {
}
