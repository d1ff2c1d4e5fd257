// Stand-in for the ad SDK's TTProgressBar: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar {
}
