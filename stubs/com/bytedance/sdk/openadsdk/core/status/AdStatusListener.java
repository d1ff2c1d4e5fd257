// Stand-in for the ad SDK's ad status listener: what a host hands a video view to hear of the ad's state.
package com.bytedance.sdk.openadsdk.core.status;

public interface AdStatusListener {
}
