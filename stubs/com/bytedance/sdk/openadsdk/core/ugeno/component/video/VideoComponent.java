// Stand-in for the ad SDK's VideoComponent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class VideoComponent {
}
