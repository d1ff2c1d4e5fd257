// Stand-in for the ad SDK's dislike dialog of an ad: no dialog is shown here.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class h {
}
