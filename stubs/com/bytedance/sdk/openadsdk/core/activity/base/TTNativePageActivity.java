// Stand-in for the ad SDK's TTNativePageActivity: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTNativePageActivity {
}
