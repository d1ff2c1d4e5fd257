// Stand-in for the ad SDK's feedback record of an ad: a block kept as it came in (JsonBlock).
package com.bytedance.sdk.openadsdk.core.settings2;

public class FeedbackInfo extends JsonBlock {
}
