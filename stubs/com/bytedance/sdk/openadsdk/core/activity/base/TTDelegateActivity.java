// Stand-in for the ad SDK's TTDelegateActivity: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity {
}
