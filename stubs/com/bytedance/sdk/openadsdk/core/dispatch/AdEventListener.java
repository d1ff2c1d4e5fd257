// Stand-in for the ad SDK's dispatcher contract: when the dispatcher was made.
package com.bytedance.sdk.openadsdk.core.dispatch;

public interface AdEventListener {
    long getCreateTime();
}
