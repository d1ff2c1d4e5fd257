// Stand-in for the ad SDK's feedback settings of an ad: a block kept as it came in (JsonBlock).
package com.bytedance.sdk.openadsdk.core.settings2;

public class FeedbackConfig extends JsonBlock {
}
