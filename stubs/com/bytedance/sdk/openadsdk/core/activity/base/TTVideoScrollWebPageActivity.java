// Stand-in for the ad SDK's TTVideoScrollWebPageActivity: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTVideoScrollWebPageActivity {
}
