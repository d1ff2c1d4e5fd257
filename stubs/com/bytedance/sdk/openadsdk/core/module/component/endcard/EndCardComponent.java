// Stand-in for the ad SDK's EndCardComponent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.module.component.endcard;

public class EndCardComponent {
}
