// Stand-in for the ad SDK's ShowRecorder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.show;

public class ShowRecorder {
}
