// Stand-in for the ad SDK's TTWebPageActivity: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTWebPageActivity {
}
